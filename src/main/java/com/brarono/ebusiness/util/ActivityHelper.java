/*
 * Keeps a static, process-wide list of every activity passed to addActivity, held through weak
 * references so the list does not keep them alive.
 */
package com.brarono.ebusiness.util;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 打开过的界面（弱引用，界面销毁后自动释放）
 */
public class ActivityHelper {

    private static final List<WeakReference<Activity>> ACTIVITIES = new ArrayList<>();

    public static void addActivity(Activity activity) {
        // Each call adds an entry, so adding the same activity twice records it twice.
        ACTIVITIES.add(new WeakReference<>(activity));
    }
}
