/*
 * Shows the detail of a completed order. onCreate reads "orderId" and, if present, shows a loading
 * dialog and asks the presenter to load it. The presenter answers through the IObjModeView
 * callbacks, and each one dismisses the loading dialog. showData builds the list from the returned
 * OrderFinishBean; a missing id, null data or a failure shows the empty layout instead. The list
 * holds the goods rows with an optional address header and a footer whose layout depends on the
 * order type.
 */
package com.brarono.ebusiness.user.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.presenter.OrderFinishDetailPresenter;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.been.OrderFinishBean;
import com.brarono.ebusiness.been.OrderGoods;
import com.brarono.ebusiness.user.uiadpter.OrderCartAdapter;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.LoadingManager;
import com.brarono.ebusiness.util.CommonUtil;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 已完成
 * 订单详情
 */
public class OrderFinishDetailActivity extends TranSlucentActivity implements IObjModeView {
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.rcy_view)
    SuperRecyclerView rcyView;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    private OrderFinishDetailPresenter presenter;
    /**
     * Set once from the intent and passed to the presenter; it is not read again.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rcyview);
        ButterKnife.bind(this);
        presenter = new OrderFinishDetailPresenter(this);
        orderId = getIntent().getStringExtra("orderId");
        commonTitleText.setText(getString(R.string.order_detail));
        // A null or empty id sends no request and never shows the loading dialog, so nothing needs
        // dismissing on that path.
        if (!TextUtils.isEmpty(orderId)) {
            LoadingManager.getInstance().showLoading(this);
            presenter.loadOrderFinishDetail(orderId);
        } else {
            showEmptyState();
        }
    }

    private void showOrderDetail(OrderFinishBean order) {
        // Made visible here because the empty state may have hidden the list earlier.
        rcyView.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(manager);
        // A single order needs no pull-to-refresh or paging.
        rcyView.setRefreshEnabled(false);
        rcyView.setLoadMoreEnabled(false);
        // Built from strings so decimal prices add exactly. Example: 2.5 x 3 = 7.5 plus 1.2 x 2 =
        // 2.4 gives 9.9, shown as "9.9点".
        BigDecimal amount = new BigDecimal("0.0");
        List<OrderGoods> goodsList = new ArrayList<>();
        // Without a goods list the adapter gets no rows and the total stays 0.0.
        if (order.getListGoods() != null) {
            for (OrderGoods orderGoods : order.getListGoods()) {
                // The order's farmer and unit are copied onto each goods bean before the adapter
                // gets it, so each row can show them.
                orderGoods.setFarmerId(order.getFarmerId());
                orderGoods.setFarmerName(order.getFarmerName());
                orderGoods.setUnit(order.getUnit());
                goodsList.add(orderGoods);
                // Each line adds price times quantity.
                amount = amount.add(new BigDecimal(String.valueOf(orderGoods.getGoodsPrice()))
                        .multiply(new BigDecimal(String.valueOf(orderGoods.getGoodsNumber()))));
            }
        }
        OrderCartAdapter adapter = new OrderCartAdapter(this, goodsList);
        rcyView.setAdapter(adapter);
        // Inflated against the list's parent only for layout params; the adapter attaches it as a
        // header.
        View headView = getLayoutInflater().inflate(R.layout.address_yes_header, (ViewGroup) rcyView.getParent(), false);
        ((TextView) headView.findViewById(R.id.tv_name)).setText(order.getConsigneeName());
        ((TextView) headView.findViewById(R.id.tv_phone)).setText(order.getConsigneemobile() + "");
        ((TextView) headView.findViewById(R.id.tv_address)).setText(order.getDetailAddr());
        // 互助订单没有收货地址
        if (order.getOrderType() != 2) {
            // Only non-mutual-aid orders get the address header built above.
            adapter.addHeaderView(headView);
        }
        View footerView;
        // 预售提货单显示提货信息，其余显示订单信息
        if (order.getOrderType() == 0) {
            // Pre-sale layout: pick-up details taken from the order.
            footerView = getLayoutInflater().inflate(R.layout.pre_sale_detail_order, (ViewGroup) rcyView.getParent(), false);
            ((TextView) footerView.findViewById(R.id.tv_farmer)).setText(order.getFarmerName());
            ((TextView) footerView.findViewById(R.id.tv_gname)).setText(order.getGoodsName());
            ((TextView) footerView.findViewById(R.id.tv_amount)).setText(order.getPickCount());
            ((TextView) footerView.findViewById(R.id.tv_time)).setText(order.getPickTime());
            ((TextView) footerView.findViewById(R.id.tv_no)).setText(order.getPickNo());
        } else {
            // Order-info layout: tv_amount shows the total worked out above, while tv_pay shows
            // the paid amount from the server.
            footerView = getLayoutInflater().inflate(R.layout.footer_order_details, (ViewGroup) rcyView.getParent(), false);
            ((TextView) footerView.findViewById(R.id.tv_amount)).setText(amount.toPlainString() + "点");
            ((TextView) footerView.findViewById(R.id.tv_pay)).setText(order.getPayAmount() + "点");
            ((TextView) footerView.findViewById(R.id.tv_deliver)).setText("到付");
            ((TextView) footerView.findViewById(R.id.tv_createon)).setText(order.getOrderTime());
            ((TextView) footerView.findViewById(R.id.tv_pay_type)).setText(CommonUtil.getPayWayText(order.getPayWay()));
            ((TextView) footerView.findViewById(R.id.tv_pay_time)).setText(order.getPayTime());
        }
        ((TextView) footerView.findViewById(R.id.tv_order_no)).setText(order.getOrderNo());
        // The order number is set after the branch because both footer layouts contain
        // tv_order_no.
        adapter.addFooterView(footerView);
    }

    /**
     * The list is hidden rather than cleared; showOrderDetail makes it visible again.
     */
    private void showEmptyState() {
        rcyView.setVisibility(View.GONE);
        rlEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // The guard covers a presenter that was never created, and the reset stops use after
        // destroy.
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    @Override
    public void showData(ObjModeBean modeBean) {
        // Dismissed first so the dialog closes on every outcome.
        LoadingManager.getInstance().dismissLoading();
        // A null bean or null data both lead to the empty state; the data is expected to be an
        // OrderFinishBean, and any other type throws on the cast.
        OrderFinishBean order = modeBean == null ? null : (OrderFinishBean) modeBean.getData();
        if (order != null) {
            // Hidden before building, because the empty layout may be showing from an earlier
            // call.
            rlEmpty.setVisibility(View.GONE);
            showOrderDetail(order);
        } else {
            showEmptyState();
        }
    }

    @Override
    public void loadDataOKWithCode(int requestCode, ObjModeBean modeBean) {
        // Only dismisses the loading dialog; this screen builds nothing from this callback.
        LoadingManager.getInstance().dismissLoading();
    }

    @Override
    public void loadDataFailureWithCode(int requestCode, String msg) {
        LoadingManager.getInstance().dismissLoading();
        // The list is hidden and the server's message shown; a newer toast replaces it.
        showEmptyState();
        CommonUtil.showToastOnce(this, msg);
    }

    @OnClick(R.id.back_img)
    public void onClick() {
        // Plain back navigation; no result is set.
        onBackPressed();
    }
}
