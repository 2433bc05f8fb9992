/*
 * Screen that shows a vertical list in a SuperRecyclerView, or an empty-state panel in its place.
 * onCreate inflates the layout and lets ButterKnife fill the annotated fields and wire the clicks.
 * setupList then installs a layout manager and a CashListAdapter, adds one new AdrrBean to the
 * adapter and calls refreshEmptyView to pick the list or the panel. The back button calls
 * onBackPressed, and the add button opens AddAdrrActivity. showData stops the recycler's refresh
 * and load-more indicators and hides the loading overlay.
 */
package com.brarono.ebusiness.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.been.AdrrBean;
import com.brarono.ebusiness.user.uiadpter.CashListAdapter;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.superrecycleview.superlibrary.a.d_2;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CashListActivity extends TranSlucentActivity implements IObjModeView, d_2.d_3, SuperRecyclerView.b_2 {
    @BindView(R.id.fr_loading)
    FrameLayout frLoading;

    @BindView(R.id.tip_pic)
    ImageView tipPic;

    @BindView(R.id.tv_tip)
    TextView tvTip;

    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    @BindView(R.id.back_img)
    ImageView backImg;

    @BindView(R.id.common_title_text)
    TextView commonTitleText;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.title_head)
    RelativeLayout titleHead;
    @BindView(R.id.img_add)
    ImageView imgAdd;

    private CashListAdapter adapter;
    @BindView(R.id.rcy_view)
    SuperRecyclerView rcyView;

    private List<AdrrBean> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myfav);
        // Must follow setContentView, because binding searches the inflated layout and throws if a
        // required view is absent.
        ButterKnife.bind(this);
        setupList();
        // Safe only after bind, since commonTitleText is null until ButterKnife assigns it.
        commonTitleText.setText(getString(R.string.set_cash_his));
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private void setupList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(layoutManager);
        // Pull-to-refresh and load-more are both switched off for this list.
        rcyView.setRefreshEnabled(false);
        rcyView.setLoadMoreEnabled(false);
        adapter = new CashListAdapter(this, dataList);
        adapter.a( CashListActivity.this);
        rcyView.setAdapter(adapter);

        // One default-constructed AdrrBean is the only entry added here, so the list starts with a
        // single blank row.
        dataList = new ArrayList<>();
        AdrrBean msg = new AdrrBean();
        dataList.add(msg);
        adapter.a.addAll(dataList);
        adapter.f();
        // Runs last so the visibility check sees the adapter after the seed row has been added.
        refreshEmptyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showData(ObjModeBean args) {
        // Indicators and the overlay are cleared before the result is checked, so they go away
        // whether or not the call succeeded.
        rcyView.completeRefresh();
        rcyView.completeLoadMore();
        frLoading.setVisibility(View.GONE);
        // The code is compared as a string: success means exactly "0" together with non-null data.
        if (args.getCode().equals("0") && args.getData() != null) {

        }
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean obj) {

    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) { }

    private void putQuery(String keyWord) {
        // The keyword goes into a fresh map under the query_str key.
        Map<String, Object> query = new HashMap<>();
        query.put("query_str", keyWord);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onItemClick(View view_, Object object, int position) {

    }

    @OnClick({R.id.back_img, R.id.img_add})
    public void onViewClicked(View view) {
        // Both clickable views share this handler, so it routes by view id; any other id falls
        // through to default and does nothing.
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.img_add:
                // context is cast to Activity for slideInFromRight, which takes an Activity.
                Intent intent_ =new Intent(context, AddAdrrActivity.class);
                startActivity(intent_);
                CommonUtil.slideInFromRight((Activity) context);
                break;
            default:
                break;
        }
    }

    /**
     * Exactly one of the list and the empty panel ends up visible. A null adapter, as before
     * setupList assigns it, or a size of zero shows the panel. For example, a size of 1 shows the
     * list and hides the panel.
     */
    private void refreshEmptyView() {
        if (adapter != null && adapter.a.size() > 0) {
            rcyView.setVisibility(View.VISIBLE);
            rlEmpty.setVisibility(View.GONE);
        } else {
            rcyView.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
        }
    }
}
