/*
 * Shows the checkout screen for an order passed in as the "pay_info" extra and pays for it. The
 * user picks WeChat, Alipay or wallet, and the choice is sent through PayPresenter. onCreate reads
 * the extras, asks for the wallet balance and lays out the cash and farmer sections. A tv_pay
 * click sets payType and calls submitOrder. The presenter answers in showData, which starts Alipay
 * or WeChat or goes straight to PayResultActivity. Success from either SDK calls queryOrderStatus,
 * and a code 100 reply in loadDataOKWithCode opens the result page. The EventBus registration
 * lasts from onCreate to onDestroy.
 */
package com.brarono.ebusiness.shoppingcart;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.pay.AliPayHelper;
import com.brarono.ebusiness.pay.WechatPayHelper;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.been.CreateOrderResult;
import com.brarono.ebusiness.been.PayFarmerList;
import com.brarono.ebusiness.been.PayResultEvent;
import com.brarono.ebusiness.been.SignBean;
import com.brarono.ebusiness.been.SignInfo;
import com.brarono.ebusiness.presenter.PayPresenter;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.util.LoadingManager;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.WalletInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Alipay reports back through onAliPayResult. The presenter reports back through showData,
 * loadDataOKWithCode and loadDataFailureWithCode. WeChat reports back through an EventBus event.
 */
