/*
 * A base activity that stores itself in both context and mContext for subclasses to use. From API
 * 19 on, it also asks for a translucent status bar, so the layout can draw beneath the bar.
 */
package com.brarono.ebusiness.baseactivity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

/**
 * 透明状态栏的界面基类
 */
public class TranSlucentActivity extends AppCompatActivity {

    protected Context context;
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mContext = this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
