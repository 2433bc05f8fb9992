/*
 * Stand-in for FlycoTabLayout's CommonTabLayout (com.flyco.tablayout; not served by any registry): a row of
 * tabs, each an icon over a title (CustomTabEntity), that shows one of the given fragments at a time:
 * setTabData adds every fragment to the container and switches between them with FragmentTransaction
 * show()/hide(). The current tab is drawn selected (selected icon, accent colour). showMsg puts a number
 * badge on a tab, hideMsg takes it away.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Styling is fixed here, and attrs reach only LinearLayout. Colours, the 24dp icon and the red
 * badge come from the constants below rather than from layout attributes as in the library, and no
 * indicator is drawn.
 */
public class CommonTabLayout extends LinearLayout {

    private final List<CustomTabEntity> entities = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys, FragmentActivity fa, int containerViewId,
                           ArrayList<Fragment> fragments) {
        entities.clear();
        entities.addAll(tabEntitys);
        this.fragments.clear();
        this.fragments.addAll(fragments);
        fragmentManager = fa.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(containerViewId, fragment).hide(fragment);
        }
        transaction.commit();
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < entities.size(); i++) {
            final int index = i;
            FrameLayout tab = new FrameLayout(getContext());
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(VERTICAL);
            column.setGravity(Gravity.CENTER);
            column.addView(new ImageView(getContext()), new LayoutParams((int) (24 * density), (int) (24 * density)));
            TextView title = new TextView(getContext());
            title.setText(entities.get(i).getTabTitle());
            column.addView(title);
            tab.addView(column, new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
            TextView badge = new TextView(getContext());
            badge.setTextColor(Color.WHITE);
            badge.setTextSize(10);
            badge.setGravity(Gravity.CENTER);
            badge.setMinWidth((int) (16 * density));
            GradientDrawable red = new GradientDrawable();
            red.setColor(Color.parseColor("#e53935"));
            red.setCornerRadius(8 * density);
            badge.setBackground(red);
            badge.setVisibility(GONE);
            tab.addView(badge, new FrameLayout.LayoutParams(-2, (int) (16 * density), Gravity.TOP | Gravity.RIGHT));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(index);
                }
            });
            addView(tab, new LayoutParams(0, -1, 1));
        }
        setCurrentTab(0);
    }

    public void setCurrentTab(int index) {
        if (index < 0 || index >= entities.size()) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == index) {
                transaction.show(fragments.get(i));
            } else {
                transaction.hide(fragments.get(i));
            }
        }
        transaction.commit();
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout column = (LinearLayout) ((FrameLayout) getChildAt(i)).getChildAt(0);
            CustomTabEntity entity = entities.get(i);
            ((ImageView) column.getChildAt(0)).setImageResource(i == index ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            ((TextView) column.getChildAt(1)).setTextColor(i == index ? Color.parseColor("#6fa134") : Color.GRAY);
        }
    }

    /**
     * The position is not clamped here, so a position past the last tab fails at getChildAt.
     */
    public void showMsg(int position, int num) {
        TextView badge = badge(position);
        badge.setText(String.valueOf(num));
        badge.setVisibility(VISIBLE);
    }

    public void hideMsg(int position) {
        badge(position).setVisibility(GONE);
    }

    private TextView badge(int position) {
        return (TextView) ((FrameLayout) getChildAt(position)).getChildAt(1);
    }
}