public class PayAcitivity extends TranSlucentActivity implements AliPayHelper.AliPayCallback, IObjModeView {


    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.tv_aount)
    TextView tvAount;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    @BindView(R.id.ll_farmers)
    LinearLayout llFarmers;
    @BindView(R.id.ll_bangfu)
    LinearLayout llBangfu;
    /**
     * These radio buttons are also checked and unchecked by hand in onClick, in addition to any
     * grouping the layout applies.
     */
    @BindView(R.id.tv_wechat)
    RadioButton tvWechat;
    @BindView(R.id.tv_ali)
    RadioButton tvAli;
    @BindView(R.id.tv_cash_aount)
    TextView tvCashAount;
    @BindView(R.id.ll_cash)
    LinearLayout llCash;

    @BindView(R.id.tv_cash_title)
    TextView tvCashTitle;
    private PayPresenter payPresenter;

    /**
     * Compared with PayResultEvent.getPayResult. Only SUCCESS and FAIL are tested directly, and
     * every other value, CANCEL included, takes the cancel branch.
     */
    public static final int PAY_RESULT_CODE_SUCCESS = 0;
    public static final int PAY_RESULT_CODE_FAIL = -1;
    public static final int PAY_RESULT_CODE_CANCEL = -2;
    /**
     * Null when the "pay_info" extra is missing. showPayInfo then disables tvPay, so submitOrder
     * is never reached without an order.
     */
    private CreateOrderResult orderResult;
    private int payState;
    private String groupId;//群组id
    @BindView(R.id.ll_pay_group)
    RadioGroup llPayGroup;
    @BindView(R.id.tv_wallet)
    RadioButton tvWallet;
    @BindView(R.id.walletnum)
    TextView walletnum;
    /**
     * 1 and 3 are Alipay and 2 and 4 are WeChat. 3 and 4 are used when the order also has farmer
     * items, and 0 when there is nothing to pay in cash. Each pay click starts it again from -1.
     */
    private int payType = -1;//1、3 支付宝  2、4 微信  其他 直接跳转结果页
    /**
     * Set only in showPayInfo. Together they choose which branch of the tv_pay click runs.
     */
    private boolean hasCash = false;
    private boolean hasFarmers = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Must run before showPayInfo touches any bound field. Registering makes onWechatPayResult
        // receive PayResultEvent posts.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        payPresenter = new PayPresenter(this);
        orderResult = getIntent().getParcelableExtra("pay_info");
        groupId = getIntent().getStringExtra("groupid");
        // The balance is requested only when sign-in info exists. The reply arrives in
        // loadDataOKWithCode with code 3 and fills walletnum.
        SignInfo signInfoInUse = CommonUtil.findSignInfoInUse();
        if (signInfoInUse != null) {
            payPresenter.loadWalletInfo(signInfoInUse.getMemberId());
        }
        showPayInfo();

    }

    private void showPayInfo() {
        commonTitleText.setText(getString(R.string.choose_pay));
        if (orderResult != null) {
            tvAount.setText(getString(R.string.rmb, orderResult.getAmount()));
            tvPay.setText("¥" + orderResult.getAmount() + "去支付");

            tvPay.setEnabled(true);
            // The amount string is parsed as a float: "0.00" gives 0 and hides the cash section,
            // and "12.5" shows it. A non-numeric amount makes Float.valueOf throw
            // NumberFormatException.
            if (Float.valueOf(orderResult.getAmount()) > 0) {
                hasCash = true;
                //需要现金支付
                llCash.setVisibility(View.VISIBLE);
                tvCashTitle.setVisibility(View.VISIBLE);
                llPayGroup.setVisibility(View.VISIBLE);

            } else {
                llCash.setVisibility(View.GONE);
                tvCashTitle.setVisibility(View.GONE);
                llPayGroup.setVisibility(View.GONE);
                hasCash = false;
            }

            // This runs after the cash branch, so with no farmers llCash ends up hidden even when
            // hasCash is true.
            if (orderResult.getFarmerslist() != null && orderResult.getFarmerslist().size() > 0) {
                hasFarmers = true;
                addFarmerViews(orderResult.getFarmerslist());
            } else {
                hasFarmers = false;
                llBangfu.setVisibility(View.GONE);
                llCash.setVisibility(View.GONE);
            }

        } else {
            tvPay.setEnabled(false);
        }


    }

    /**
     * Appends one row per farmer to llFarmers. If farmeramount is at least payamount, for example
     * 50 against 30, the row uses farm_pay_1 with both amounts. Otherwise, for example 20 against
     * 30, it uses farm_pay_2 with farmeramount alone.
     */
    private void addFarmerViews(List<PayFarmerList> list) {
        if (list != null && list.size() > 0) {
            llBangfu.setVisibility(View.GONE);
            tvCashAount.setText(getString(R.string.rmb, orderResult.getAmount()));
            View view;
            for (int i = 0; i < list.size(); i++) {
                // Inflating with a null parent means any layout_ attributes on the item root are
                // not applied, and addView gives the row default layout params.
                view = getLayoutInflater().inflate(R.layout.fuping_pay_item, null, false);
                TextView tv_farm = (TextView) view.findViewById(R.id.tv_farm);
                TextView tv_fee = (TextView) view.findViewById(R.id.tv_fee);
                TextView tv_detail = (TextView) view.findViewById(R.id.tv_detail);
                tv_farm.setText(list.get(i).getFarmername());
                tv_fee.setText(getString(R.string.rmb, list.get(i).getPayamount()));
                if (Float.valueOf(list.get(i).getFarmeramount()) >= Float.valueOf(list.get(i).getPayamount())) {
                    tv_detail.setText(getString(R.string.farm_pay_1, list.get(i).getFarmeramount(), list.get(i).getPayamount()));
                } else {
                    tv_detail.setText(getString(R.string.farm_pay_2, list.get(i).getFarmeramount()));
                }
                llFarmers.addView(view);
            }
        } else {
            llBangfu.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate. Without it, EventBus keeps a reference to the
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @OnClick({R.id.back_img, R.id.tv_pay, R.id.tv_wechat, R.id.tv_ali,R.id.tv_wallet})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.tv_pay:
                //支付
                payType = -1;
                if (hasCash && hasFarmers) {
                    //现金支付+帮扶
                    if (tvWechat.isChecked()) {
                        payType = 4;
                    } else if (tvAli.isChecked()) {
                        payType = 3;
                    }
                    submitOrder();
                } else if (hasCash && !hasFarmers) {


                    if (tvWechat.isChecked()) {
                        payType = 2;
                    } else if (tvAli.isChecked()) {
                        payType = 1;
                    }
                    submitOrder();
                } else if (!hasCash && hasFarmers) {
                    payType = 0;
                    submitOrder();

                }


                break;
            case R.id.tv_wechat:
                //微信支付
                tvWechat.setChecked(true);
                tvAli.setChecked(false);
                break;
            case R.id.tv_ali:
                //支付宝
                tvAli.setChecked(true);
                tvWechat.setChecked(false);
                break;
            case R.id.tv_wallet:
                //选择钱包
                tvWallet.setChecked(true);
                tvWechat.setChecked(false);
                tvAli.setChecked(false);
                break;

        }
    }

    @Override
    public void showData(ObjModeBean bean) {
        LoadingManager.getInstance().dismissLoading();
        if (bean != null) {
            // The presenter's payOrder2 reply is assumed to carry a SignBean. Alipay takes its
            // sign, and WeChat takes its pay_sign.
            SignBean data = (SignBean) bean.getData();
            // Values 1 and 3 start Alipay and 2 and 4 start WeChat. Any other value, 0 or -1,
            // skips third-party payment.
            if (payType == 1 || payType == 3) {
                //支付宝支付
                new AliPayHelper(this, this).pay(data.getSign());
            } else if (payType == 2 || payType == 4) {
                //微信支付
                new WechatPayHelper(this).pay(data.getPay_sign());
            } else {
                //无需第三方支付，直接跳转结果页
                Intent intent = new Intent(PayAcitivity.this, PayResultActivity.class);
                intent.putExtra("pay_info", orderResult);
                intent.putExtra("groupid", groupId);
                startActivity(intent);
                CommonUtil.slideInFromRight(PayAcitivity.this);
                finish();
            }
        }

    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean bean) {
        LoadingManager.getInstance().dismissLoading();
        // Code 100 is the reply to queryOrderStatus, and code 3 is the wallet balance. They are
        // tested separately, so one reply triggers at most one of the two actions.
        if (code == 100) {
            //支付成功
            setResult(RESULT_OK, getIntent());
            Intent intent = new Intent(PayAcitivity.this, PayResultActivity.class);
            Log.d("intent群组id:", String.valueOf(this.orderResult.getGroupid()));
            intent.putExtra("pay_info", orderResult);
            intent.putExtra("groupid", groupId);
            startActivity(intent);
            CommonUtil.slideInFromRight(PayAcitivity.this);
            finish();
        }
        if (code == 3) {
            WalletInfo data = (WalletInfo) bean.getData();
            walletnum.setText(data.getBalance() + "");
        }

    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        LoadingManager.getInstance().dismissLoading();
        CommonUtil.showToastOnce(PayAcitivity.this, msg);

    }

    /*  提交支付*/
    private void submitOrder() {
        LoadingManager.getInstance().showLoading(this);
        Map<String, Object> map = new HashMap<>();
        map.put("orid", orderResult.getOrid());
        // The server's numbering differs from the payType field: WeChat sends 0, Alipay sends 1,
        // and anything else, wallet or nothing checked, sends 2.
        map.put("payType", tvWechat.isChecked() ? 0 : (tvAli.isChecked() ? 1 : 2));
        payPresenter.payOrder2(map);

    }

    /*  获取订单状态*/
    private void queryOrderStatus() {
        // Called only after an SDK reports success. The presenter's reply comes back through
        // loadDataOKWithCode.
        LoadingManager.getInstance().showLoading(this);
        Map<String, String> map = new HashMap<>();
        map.put("orid", orderResult.getOrid());
        payPresenter.paySuccess(map);
    }

    @Override
    public void onAliPayResult(int code) {
        // Code 0 is success and triggers the status query, and -1 is failure. Any other code is
        // treated as a cancel, and only a toast is shown.
        if (code == 0) {
            //支付成功
            new HashMap<>();
            CommonUtil.showToastOnce(this, "支付成功");
            queryOrderStatus();

        } else if (code == -1) {
            //支付失败
            CommonUtil.showToastOnce(this, "支付失败");
        } else {
            //支付取消
            CommonUtil.showToastOnce(this, "支付取消");
        }
    }

    /**
     * 微信支付回调
     *
     * @param event
     */
    @Subscribe
    public void onWechatPayResult(PayResultEvent event) {
        // Same handling as the Alipay result. Only success leads on to queryOrderStatus, and
        // failure or cancel leaves the user on this screen to try again.
        if (event.getPayResult() == PAY_RESULT_CODE_SUCCESS) {
            //支付成功
            CommonUtil.showToastOnce(PayAcitivity.this, "支付成功");
            queryOrderStatus();

        } else if (event.getPayResult() == PAY_RESULT_CODE_FAIL) {
            //支付失败
            CommonUtil.showToastOnce(PayAcitivity.this, "支付失败");
        } else {
            //支付取消
            CommonUtil.showToastOnce(PayAcitivity.this, "支付取消");
        }
    }
}
