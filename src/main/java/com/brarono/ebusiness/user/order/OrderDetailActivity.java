/*
 * Screen for an order's details. onCreate binds the views through ButterKnife and creates the
 * presenter. setupRecyclerView sets up a fixed vertical list whose adapter has an address header
 * and, in this order, growth, delivery and order-detail footers. onClick goes back on back_img and
 * does nothing for tv_op. The three IObjModeView callbacks are empty, so presenter results do not
 * change the screen.
 */
package com.brarono.ebusiness.user.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.presenter.OrderDetailPresenter;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.been.OrderDetailBean;
import com.brarono.ebusiness.shoppingcart.adapter.OrderCartAdapter;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class OrderDetailActivity extends TranSlucentActivity implements IObjModeView {
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.rcy_view)
    SuperRecyclerView rcyView;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.tv_op)
    TextView tvOp;
    /**
     * Stays null until setupRecyclerView creates it.
     */
    private OrderCartAdapter adapter;
    private OrderDetailPresenter presenter;
    private OrderDetailBean orderDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        // No request is started here; the presenter is only created.
        presenter = new OrderDetailPresenter(this);
    }

    /**
     * 初始化recyclerview列表及头尾视图
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rcyView.setLayoutManager(layoutManager);
        // Pull-to-refresh and load-more are both off, so the list changes only through the
        // adapter.
        rcyView.setRefreshEnabled(false);
        rcyView.setLoadMoreEnabled(false);
        rcyView.setRefreshProgressStyle(23);
        rcyView.setLoadingMoreProgressStyle(17);
        // The adapter starts with null data; rows come from its header and footers.
        adapter = new OrderCartAdapter(OrderDetailActivity.this, null);
        rcyView.setAdapter(adapter);
        // Inflating against the parent gives correct layout params, and attachToRoot false leaves
        // attaching to the adapter.
        View header = getLayoutInflater().inflate(R.layout.address_yes_header, (ViewGroup) rcyView.getParent(), false);
        TextView tvName = (TextView) header.findViewById(R.id.tv_name);
        TextView tvAddress = (TextView) header.findViewById(R.id.tv_address);
        // The header is added before the footers, and the footers then appear in the order they
        // are added.
        adapter.addHeaderView(header);
        View footerGrow = getLayoutInflater().inflate(R.layout.footer_growup, (ViewGroup) rcyView.getParent(), false);
        adapter.addFooterView(footerGrow);
        View footeDeliver = getLayoutInflater().inflate(R.layout.footer_deiliver, (ViewGroup) rcyView.getParent(), false);
        adapter.addFooterView(footeDeliver);
        View footerDetails = getLayoutInflater().inflate(R.layout.footer_order_details, (ViewGroup) rcyView.getParent(), false);
        adapter.addFooterView(footerDetails);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
            // The field is nulled after detaching, so a later check sees no presenter.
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


    @OnClick({R.id.back_img, R.id.tv_op})
    public void onClick(View view) {
        // One method serves both bound views, so the branch is chosen by view id; tv_op currently
        // returns without action.
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.tv_op:
                break;
        }
    }


    /**
     * The empty callbacks mean any presenter result or error is ignored and no loading or toast is
     * handled here.
     */
    @Override
    public void showData(ObjModeBean obj) {
    }

    @Override
    public void loadDataOKWithCode(int type, ObjModeBean obj) {
    }

    @Override
    public void loadDataFailureWithCode(int type, String error) {
    }
}
