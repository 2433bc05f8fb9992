/*
 * Stand-in for Tencent Bugly's crash reporting (the real one uploads to Bugly's servers): does nothing.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean debug) {
    }
}
