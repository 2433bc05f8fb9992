/*
 * Shows a refreshable order list screen. onCreate creates a SoldListServePresenter with this
 * activity as its view, then sets the title and configures a vertical SuperRecyclerView. The list
 * has pull-to-refresh and load-more wired back to this activity and an OrderItemAdapter built over
 * an initially empty list. onDestroy detaches the presenter. The refresh, load-more, item-click
 * and data callbacks all have empty bodies.
 */
package com.brarono.ebusiness.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.presenter.SoldListServePresenter;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.been.OrderSimItem;
import com.brarono.ebusiness.user.uiadpter.OrderItemAdapter;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.DensityUtil;
import com.brarono.ebusiness.util.BottomSpaceDecoration;
import com.superrecycleview.superlibrary.a.d_2;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc : 售后服务  .
 */
public class SoldListServeActivity extends TranSlucentActivity implements IObjModeView, SuperRecyclerView.LoadingListener {

    private SoldListServePresenter presenter;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.rcy_view)
    SuperRecyclerView rcyView;

    private  OrderItemAdapter adapter;
    private List<OrderSimItem> orderList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sold_serve);
        ButterKnife.bind(this);
        // The presenter exists before initViews runs; onDestroy detaches and nulls it, so a
        // repeated destroy skips it.
        presenter = new SoldListServePresenter(this);
        initViews();
    }

    private void initViews() {
        commonTitleText.setText(getString(R.string.sold_serve));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 0x1 is the value of LinearLayoutManager.VERTICAL, so items stack top to bottom.
        layoutManager.setOrientation(0x1);
        rcyView.setLayoutManager(layoutManager);
        rcyView.setRefreshEnabled(true);
        rcyView.setLoadMoreEnabled(true);
        // This activity receives onRefresh and onLoadMore from the list; both have empty bodies.
        rcyView.setLoadingListener(this);
        rcyView.setRefreshProgressStyle(23);
        rcyView.setLoadingMoreProgressStyle(17);
        rcyView.addItemDecoration(new BottomSpaceDecoration(DensityUtil.getInstance().dip2px(this, 3.0F)));
        // The list is created before the adapter because the adapter is constructed with it.
        orderList = new ArrayList<>();
        adapter =new OrderItemAdapter(this,orderList);
        rcyView.setAdapter(adapter);
        // Item taps reach this listener, but its body is empty, so a tap has no effect.
        adapter.a(new d_2.d_3() {
            @Override
            public void onItemClick(View view, Object model, int pos) {

            }
        });

    }


    @Override
    public void loadDataOKWithCode(int code, ObjModeBean obj) {

    }

    @Override
    public void showData(ObjModeBean objModeBean) {

    }

    @Override
    public void loadDataFailureWithCode(int loadCount, String errString) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check keeps a second onDestroy from detaching the presenter again.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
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
        // The back image leaves the screen through the normal back handling.
        onBackPressed();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
