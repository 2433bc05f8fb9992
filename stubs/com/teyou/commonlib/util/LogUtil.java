/*
 * Stand-in for com.teyou.commonlib's log helper (a private library): logs through android.util.Log.
 */
package com.teyou.commonlib.util;

import android.util.Log;

public class LogUtil {

    private static final LogUtil INSTANCE = new LogUtil();

    public static LogUtil getInstance() {
        return INSTANCE;
    }

    public void d(String tag, String message) {
        Log.d(tag, message);
    }
}
