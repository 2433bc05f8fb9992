/*
 * Writes values to and reads them from the app's default SharedPreferences, picking the typed
 * setter from each value's runtime class.
 */
package com.brarono.ebusiness.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 应用的默认 SharedPreferences 读写
 */
public class PreferenceUtil {

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Boolean, Integer, Long and Float keep their types; anything else, such as a Double, is
     * stored as its toString text and must be read back as a string.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = preferences(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // A null value is written as a null string, which SharedPreferences treats as removing
            // the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply commits in memory at once and writes to disk in the background.
        editor.apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return preferences(context).getBoolean(key, defValue);
    }

    public static String getString(Context context, String key) {
        // A missing key reads as an empty string, not null.
        return preferences(context).getString(key, "");
    }
}
