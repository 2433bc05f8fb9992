/*
 * Stand-in for Umeng's DeviceConfig: the application context, set by UMConfigure.init and UMShareAPI.get.
 */
package com.umeng.socialize.utils;

import android.content.Context;

public class DeviceConfig {
    public static Context context;
}
