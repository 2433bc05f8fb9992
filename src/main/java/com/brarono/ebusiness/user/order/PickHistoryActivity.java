/*
 * Shows the pickup records for one order line and goods item, as a vertical list that can be
 * pulled to refresh. onCreate reads the orderId and goodsId extras, creates the presenter and
 * list, and then loadHistory sends both ids to PickHistoryPresenter. Results come back through the
 * IObjModeView callbacks: showData fills the list or shows the empty view, and the failure
 * callback shows the error message. Each callback dismisses the loading dialog. Tapping a record
 * opens OrderReciverDetailActivity with that record's id.
 */
package com.brarono.ebusiness.user.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.presenter.PickHistoryPresenter;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.been.PickHisBean;
import com.brarono.ebusiness.user.uiadpter.PickHistoryAdapter;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.DensityUtil;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.util.BottomSpaceDecoration;
import com.brarono.ebusiness.util.LoadingManager;
import com.superrecycleview.superlibrary.a.d_2;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提货记录Activity
 */
public class PickHistoryActivity extends TranSlucentActivity implements IObjModeView, SuperRecyclerView.b_2 {

    /**
     * These fields are assigned directly by the generated ViewBinder, so they must not be private.
     */
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.rcy_view)
    SuperRecyclerView rcyView;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    private PickHistoryPresenter presenter;
    private PickHistoryAdapter adapter;
    /**
     * This is the same list instance handed to the adapter, so showData changes it in place and
     * then notifies the adapter rather than replacing it.
     */
    private List<PickHisBean> historyList;
    private String orderId;
    private String goodsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rcyview);
        ButterKnife.bind(this);

        // A missing extra leaves the id null, and that null is still put into the request map in
        // loadHistory.
        orderId = getIntent().getStringExtra("orderId");
        goodsId = getIntent().getStringExtra("goodsId");
        // The presenter must exist before loadHistory runs at the end of onCreate.
        presenter = new PickHistoryPresenter(this);
        setupRecycler();
        loadHistory(true);
    }

    private void setupRecycler() {
        commonTitleText.setText("提货记录");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(layoutManager);
        rcyView.setRefreshEnabled(true);
        rcyView.setLoadMoreEnabled(false);
        // This activity receives the list's onRefresh and onLoadMore calls.
        rcyView.setLoadingListener(this);
        rcyView.setRefreshProgressStyle(23);
        rcyView.setLoadingMoreProgressStyle(17);

        // Puts a 5dp gap, converted to pixels for the current screen density, below the items.
        BottomSpaceDecoration decoration = new BottomSpaceDecoration(
                DensityUtil.getInstance().dip2px(this, 5f));
        rcyView.addItemDecoration(decoration);

        historyList = new ArrayList<>();
        adapter = new PickHistoryAdapter(this, historyList);
        rcyView.setAdapter(adapter);

        adapter.a(new d_2.d_3() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // The tapped item's id is sent under the key "orderId", and data is cast to
                // PickHisBean, so the adapter must supply those beans.
                Intent intent = new Intent(PickHistoryActivity.this.context, OrderReciverDetailActivity.class);
                intent.putExtra("orderId", ((PickHisBean) data).getId());
                startActivity(intent);
                // The slide transition is applied right after startActivity so it animates the
                // screen being opened.
                CommonUtil.slideInFromRight((Activity) PickHistoryActivity.this.context);
            }
        });
    }

    /**
     * Only the first load shows the dialog; a pull-refresh passes false because the list shows its
     * own refresh indicator.
     */
    private void loadHistory(boolean showLoading) {
        if (showLoading)
            LoadingManager.getInstance().showLoading(this);

        Map<String, String> parmas = new HashMap<>();
        // The orderId extra is sent as "orderDetailId" and goodsId as "goId".
        parmas.put("orderDetailId", orderId);
        parmas.put("goId", goodsId);
        presenter.loadPickHistory(parmas);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is created only in onCreate, hence the null check before detaching it.
        if (presenter != null) {
            presenter.detachView();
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

    @Override
    public void showData(ObjModeBean objModeBean) {
        // Stops the refresh animation and closes the dialog for every result, whether the list
        // gets data or not.
        rcyView.completeRefresh();
        LoadingManager.getInstance().dismissLoading();
        List<PickHisBean> temps = (List<PickHisBean>) objModeBean.getData();
        // A null or empty result shows the placeholder and hides the list, but leaves the earlier
        // historyList contents in place.
        if (temps != null && temps.size() > 0) {
            historyList.clear();
            historyList.addAll(temps);
            adapter.notifyDataSetChanged();
            rlEmpty.setVisibility(View.GONE);
            rcyView.setVisibility(View.VISIBLE);
        } else {
            rlEmpty.setVisibility(View.VISIBLE);
            rcyView.setVisibility(View.GONE);
        }

    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean objModeBean) {
        // Only the dialog is closed here; the refresh animation and the list are left unchanged.
        LoadingManager.getInstance().dismissLoading();
    }

    @Override
    public void loadDataFailureWithCode(int code, String erroMsg) {
        // The refresh animation is stopped as well, otherwise a failed pull-refresh would keep
        // spinning.
        rcyView.completeRefresh();
        LoadingManager.getInstance().dismissLoading();
        CommonUtil.showToastOnce(this, erroMsg);
    }

    @OnClick({R.id.back_img})
    public void onClick() {
        this.onBackPressed();
    }

    @Override
    public void onRefresh() {
        // Re-sends the same two ids without the dialog.
        loadHistory(false);
    }

    @Override
    public void onLoadMore() {

    }
}
