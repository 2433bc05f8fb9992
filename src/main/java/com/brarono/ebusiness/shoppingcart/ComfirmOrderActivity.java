/*
 * Shows the order confirmation page for the cart items passed in the intent. A header row shows
 * the shipping address, a footer shows the goods fee and the delivery fee, and the bottom bar
 * shows the total. On creation the presenter loads the member's addresses, and showData fills the
 * header with the default address. Tapping the header opens the address chooser, whose result
 * comes back through onActivityResult with request code 1. Pay builds an order map for
 * presenter.createOrder, and a successful result opens PayAcitivity. addressId is the state shared
 * across these steps, and it must be set before submitOrder sends anything.
 */
package com.brarono.ebusiness.shoppingcart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.presenter.ConfirmOrderPresenter;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.been.AdrrBean;
import com.brarono.ebusiness.been.CreateOrderResult;
import com.brarono.ebusiness.been.GoodOrderBean;
import com.brarono.ebusiness.been.ShoppingCartBean;
import com.brarono.ebusiness.been.SignInfo;
import com.brarono.ebusiness.shoppingcart.adapter.OrderCartAdapter;
import com.brarono.ebusiness.user.ChooseAdrrListActivity;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.LoadingManager;
import com.brarono.ebusiness.util.CommonUtil;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 确认订单
 */
