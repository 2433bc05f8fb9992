/*
 * Shows the traceability detail of a scanned product. onCreate reads goodsNo from the intent and
 * asks SourceDetailPresenter for it, showing both the loading dialog and the in-layout loading
 * frame. showData hides both, then builds three tabs from the returned ScanGoodsBean, or hides the
 * tabs and shows the empty view when no usable bean arrived. Failures hide the indicators and
 * toast the error.
 */
package com.brarono.ebusiness.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.presenter.SourceDetailPresenter;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.been.ScanGoodsBean;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.LoadingManager;
import com.brarono.ebusiness.util.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SourceDetailActivity extends TranSlucentActivity implements IObjModeView {

    private String[] tabTitles;
    private ArrayList<Fragment> fragments;
    private String goodsNo;
    private ScanGoodsBean scanGoods;

    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.tabs)
    SlidingTabLayout tabs;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.fr_loading)
    FrameLayout frLoading;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    private SourceDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sourcedetail);
        // bind has to follow setContentView, and the presenter must exist before loadGoodsDetail
        // uses it.
        ButterKnife.bind(this);
        presenter=new SourceDetailPresenter(this);
        goodsNo=getIntent().getStringExtra("goodsNo");
        loadGoodsDetail(goodsNo);
    }
    private void loadGoodsDetail(String goodsNo) {
        LoadingManager.getInstance().showLoading(this);
        Map<String,String> map=new HashMap<>();
        map.put("goodsNo",goodsNo);
        frLoading.setVisibility(View.VISIBLE);
        presenter.loadScanGoodsInfo(map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter !=null) presenter.detachView();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.back_img)
    public void onClick() {
        onBackPressed();
    }

    @Override
    public void showData(ObjModeBean bean) {
        LoadingManager.getInstance().dismissLoading();
        frLoading.setVisibility(View.GONE);
        // A payload of another type throws ClassCastException and is ignored; on a first load
        // scanGoods is then still null, so the empty state is shown.
        try {
            scanGoods = (ScanGoodsBean) bean.getData();
        }catch (ClassCastException cast) {

        }
        if (scanGoods!= null) {
            setupTabs();
        }else {
            showEmptyState();
        }
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean bean) {
        // Only the in-layout loading frame is hidden here.
        frLoading.setVisibility(View.GONE);
    }

    @Override
    public void loadDataFailureWithCode(int code, String error) {
        LoadingManager.getInstance().dismissLoading();
        frLoading.setVisibility(View.GONE);
        CommonUtil.showToastOnce(this,error);
    }

    private void setupTabs() {
        tabTitles =getResources().getStringArray(R.array.detail_tab);
        // A fresh list is built on each call; page order must match the detail_tab titles, and the
        // record page is given an empty logo.
        fragments = new ArrayList<>();
        fragments.add(0, SourceDetailFragment.newInstance(scanGoods));
        fragments.add(1, HistoryFragment.newInstance(scanGoods.getStory()));
        fragments.add(2, RecordFragment.newInstance(scanGoods.getGoodsId(),scanGoods.getFarmerName(),""));
        // A limit of 2 keeps all three pages alive whichever tab is shown.
        pager.setOffscreenPageLimit(2);
        tabs.setViewPager(pager, tabTitles,this,fragments);
    }
    private void showEmptyState() {
        tabs.setVisibility(View.GONE);
        rlEmpty.setVisibility(View.VISIBLE);
    }
}
