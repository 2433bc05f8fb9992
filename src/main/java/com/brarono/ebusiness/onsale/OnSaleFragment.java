/*
 * Shows the on-sale screen: a banner carousel above a tab strip and a ViewPager of three
 * scrollable list fragments, all inside a ScrollableLayout. onCreateView binds the views with
 * ButterKnife and builds the pages and the banner. It then registers a receiver that writes the
 * broadcast location's city into tvCity, and hooks the layout's scroll callback. Each scroll
 * stores the offset in scrollY and calls updateHeadAlpha, which fades the header or blends its
 * background color. Page changes tell the scroll helper which child list now drives scrolling. The
 * IObjModeView data callbacks do nothing here.
 */
package com.brarono.ebusiness.onsale;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.flyco.tablayout.SlidingTabLayout;
import com.brarono.ebusiness.CityListActivity;
import com.brarono.ebusiness.MyApplication;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.been.AdverBean;
import com.brarono.ebusiness.uiadpter.Myadpter;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.util.DensityUtil;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.widget.ScrollAbleFragment;
import com.brarono.ebusiness.widget.ScrollableLayout;
import com.brarono.ebusiness.widget.cbanner.BannerHolder;
import com.brarono.ebusiness.widget.cbanner.BannerHolderCreator;
import com.brarono.ebusiness.widget.cbanner.BannerItemClickListener;
import com.brarono.ebusiness.widget.cbanner.ConvenientBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OnSaleFragment extends Fragment implements IObjModeView {
    @BindView(R.id.cb_banner)
    ConvenientBanner cbBanner;
    @BindView(R.id.ll_rco)
    LinearLayout llRco;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.lin_head)
    RelativeLayout linHead;
    @BindView(R.id.tabs)
    SlidingTabLayout tabs;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.scrollayout)
    ScrollableLayout scrollayout;
    @BindView(R.id.fr_loading)
    FrameLayout frLoading;
    @BindView(R.id.tip_pic)
    ImageView tipPic;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    /**
     * Reused by getInstance and reset in onDestroyView, so the next getInstance after the view is
     * torn down creates a new fragment.
     */
    public static OnSaleFragment instance;
    private String[] tabTitles;
    /**
     * List indexes match the ViewPager positions; the first scroll container and onPageSelected
     * both look pages up by those indexes.
     */
    private ArrayList<ScrollAbleFragment> pages = new ArrayList<>();

    public static OnSaleFragment getInstance() {
        if (instance == null) {
            instance = new OnSaleFragment();
        }
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        instance = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        getActivity().unregisterReceiver(locationReceiver);
    }

    @Override
    public void showData(ObjModeBean objModeBean) {

    }

    @Override
    public void loadDataOKWithCode(int requstCode, ObjModeBean objModeBean) {
    }

    @Override
    public void loadDataFailureWithCode(int requstCode, String message) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_on_sale, container, false);
        ButterKnife.bind(this, rootView);
        // Gives the header its first background before any scroll event, blending
        // R.color.transparent and R.color.color_6fa134 at fraction 0.1 with the same call that
        // updateHeadAlpha uses for partial scrolls.
        linHead.setBackgroundColor(CommonUtil.evaluateColor(0.1f, getResources().getColor(R.color.transparent), getResources().getColor(R.color.color_6fa134)));
        // Must run before the scroll setup below, which reads pages.get(0).
        initViewPager();
        initBanner();
        IntentFilter filter = new IntentFilter();
        //接受广播
        filter.addAction("BD");
        getActivity().registerReceiver(locationReceiver, filter);

        //添加滚动监听
        scrollayout.getHelper().setCurrentScrollableContainer(pages.get(0));
        // Sets the outer scroll limit to the banner height minus the header height, both read from
        // dimension resources in pixels.
        scrollayout.setMaxY((int) (getResources().getDimension(R.dimen.banner_h) - getResources().getDimension(R.dimen.head_height)));
        scrollayout.setOnScrollListener(new ScrollableLayout.ScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                Log.d("11111", "currentY = " + currentY + " maxY= " + maxY + " llRco.getTop()=" + DensityUtil.getInstance().px2dip(getContext(), scrollayout.getTop()));

                // Stored before the call because updateHeadAlpha reads the field instead of taking
                // a parameter.
                scrollY = currentY;
                updateHeadAlpha();

            }
        });
        return rootView;
    }

    private void initViewPager() {
        tabTitles = getResources().getStringArray(R.array.on_tab);
        // Cleared first so that a second onCreateView on the same reused instance does not append
        // the three pages again.
        pages.clear();
        // Each child comes from its own static getInstance, so the same page objects are shared
        // across view re-creation.
        pages.add(0, OnSaleNewFragment.getInstance());
        pages.add(1, OnSaleHotFragment.getInstance());
        pages.add(2, OnSaleLimitFragment.getInstance());
        // Keeps one page on each side of the current one alive; with three pages, the middle page
        // keeps both neighbours.
        pager.setOffscreenPageLimit(1);
        pager.setAdapter(new Myadpter(getChildFragmentManager(), pages, tabTitles));
        // PageChangeSync keeps the scroll helper pointed at the visible page's list.
        pager.setOnPageChangeListener(new PageChangeSync());
        tabs.setViewPager(pager, tabTitles);
    }

    private List<AdverBean> banners = new ArrayList<>();


    private void initBanner() {
        // One AdverBean is added four times, so all four banner pages share the same object and
        // image.
        AdverBean advertising = new AdverBean();
        advertising.setAdvUrl("http://banner-cdn.example/test/20170817ff5f220ac07c4fca9dee67a286d5b623.jpg");
        banners.add(advertising);
        banners.add(advertising);
        banners.add(advertising);
        banners.add(advertising);
        cbBanner.setManualPageable(true);
        cbBanner.setPointViewVisible(true);
        cbBanner.setPageIndicator(new int[]{R.drawable.img_slid_indicate_normal, R.drawable.img_slid_indicate_sel});
        cbBanner.startTurning(4000);
        cbBanner.setCanLoop(false);
        // setPages returns the banner, which lets setPageIndicatorAlign be chained onto it.
        cbBanner.setPages(
                new BannerHolderCreator() {
                    @Override
                    public BannerHolder createHolder() {
                        return new BannerHolder();
                    }
                }, banners)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        cbBanner.setOnItemClickListener(new BannerItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
    }

    private void buildQuery(String index) {
        HashMap<String, String> user = new HashMap<>();
        user.put("query_str", index);
    }

    @OnClick(R.id.tv_city)
    public void onClick() {
        // Hands the current MyApplication.city to CityListActivity under the "data" key;
        // slideInFromRight runs after startActivity to apply the transition.
        Intent in = new Intent(getActivity(), CityListActivity.class);
        in.putExtra("data", MyApplication.city);
        startActivity(in);
        CommonUtil.slideInFromRight(getActivity());
    }

    /**
     * A non-static inner class, so it can reach the outer fragment's pages and scrollayout.
     */
    class PageChangeSync implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Uses position directly as a pages index, so the list order must stay aligned with
            // the adapter's pages.
            scrollayout.getHelper().setCurrentScrollableContainer(pages.get(position));
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Registered on the activity in onCreateView. For the "BD" action it reads a BDLocation stored
     * under "msg" and shows its city in tvCity.
     */
    private BroadcastReceiver locationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("MainActivity", "getAction" + intent.getAction());
            if (intent.getAction().equals("BD")) {
                BDLocation location = intent.getParcelableExtra("msg");
                tvCity.setText(location.getCity());

            }

        }

    };
    private int scrollY;
    /**
     * Subtracted from the banner height in the denominator of the blend fraction in
     * updateHeadAlpha.
     */
    private int scrollThreshold = 50;

    /**
     * Two regimes, chosen by scrollY. Above 300, alpha is set to 1 - scrollY/60, which is already
     * negative at 301 (1 - 5.02), so it is clamped to 0 and the header disappears. At 300 or
     * below, alpha stays 1 and only the background color changes.
     */
    private void updateHeadAlpha() {
        float startY = this.getResources().getDimension(R.dimen.banner_h);
        float fraction = 1;
        // Resets alpha to fully visible first, so the header reappears when the offset drops back
        // under 300.
        linHead.setAlpha(fraction);
        if (scrollY > 300) {
            fraction = 1 - (scrollY * 1.0f / 60);
            if (fraction < 0f) {
                fraction = 0f;
            }
            linHead.setAlpha(fraction);
        } else {

            // Rises linearly from 0.16 at offset 0 and is then clamped to 0..1. For example, if
            // banner_h were 350 px, an offset of 150 gives 150/300 + 0.16 = 0.66. Math.abs makes a
            // negative offset count like a positive one.
            fraction = (float) (Math.abs(scrollY) * 1.0f / (startY - scrollThreshold) + 0.16);
            Log.d("Evaluate", " fraction =" + fraction);
            if (fraction < 0f) {
                fraction = 0f;

            }
            if (fraction > 1) {
                fraction = 1;

            }

            linHead.setAlpha(1);
            // At the full fraction the solid color is set directly instead of being blended.
            if (fraction >= 1) {
                linHead.setBackgroundColor(getResources().getColor(R.color.color_6fa134));
            } else {
                linHead.setBackgroundColor(CommonUtil.evaluateColor(fraction, getResources().getColor(R.color.transparent), getResources().getColor(R.color.color_6fa134)));
            }
        }
    }
}
