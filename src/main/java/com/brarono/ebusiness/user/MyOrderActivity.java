/*
 * Shows orders as five tabs, one OrderListFragment for each index 0 to 4, in a ViewPager driven by
 * SlidingTabLayout. setupPager reads the "index" intent extra to choose the starting tab. Each
 * time the fragments resume, onResumeFragments resets the "pick_goods" and "comment_order"
 * preference flags to false.
 */
package com.brarono.ebusiness.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.user.order.OrderListFragment;
import com.brarono.ebusiness.util.PreferenceUtil;

import java.util.ArrayList;

public class MyOrderActivity extends TranSlucentActivity {

    /**
     * Loaded from R.array.order_tab and paired with fragments by position.
     */
    private String[] tabTitles;



    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.tabs)
    SlidingTabLayout tabs;
    @BindView(R.id.pager)
    ViewPager pager;

    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Starting tab taken from the "index" extra, defaulting to 0, the first tab.
     */
    private int initialTab = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        commonTitleText.setText(getString(R.string.my_order));
        setupPager();
    }

    private void setupPager(){
        initialTab = getIntent().getIntExtra("index", 0);
        tabTitles = getResources().getStringArray(R.array.order_tab);
        // Clearing first keeps a repeated setupPager call from stacking more than five fragments.
        fragments.clear();
        fragments.add(0, OrderListFragment.newInstance(0));
        fragments.add(1, OrderListFragment.newInstance(1));
        fragments.add(2, OrderListFragment.newInstance(2));
        fragments.add(3, OrderListFragment.newInstance(3));
        fragments.add(4, OrderListFragment.newInstance(4));
        // A limit of 4 keeps all four other pages alive beside the current one, so none of the
        // five fragments is torn down while swiping.
        pager.setOffscreenPageLimit(4);
        tabs.setViewPager(pager, tabTitles, this, fragments);
        tabs.setCurrentTab(initialTab);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /** The tabs read the reload flags as they resume; they are cleared after the last one. */
    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        PreferenceUtil.put(this, "pick_goods", false);
        PreferenceUtil.put(this, "comment_order", false);
    }

    /**
     * Bound only to back_img.
     */
    @OnClick(R.id.back_img)
    public void onClick() {
        onBackPressed();
    }
}
