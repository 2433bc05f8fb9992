/*
 * Converts between dp and pixels and reports screen size, all from the display metrics of the
 * given context, or of the system when the context is null.
 */
package com.brarono.ebusiness.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * dp 与像素的换算、屏幕尺寸
 */
public class DensityUtil {

    private static final DensityUtil INSTANCE = new DensityUtil();

    public static DensityUtil getInstance() {
        return INSTANCE;
    }

    public int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10dp at density 2.75 gives 27.5
        // + 0.5 = 28.
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public int px2dip(Context context, int px) {
        // Same rounding the other way: 100px at density 3 gives 33.33 + 0.5, truncated to 33dp.
        return (int) (px / metrics(context).density + 0.5f);
    }

    public int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /**
     * 没有 context 时（如友盟还未初始化时的 DeviceConfig.context）用系统的屏幕参数
     */
    private static DisplayMetrics metrics(Context context) {
        return (context == null ? Resources.getSystem() : context.getResources()).getDisplayMetrics();
    }
}