public class ComfirmOrderActivity extends TranSlucentActivity implements IObjModeView {

    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rcy_view)
    SuperRecyclerView rcyView;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    private OrderCartAdapter adapter;
    private List<ShoppingCartBean> cartList;
    private ConfirmOrderPresenter presenter;
    ImageView arrowImg;
    TextView nameText, phoneText, tagText, addressText, addText;
    private String addressId;
    private String groupId;
    private static final int REQUEST_PAY = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        // Binding has to come after setContentView because the views are looked up in the inflated
        // layout. The presenter has to exist before loadData.
        ButterKnife.bind(this);
        presenter = new ConfirmOrderPresenter(this);
        // initView and the fee methods iterate cartList, so the "shopping_list" extra must be
        // present, or they throw NullPointerException.
        cartList = (List<ShoppingCartBean>) getIntent().getSerializableExtra("shopping_list");
        groupId = getIntent().getStringExtra("groupid");
        initView();
        loadData();
    }

    /**
     * 初始化view
     */
    private void initView() {
        commonTitleText.setText("确认订单");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(layoutManager);
        rcyView.setRefreshEnabled(false);
        rcyView.setLoadMoreEnabled(false);
        rcyView.setRefreshProgressStyle(23);
        rcyView.setLoadingMoreProgressStyle(17);
        adapter = new OrderCartAdapter(this, cartList);
        rcyView.setAdapter(adapter);
        // The parent is passed only to get layout params. attachToRoot is false because the
        // adapter places the header itself.
        View headerView = getLayoutInflater().inflate(R.layout.address_header, (ViewGroup) rcyView.getParent(), false);
        arrowImg = (ImageView) headerView.findViewById(R.id.iv_right);
        nameText = (TextView) headerView.findViewById(R.id.tv_name);
        tagText = (TextView) headerView.findViewById(R.id.tv_tag);
        addressText = (TextView) headerView.findViewById(R.id.tv_address);
        addText = (TextView) headerView.findViewById(R.id.tv_add);
        phoneText = (TextView) headerView.findViewById(R.id.tv_phone);
        // The chooser receives the current addressId, which is null until an address has been
        // shown. Request code 1 is the one onActivityResult matches.
        headerView.findViewById(R.id.rl_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent newIntent = new Intent(context, ChooseAdrrListActivity.class);
                newIntent.putExtra("selAddrId", addressId);
                startActivityForResult(newIntent,1);
                CommonUtil.slideInFromRight((Activity) context);
            }
        });
        // Until an address arrives, the header shows only the add prompt.
        addText.setVisibility(View.VISIBLE);
        arrowImg.setVisibility(View.GONE);
        nameText.setVisibility(View.GONE);
        tagText.setVisibility(View.GONE);
        addressText.setVisibility(View.GONE);
        adapter.addHeaderView(headerView);
        View footerView = getLayoutInflater().inflate(R.layout.footer_order_fee, (ViewGroup) rcyView.getParent(), false);
        TextView goodFee = (TextView) footerView.findViewById(R.id.tv_amount);
        TextView deliveryFee = (TextView) footerView.findViewById(R.id.tv_pay);
        // The fees are computed once from cartList when the view is set up. For example, 2 items
        // at 2.5 plus 1 item at 10 give a goods fee of 15; with delivery fees of 8 and 3, the
        // total is 26.
        float goodTotal = getTotalFee();
        goodFee.setText(getString(R.string.rmb, "" + getGoodFee() + "元"));
        deliveryFee.setText(getString(R.string.rmb, "" + getPostFee2() + "元"));
        // Html.fromHtml colours the label and the amount separately within one TextView.
        tvTotal.setText(Html.fromHtml("<font color=\"#666666\">合计：</font>" + "<font color=\"#ff8800\">" + getString(R.string.rmb, "" + goodTotal)
                + "</font>"));

    }

    /**
     * 计算商品金额与运费的合计
     */
    private float getTotalFee() {
        // The delivery fee is added as a double and cast back to float, so the sum can round at
        // float precision.
        float goodFee = getGoodFee();
        double postFee = getPostFee2();
        Log.d("运费合计：", postFee + "");
        return (float) (goodFee + postFee);
    }

    /**
     * 商品金额（不含运费）
     */
    private float getGoodFee() {
        float goodFee = 0;
        // Each item adds its current price times its quantity. An empty list gives 0.
        for (ShoppingCartBean cartBean : cartList) {
            goodFee += cartBean.getCur_price() * cartBean.getNumber();
        }
        return goodFee;
    }

    /**
     * 同一供货方的商品取最大运费，再将各供货方的运费累加
     */
    private float getPostFee2() {
        // Items are grouped by farmer name, and each name maps to the highest delivery fee seen
        // for it so far.
        Map<String, Float> map = new HashMap<>();
        for (int i = 0; i < cartList.size(); i++) {
            if (map.containsKey(cartList.get(i).getFarmer_name())) {
                // postFee is a string. A value that is not a number makes parseFloat throw
                // NumberFormatException and stops the fee calculation.
                if (map.get(cartList.get(i).getFarmer_name()) < Float.parseFloat(cartList.get(i).getPostFee())) {
                    map.put(cartList.get(i).getFarmer_name(), Float.parseFloat(cartList.get(i).getPostFee()));
                }
            } else {
                map.put(cartList.get(i).getFarmer_name(), Float.parseFloat(cartList.get(i).getPostFee()));
            }
        }
        float postFee = 0;
        Set<String> namesKeySet = map.keySet();
        // Example: farmer X with fees "5" and "8" and farmer Y with "3" keep 8 and 3, giving 11.
        for (String key : namesKeySet) {
            postFee += map.get(key);
        }
        return postFee;
    }
    /**
     * 展示选中地址
     */
    private void showAddress(AdrrBean addressBean) {
        // Storing the id here is what lets submitOrder proceed, and it is also what is sent to the
        // chooser as the current selection.
        addressId = addressBean.getAddressId();
        addText.setVisibility(View.GONE);
        arrowImg.setVisibility(View.VISIBLE);
        nameText.setVisibility(View.VISIBLE);
        addressText.setVisibility(View.VISIBLE);
        nameText.setText("" + addressBean.getConsigneeName());
        phoneText.setText("" + addressBean.getConsigneeMobile());
        tagText.setVisibility(View.VISIBLE);
        // The tag is shown only for an address with status 1, which showData treats as the
        // default.
        if (addressBean.getAddrStatus() != 1) {
            tagText.setVisibility(View.GONE);
        }
        // The selected region and the detail address are joined with no separator.
        addressText.setText(addressBean.getSelectAddr() + addressBean.getDetailAddr());
    }

    /**
     * 加载地址数据
     */
    private void loadData() {
        // Without sign-in info, no request is sent and no loading is shown, so the header stays in
        // its add state.
        SignInfo signInfo = CommonUtil.findSignInfoInUse();
        if (signInfo != null) {
            presenter.loadAddressList(signInfo.getMemberId());
            LoadingManager.getInstance().showLoading(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
    public void showData(ObjModeBean beanData) {
        // The loading indicator shown in loadData is dismissed here whether or not any address
        // comes back.
        LoadingManager.getInstance().dismissLoading();
        if (beanData != null) {
            List<AdrrBean> addr = (List<AdrrBean>) beanData.getData();
            if (addr != null && addr.size() > 0) {
                for (AdrrBean address : addr) {
                    // Only the first default address is shown. If there is none, the header keeps
                    // the add prompt and addressId stays empty.
                    if (address.getAddrStatus() == 1) {// 默认地址
                        showAddress(address);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void loadDataOKWithCode(int reqCode, ObjModeBean beanData){
        LoadingManager.getInstance().dismissLoading();
        if(beanData != null){
            CreateOrderResult result = (CreateOrderResult) beanData.getData();
            if(result != null){
                Intent updateIntent = new Intent(this, PayAcitivity.class);
                updateIntent.putExtra("pay_info", result);
                updateIntent.putExtra("groupid", groupId);
                startActivityForResult(updateIntent, REQUEST_PAY);
                CommonUtil.slideInFromRight(this);
                // Finishing closes this screen, so going back from the payment screen does not
                // return here.
                finish();
            }
        }
    }

    @Override
    public void loadDataFailureWithCode(int reqCode, String msg) {
        LoadingManager.getInstance().dismissLoading();
        // Failures from either presenter request end here: the loading indicator is removed and
        // the message is shown as a toast.
        CommonUtil.showToastOnce(this, msg);
    }

    @OnClick({R.id.back_img, R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                this.onBackPressed();
                break;
            case R.id.tv_pay:
                submitOrder();
                break;
        }
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        SignInfo info = CommonUtil.findSignInfoInUse();
        // The address is checked before sign-in, so a signed-out user with no address sees the
        // address toast first. The login screen opens only once an address exists.
        if(TextUtils.isEmpty(addressId)){
            CommonUtil.showToastOnce(this, "请选择收货地址！");
        }else if(info != null){
            List<GoodOrderBean> goodOrderBeans = new ArrayList<>();
            // Each cart item becomes one order line holding the goods id and its quantity as a
            // string.
            for (ShoppingCartBean cartBean : cartList) {
                GoodOrderBean orderBean = new GoodOrderBean();
                orderBean.setGdid(cartBean.getGoods_id());
                orderBean.setNumber("" + cartBean.getNumber());
                goodOrderBeans.add(orderBean);
            }
            Map<String, Object> orderInfo = new HashMap<>();
            orderInfo.put("orderType", "0");
            orderInfo.put("memberId", info.getMemberId());
            orderInfo.put("addressId", addressId);
            orderInfo.put("goods", goodOrderBeans);
            presenter.createOrder(orderInfo);
            // The loading indicator is dismissed in loadDataOKWithCode or in
            // loadDataFailureWithCode.
            LoadingManager.getInstance().showLoading(this);
        }else{
            CommonUtil.toLogin(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择地址结果
        if(requestCode == 1 && resultCode == RESULT_OK && data != null){
            AdrrBean bean = data.getParcelableExtra("selAddress");
            if(bean != null){
                showAddress(bean);
            }
        }
    }
}
