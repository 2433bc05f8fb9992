/*
 * Shows one unpicked order line. The order id comes from the launching intent, and
 * OrderUnpickDetailPresenter is asked for its pick details. The result comes back through the
 * IObjModeView callbacks and is shown as a one-item list with a growth header and an order-summary
 * footer. A loading indicator is shown before each request and dismissed in each callback. The pay
 * button opens ApplyPickActivity, and a RESULT_OK from that screen starts a fresh load that
 * rebuilds the list. A missing id, a bean with null data or a failed load shows the empty state
 * instead.
 */
package com.brarono.ebusiness.user.order;

import android.app.Activity;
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
import com.brarono.ebusiness.presenter.OrderUnpickDetailPresenter;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.been.OrderGoods;
import com.brarono.ebusiness.been.PickBean;
import com.brarono.ebusiness.user.uiadpter.OrderCartAdapter;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.LoadingManager;
import com.brarono.ebusiness.util.CommonUtil;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OrderUnpickDetailActivity extends TranSlucentActivity implements IObjModeView {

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
    @BindView(R.id.tv_pay)
    TextView tvPay;
    /**
     * Created in onCreate and detached in onDestroy. Its results arrive on this activity, which
     * acts as its IObjModeView.
     */
    private OrderUnpickDetailPresenter orderPresenter;
    private OrderCartAdapter goodsAdapter;
    private String orderId;
    /**
     * The last bean received in showData. It stays null until a load succeeds, and the pay button
     * and header click handlers read it.
     */
    private PickBean pickBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_unpay_layout);
        ButterKnife.bind(this);
        orderPresenter = new OrderUnpickDetailPresenter(this);
        // A missing or empty orderId skips the request and goes straight to the empty state.
        orderId = getIntent().getStringExtra("orderId");
        commonTitleText.setText(getString(R.string.order_detail));
        // Made visible up front; showEmptyState or showPickDetail later decide whether it stays
        // visible.
        tvPay.setVisibility(View.VISIBLE);
        tvPay.setText(getString(R.string.apply_pick));
        if (!TextUtils.isEmpty(orderId)) {
            loadOrderDetail();
        } else {
            showEmptyState();
        }
    }

    private void loadOrderDetail() {
        // Each request is paired with a dismissLoading in showData, loadDataOKWithCode or
        // loadDataFailureWithCode.
        LoadingManager.getInstance().showLoading(OrderUnpickDetailActivity.this);
        orderPresenter.loadUnpickDetail(orderId);
    }

    private void showPickDetail(PickBean pickBean) {
        llHelp.setVisibility(View.GONE);
        rcyView.setVisibility(View.VISIBLE);
        LinearLayoutManager mgr = new LinearLayoutManager(this);
        mgr.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(mgr);
        rcyView.setRefreshEnabled(false);
        rcyView.setLoadMoreEnabled(false);
        rcyView.setRefreshProgressStyle(23);//样式
        rcyView.setLoadingMoreProgressStyle(17);
        // The adapter gets a single OrderGoods, copied field by field from the bean with the goods
        // type fixed at 0, so the list holds exactly one item.
        List<OrderGoods> goodsList = new ArrayList<>();
        OrderGoods orderGoods = new OrderGoods();
        orderGoods.setFarmerId(pickBean.getFarmerId());
        orderGoods.setFarmerName(pickBean.getFarmerName());
        orderGoods.setGoodsId(pickBean.getGoodsId());
        orderGoods.setGoodsLogo(pickBean.getGoodsLogo());
        orderGoods.setGoodsName(pickBean.getGoodsName());
        orderGoods.setGoodsNumber(pickBean.getGoodsNumber());
        orderGoods.setGoodsPrice(pickBean.getGoodsPrice());
        orderGoods.setUnit(pickBean.getUnit());
        orderGoods.setGoodsType(0);
        goodsList.add(orderGoods);
        // A new adapter is created on every call, so a reload after ApplyPickActivity replaces the
        // old header and footer instead of stacking new ones.
        goodsAdapter = new OrderCartAdapter(OrderUnpickDetailActivity.this, goodsList);
        rcyView.setAdapter(goodsAdapter);
        // The list's parent is passed only for layout params, since attach is false. The view is
        // then added as the adapter's header.
        View growView = getLayoutInflater().inflate(R.layout.footer_growup, (ViewGroup) rcyView.getParent(), false);
        // Null grow days and null left days become an empty string. The left number is always
        // shown, turned into text by concatenation.
        goodsAdapter.addHeaderView(growView);
        ((TextView) growView.findViewById(R.id.tv_timelen)).setText(getString(R.string.grow_time, pickBean.getGrowDays() == null ? "" : pickBean.getGrowDays()));
        ((TextView) growView.findViewById(R.id.tv_timeleft)).setText(getString(R.string.left_days, pickBean.getLeftDays() == null ? "" : pickBean.getLeftDays()));
        ((TextView) growView.findViewById(R.id.tv_num)).setText(getString(R.string.left_num, pickBean.getLeftNumber() + ""));
        // These handlers read the pickBean field at click time, not the method parameter. Both are
        // the same bean, because showData sets the field before calling this method.
        growView.findViewById(R.id.rl_gorw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GrowUpActivity.class);
                intent.putExtra("order_id", orderId);
                intent.putExtra("good_id", OrderUnpickDetailActivity.this.pickBean.getGoodsId());
                intent.putExtra("farm_name", OrderUnpickDetailActivity.this.pickBean.getFarmerName());
                startActivity(intent);
                CommonUtil.slideInFromRight((Activity) context);
            }
        });
        growView.findViewById(R.id.tv_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PickHistoryActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("goodsId", OrderUnpickDetailActivity.this.pickBean.getGoodsId());
                startActivity(intent);
                CommonUtil.slideInFromRight((Activity) context);
            }
        });
        // The amount and paid fields both show goods price times goods number. For example, a
        // price of 5 and a number of 3 give 15, which is passed to R.string.rmb. The delivery text
        // is fixed, and CommonUtil maps the pay way to text.
        View orderView = getLayoutInflater().inflate(R.layout.footer_order_details, (ViewGroup) rcyView.getParent(), false);

        ((TextView) orderView.findViewById(R.id.tv_amount)).setText(getString(R.string.rmb, (pickBean.getGoodsPrice() * pickBean.getGoodsNumber()) + ""));
        ((TextView) orderView.findViewById(R.id.tv_pay)).setText(getString(R.string.rmb, (pickBean.getGoodsPrice() * pickBean.getGoodsNumber()) + ""));
        ((TextView) orderView.findViewById(R.id.tv_deliver)).setText("到付");
        ((TextView) orderView.findViewById(R.id.tv_createon)).setText(pickBean.getOrderTime());
        ((TextView) orderView.findViewById(R.id.tv_order_no)).setText(pickBean.getOrderNo());
        ((TextView) orderView.findViewById(R.id.tv_pay_type)).setText(CommonUtil.getPayWayText(pickBean.getPayWay()));
        ((TextView) orderView.findViewById(R.id.tv_pay_time)).setText(pickBean.getPayTime());
        goodsAdapter.addFooterView(orderView);
        // The apply-pick button stays only while some quantity is left. A left number of 0 hides
        // it, overriding the VISIBLE set in showData.
        if (pickBean.getLeftNumber() > 0) {
            tvPay.setVisibility(View.VISIBLE);
        } else {
            tvPay.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached and dropped so that this activity keeps no reference to it
        // after destruction.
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
    public void showData(ObjModeBean objModeBean) {
        // A null objModeBean only dismisses the loader and leaves the screen unchanged. A bean
        // whose data is null shows the empty state.
        LoadingManager.getInstance().dismissLoading();
        if (objModeBean != null) {
            // The cast expects the data to be a PickBean; data of any other type throws a
            // ClassCastException.
            PickBean pickBean = (PickBean) objModeBean.getData();
            if (pickBean != null) {
                this.pickBean = pickBean;
                rlEmpty.setVisibility(View.GONE);
                tvPay.setVisibility(View.VISIBLE);
                showPickDetail(pickBean);
            } else {
                showEmptyState();
            }
        }
    }

    /**
     * Hides the list, the help area and the apply button, leaving only the empty view. It is used
     * for a missing id, null data and failed loads.
     */
    private void showEmptyState() {
        llHelp.setVisibility(View.GONE);
        rcyView.setVisibility(View.GONE);
        tvPay.setVisibility(View.GONE);
        rlEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Only closes the loader; results reported through this path do not change the screen.
     */
    @Override
    public void loadDataOKWithCode(int code, ObjModeBean objModeBean) {
        LoadingManager.getInstance().dismissLoading();
    }

    @Override
    public void loadDataFailureWithCode(int code, String error) {
        LoadingManager.getInstance().dismissLoading();
        showEmptyState();
        CommonUtil.showToastOnce(this, error);
    }

    @OnClick({R.id.back_img, R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            // Ignored until a bean has loaded, so a tap during the first load does nothing.
            case R.id.tv_pay:
                if (pickBean == null) {
                    break;
                }
                Intent intent = new Intent(this, ApplyPickActivity.class);
                intent.putExtra("left_num", pickBean.getLeftNumber());
                intent.putExtra("orderId", orderId);
                intent.putExtra("goodsId", pickBean.getGoodsId());
                // Request code 101 must match the check in onActivityResult. The remaining
                // quantity is passed as left_num.
                startActivityForResult(intent, 101);
                CommonUtil.slideInFromRight(OrderUnpickDetailActivity.this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK on request 101 reloads; a cancelled apply screen leaves the current
        // details in place.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            loadOrderDetail();
        }
    }
}
