/*
 * Hosts the home screen: a header with a city picker, and a tab strip over a ViewPager with one
 * PreSaleNewFragment page per HomeCategory. onCreateView binds the views, creates a HomePresenter,
 * starts loading categories and registers a receiver for "BD" location broadcasts. Presenter
 * results arrive in showData or loadDataFailureWithCode. Both fall back to categories cached with
 * LitePal and show the retry view only when that cache is empty too. A city that is picked or
 * located is shown in tvCity and posted on the default EventBus. getInstance and onDestroy share
 * the static instance field.
 */
package com.brarono.ebusiness.presale;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.brarono.ebusiness.presenter.HomePresenter;
import com.brarono.ebusiness.been.AdverBean;
import com.brarono.ebusiness.been.CityBean;
import com.brarono.ebusiness.been.HomeCategory;
import com.brarono.ebusiness.uiadpter.Myadpter;
import com.brarono.ebusiness.util.BaseFragment;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.widget.ScrollAbleFragment;
import com.brarono.ebusiness.widget.ScrollHelper;
import com.brarono.ebusiness.widget.ScrollableLayout;
import com.brarono.ebusiness.widget.cbanner.BannerHolder;
import com.brarono.ebusiness.widget.cbanner.BannerHolderCreator;
import com.brarono.ebusiness.widget.cbanner.BannerItemClickListener;
import com.brarono.ebusiness.widget.cbanner.ConvenientBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

public class HomeFragment extends BaseFragment implements IObjModeView {
    /**
     * Returns the cached fragment, creating one on the first call or after onDestroy has set
     * instance back to null.
     */
    public static HomeFragment getInstance() {
        if (instance==null){
            instance = new HomeFragment();
        }
        return instance;
    }

