/*
 * Stand-in for Umeng's common SDK configuration (not served; the real one reports to Umeng's servers):
 * init records its values and the application context (DeviceConfig.context).
 */
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.socialize.utils.DeviceConfig;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static String appKey;
    public static String channel;
    public static int deviceType;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        UMConfigure.deviceType = deviceType;
        DeviceConfig.context = context.getApplicationContext();
    }
}
