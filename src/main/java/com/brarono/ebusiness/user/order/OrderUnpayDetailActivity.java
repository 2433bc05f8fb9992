/*
 * Shows one unpaid order fetched by the id passed in the launching intent, then lets the user pay
 * for it or cancel it. onCreate asks the presenter for the details, and the presenter answers
 * through the IObjModeView callbacks: showData picks a help-payment layout or a goods list with
 * header, footer and action bar, loadDataOKWithCode reacts to pay-info and cancel results, and
 * failures fall back to the empty view. The loading overlay is shown before each presenter request
 * and dismissed at the start of every callback. Once onDestroy detaches and nulls the presenter,
 * pay and cancel actions do nothing.
 */
package com.brarono.ebusiness.user.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.presenter.OrderUnpayDetailPresenter;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.been.CreateOrderResult;
import com.brarono.ebusiness.been.OrderDetailBean;
import com.brarono.ebusiness.been.OrderFarmGoods;
import com.brarono.ebusiness.been.OrderGoods;
import com.brarono.ebusiness.shoppingcart.PayAcitivity;
import com.brarono.ebusiness.user.uiadpter.OrderCartAdapter;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.LoadingManager;
import com.brarono.ebusiness.util.CommonUtil;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 待付款
 * 订单详情
 */
public class OrderUnpayDetailActivity extends TranSlucentActivity implements IObjModeView {
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.rcy_view)
    SuperRecyclerView rcyView;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.tv_farmer)
    TextView tvFarmer;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.ll_help)
    LinearLayout llHelp;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Created in onCreate with this activity as its view; set to null in onDestroy, which the
     * request methods check.
     */
    private OrderUnpayDetailPresenter orderPresenter;
    /**
     * Last non-null detail received in showData.
     */
    private OrderDetailBean orderDetail;
    /**
     * Read once from the intent and reused for the detail, pay and cancel requests.
     */
    private String orderId;
    private OrderCartAdapter goodsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_unpay_layout);
        ButterKnife.bind(this);
        orderPresenter = new OrderUnpayDetailPresenter(this);
        orderId = getIntent().getStringExtra("orderId");
        commonTitleText.setText(getString(R.string.order_detail));
        // With no order id no request is sent, and only the empty placeholder is visible.
        if (!TextUtils.isEmpty(orderId)) {
            requestOrderDetail();
        } else {
            showEmptyView();
        }
    }

    private void requestOrderDetail() {
        LoadingManager.getInstance().showLoading(this);
        orderPresenter.loadUnpayDetail(orderId);
    }

    /**
     * Used when orderType is 2: hides the goods list and fills the help panel with the farmer,
     * assist amount, time and number.
     */
    private void showHelpView(OrderDetailBean data) {
        llHelp.setVisibility(View.VISIBLE);
        rcyView.setVisibility(View.GONE);
        tvFarmer.setText(data.getFarmerName());
        tvAmount.setText(getString(R.string.rmb, data.getAssistAmount()));
        tvTime.setText(data.getOrderTime());
        tvNo.setText(data.getOrderNo());
    }

    @SuppressLint("StringFormatMatches")
    private void showGoodsView(OrderDetailBean data) {

        llHelp.setVisibility(View.GONE);
        rcyView.setVisibility(View.VISIBLE);
        // The list is set up again on every call and has pull-to-refresh and load-more turned off,
        // so the order shows as one fixed page.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(manager);
        rcyView.setRefreshEnabled(false);
        rcyView.setLoadMoreEnabled(false);
        rcyView.setRefreshProgressStyle(23);
        rcyView.setLoadingMoreProgressStyle(17);
        List<OrderGoods> list = new ArrayList<>();
        // Flattens the per-farmer groups into one goods list; each goods bean is given its group's
        // farmer id and name before it is added, so the adapter can show the farmer on every row.
        if (data.getListFarmer() != null && data.getListFarmer().size() > 0) {
            for (int i = 0; i < data.getListFarmer().size(); i++) {
                OrderFarmGoods item = data.getListFarmer().get(i);
                int id = item.getFarmerId();
                String name = item.getFarmerName();
                for (int j = 0; j < item.getListGoods().size(); j++) {
                    OrderGoods g = item.getListGoods().get(j);
                    g.setFarmerId(id);
                    g.setFarmerName(name);
                    list.add(g);
                }
            }
        }

        // The adapter is created here after the data arrives, so the header, footers and action
        // bar below belong to this adapter only.
        goodsAdapter = new OrderCartAdapter(this, list);
        rcyView.setAdapter(goodsAdapter);
        // Inflating against the recycler's parent without attaching lets the header take its
        // layout parameters while the adapter decides where it goes.
        View headView = getLayoutInflater().inflate(R.layout.address_yes_header, (ViewGroup) rcyView.getParent(), false);
        TextView tvName = headView.findViewById(R.id.tv_name);
        TextView tvAddress = headView.findViewById(R.id.tv_address);
        TextView tvTag = headView.findViewById(R.id.tv_tag);
        TextView tvPhone = headView.findViewById(R.id.tv_phone);
        tvName.setText(data.getConsigneeName() + "");
        tvPhone.setText(data.getConsigneemobile() + "");
        tvAddress.setText(data.getDetailAddr());
        if (data.getAddrStatus() == 1) {
        }
        goodsAdapter.addHeaderView(headView);
        View footerView = getLayoutInflater().inflate(R.layout.footer_order_details, (ViewGroup) rcyView.getParent(), false);
        // Adds up each farmer group's post fee into an int total of freight.
        int freightAmount = 0;
        if (data.getListFarmer() != null) {
            for (OrderFarmGoods item : data.getListFarmer()) {
                freightAmount += item.getPostFee();
            }
        }
        TextView tvPrice = footerView.findViewById(R.id.tv_amount);
        // goods amount without freight
        tvPrice.setText(getString(R.string.rmb, "" + (Float.parseFloat(data.getAmount()) - freightAmount)));
        TextView tvDeliverType = footerView.findViewById(R.id.tv_deliver);
        tvDeliverType.setText("到付");
        TextView tvDeliverPrice = footerView.findViewById(R.id.tv_pay);
        tvDeliverPrice.setText(getString(R.string.rmb, data.getPayAmount()));
        TextView tvCreateOn = footerView.findViewById(R.id.tv_createon);
        tvCreateOn.setText(data.getOrderTime());
        TextView tvOrderNo = footerView.findViewById(R.id.tv_order_no);
        tvOrderNo.setText(data.getOrderNo());
        View llPayWay = footerView.findViewById(R.id.ll_payway);
        // Pay method and pay time rows are hidden because the order has not been paid.
        llPayWay.setVisibility(View.GONE);
        View llPayTime = footerView.findViewById(R.id.ll_paytime);
        llPayTime.setVisibility(View.GONE);
        goodsAdapter.addFooterView(footerView);
        // The action bar is added as a second footer, so its pay and cancel buttons scroll with
        // the list.
        View bottomView = getLayoutInflater().inflate(R.layout.bottom_2_layout, (ViewGroup) rcyView.getParent(), false);
        TextView ok = bottomView.findViewById(R.id.tv_ok);
        TextView cancel = bottomView.findViewById(R.id.tv_cancel);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payOrder();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling from this bar first asks for confirmation and calls cancelOrder only
                // on the positive button, whereas the bound tvCancel view cancels at once through
                // onClick.
                LoadingManager.getInstance().showConfirmDialog(context, getString(R.string.cancel_order), "您是否要取消该订单？", "否", "是", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancelOrder();
                    }
                });
            }
        });
        goodsAdapter.addFooterView(bottomView);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the presenter here, and nulling it, keeps late responses from reaching a
        // destroyed screen and turns off payOrder and cancelOrder.
        if (orderPresenter != null) {
            orderPresenter.detachView();
            orderPresenter = null;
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
    public void showData(ObjModeBean obj) {
        LoadingManager.getInstance().dismissLoading();
        // A null wrapper only dismisses the loading overlay; a wrapper with null data shows the
        // empty view.
        if (obj != null) {
            OrderDetailBean beanList = (OrderDetailBean) obj.getData();
            if (beanList != null) {
                orderDetail = beanList;
                rlEmpty.setVisibility(View.GONE);
                // The order type decides the layout: 2 shows the help panel, any other value shows
                // the goods list.
                if (beanList.getOrderType() == 2) {
                    showHelpView(beanList);
                } else {
                    showGoodsView(beanList);
                }

            } else {
                showEmptyView();
            }
        }
    }

    private void showEmptyView() {
        llHelp.setVisibility(View.GONE);
        rcyView.setVisibility(View.GONE);
        rlEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean obj) {
        LoadingManager.getInstance().dismissLoading();
        // Code 1 carries the pay information: with it the user is sent to the payment screen and
        // this screen closes; without it an error toast is shown and the user stays here.
        if (code == 1) {//支付
            CreateOrderResult data = (CreateOrderResult) obj.getData();
            if (data != null) {
                Intent intent = new Intent(this, PayAcitivity.class);
                intent.putExtra("pay_info", data);
                startActivity(intent);
                CommonUtil.slideInFromRight(this);
                finish();
            } else {
                CommonUtil.showToastOnce(OrderUnpayDetailActivity.this, "获取支付信息出错！");
            }
        } else if (code == 2) {
            //取消成功
            CommonUtil.showToastOnce(OrderUnpayDetailActivity.this, "订单已取消");
            // Closing after a successful cancel takes the user back to the previous screen, which
            // does not show this order's new state.
            finish();
        }
    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        LoadingManager.getInstance().dismissLoading();
        // Any failed request, including pay and cancel, hides the order content and shows the
        // empty view with the server message.
        showEmptyView();
        CommonUtil.showToastOnce(this, msg);
    }

    @OnClick({R.id.back_img, R.id.tv_cancel, R.id.tv_ok})
    public void onClick(View view) {
        // Switches on the clicked view's id to pick the action; ids not listed here are ignored.
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.tv_cancel:
                cancelOrder();
                break;
            case R.id.tv_ok:
                payOrder();
                break;
        }
    }

    private void payOrder() {
        // Each request is skipped once the presenter is gone, so no loading overlay is shown
        // without a request that will dismiss it.
        if (orderPresenter != null) {
            LoadingManager.getInstance().showLoading(this);
            orderPresenter.loadPayInfo(orderId);
        }
    }

    private void cancelOrder() {
        // Sends the cancel request for the current order id; a success comes back through
        // loadDataOKWithCode with code 2.
        if (orderPresenter != null) {
            LoadingManager.getInstance().showLoading(this);
            orderPresenter.cancelOrder2(orderId);
        }
    }
}