    public static HomeFragment instance;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pre_sale;
    }

    @BindView(R.id.cb_banner)
    ConvenientBanner cbBanner;
    @BindView(R.id.ll_rco)
    LinearLayout llRco;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tabs)
    SlidingTabLayout tabs;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.scrollayout)
    ScrollableLayout scrollayout;
    @BindView(R.id.tip_pic)
    ImageView tipPic;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.fr_loading)
    FrameLayout frLoading;
    @BindView(R.id.lin_head)
    RelativeLayout linHead;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is only detached here; onCreateView creates a new one the next time a view
        // is built.
        if (presenter != null) {
            presenter.detachView();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(locationReceiver);
        // Clearing the static field makes the next getInstance build a fresh fragment instead of
        // returning this destroyed one.
        instance = null;
    }

    private String[] titles;
    private List<HomeCategory> categories;
    private ArrayList<ScrollAbleFragment> fragments = new ArrayList<>();

    @Override
    public void showData(ObjModeBean data) {
        frLoading.setVisibility(View.GONE);
        rlEmpty.setVisibility(View.GONE);
        List<HomeCategory> data1 = null;
        try {
            // This unchecked cast throws only when getData is not a List at all. That exception
            // leaves data1 null, which takes the cache path below.
            data1 = (List<HomeCategory>) data.getData();
        } catch (ClassCastException e) {
        }


        if (data1 != null && data1.size() > 0) {

            categories = data1;
            // A non-empty response replaces the whole HomeCategory table, delete first and then
            // save. The cache then holds exactly the last non-empty list.
            DataSupport.deleteAll(HomeCategory.class);
            DataSupport.saveAll(categories);
            showTabs();
        } else {
            // An empty or unusable response is treated like a failure: cached categories are used,
            // and the retry view appears only if there are none.
            categories = DataSupport.findAll(HomeCategory.class);
            if (categories != null && categories.size() > 0) {
                showTabs();
            } else {
                rlEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void loadDataOKWithCode(int loadType, ObjModeBean data1) {
        // Only hides the loading overlay; data1 is not read.
        frLoading.setVisibility(View.GONE);
    }

    @Override
    public void loadDataFailureWithCode(int loadType, String msg) {
        frLoading.setVisibility(View.GONE);
        // When the request fails, categories saved by an earlier showData still produce tabs. With
        // 0 cached rows, rlEmpty is shown so the user can tap to retry.
        categories = DataSupport.findAll(HomeCategory.class);
        if (categories != null && categories.size() > 0) {
            showTabs();
        } else {
            rlEmpty.setVisibility(View.VISIBLE);
        }
    }

    private List<AdverBean> adverList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Views must be bound before startLoading, because startLoading uses frLoading.
        ButterKnife.bind(this, view);
        presenter = new HomePresenter(this);
        startLoading();
        IntentFilter filter = new IntentFilter();
        filter.addAction("BD");
        getActivity().registerReceiver(locationReceiver, filter);
        return view;
    }

    private HomePresenter presenter;

    private void startLoading() {
        // The overlay is shown after the request is issued; every presenter callback above hides
        // it again.
        presenter.loadCategories();
        frLoading.setVisibility(View.VISIBLE);
    }

    private void showTabs() {
        // Rebuilds both lists from categories in the same order, so tab i, title i and page i
        // always describe the same category. For 3 categories, titles gets 3 entries, fragments
        // gets 3 pages, and the offscreen limit below is 2, which keeps every page alive.
        fragments.clear();
        int len = categories.size();
        titles = new String[len];

        for (int i = 0; i < len; i++) {
            titles[i] = categories.get(i).getName();
            fragments.add(i, PreSaleNewFragment.newInstance(categories.get(i).getCid()));
        }


        // With a single category, len - 1 is 0, which ViewPager raises to its default of 1.
        pager.setOffscreenPageLimit(len - 1);
        pager.setAdapter(new Myadpter(getChildFragmentManager(), fragments, titles));
        pager.setOnPageChangeListener(new PageChangeListener());

        tabs.setViewPager(pager, titles);
        // showTabs is reached only with a non-empty list, so this get has an element. The cast
        // requires each PreSaleNewFragment to implement ScrollableContainer, which the page
        // listener relies on as well.
        scrollayout.getHelper().setCurrentScrollableContainer((ScrollHelper.ScrollableContainer) fragments.get(pager.getCurrentItem()));

    }

    private void initBanner() {
        AdverBean adverBean = new AdverBean();
        adverBean.setAdvUrl("http://cdn.example/test/20170817ff5f220ac07c4fca9dee67a286d5b623.jpg");
        adverList.add(adverBean);
        adverList.add(adverBean);
        adverList.add(adverBean);
        adverList.add(adverBean);

        cbBanner.setManualPageable(true);//设置可以手动滚动
        cbBanner.setPointViewVisible(true);//设置指示器可见
        cbBanner.setPageIndicator(new int[]{R.drawable.img_slid_indicate_normal, R.drawable.img_slid_indicate_sel});//设置指示器圆点
        cbBanner.startTurning(4000);//自动切换时间间隔
        //设置是否循环播放
        cbBanner.setCanLoop(false);
        cbBanner.setPages(new BannerHolderCreator() {
            @Override
            public BannerHolder createHolder() {
                return new BannerHolder();
            }
        }, adverList).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);//设置指示器居中
        cbBanner.setOnItemClickListener(new BannerItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
    }

    @OnClick(R.id.rl_empty)
    public void onEmptyClick() {
        // Hides the retry view and repeats the whole load, including showing the overlay again.
        rlEmpty.setVisibility(View.GONE);
        startLoading();
    }

    @OnClick(R.id.tv_city)
    public void onClick() {
        // Sends the current MyApplication.city as "data". The choice comes back through
        // onActivityResult under REQUEST_CODE_CITY.
        Intent intent = new Intent(getActivity(), CityListActivity.class);
        intent.putExtra("data", MyApplication.city);
        startActivityForResult(intent, REQUEST_CODE_CITY);
        CommonUtil.slideInFromRight(getActivity());
    }

    private static final int REQUEST_CODE_CITY = 1;

    private void buildQuery(String query) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("query_str", query);
    }

    private BroadcastReceiver locationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context mContext, Intent intent) {
            Log.e("HomeFragment", "getAction" + intent.getAction());
            String action = intent.getAction();
            if (action.equals("BD")) {
                try {
                    BDLocation location = intent.getParcelableExtra("msg");
                    String city = location.getCity();

                    tvCity.setText(city);
                    CityBean cityBean = DataSupport.where("cityname = ? ", city).findFirst(CityBean.class);
                    if (cityBean != null) {
                        EventBus.getDefault().post(cityBean);
                    }

                } catch (Exception e1) {
                    Log.e("HomeFragment", "dynamicReceiver" + e1);
                }
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CITY && data != null) {
                CityBean cityBean = (CityBean) data.getSerializableExtra("data");
                if (cityBean != null) {
                    tvCity.setText(cityBean.cityname);


                    EventBus.getDefault().post(cityBean);
                }
            }
        }
    }

    /**
     * Repoints the scroll helper at each newly selected page. This relies on fragments being
     * indexed exactly like pager positions, as showTabs builds them.
     */
    class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            Log.d(TAG, "onPageSelected " + position);
            scrollayout.getHelper().setCurrentScrollableContainer((ScrollHelper.ScrollableContainer) fragments.get(position));
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
    }
}
