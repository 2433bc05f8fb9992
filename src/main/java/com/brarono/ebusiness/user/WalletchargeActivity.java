/*
 * Lets a signed-in member top up a wallet by entering an amount and choosing WeChat or Alipay, in
 * a chain of calls through WalletChargePresenter. Tapping pay calls loadChargeInfo. showData then
 * receives the charge order, records payType from the checked radio button and calls payOrder3.
 * loadDataOKWithCode with code 100 passes the returned sign to the Alipay or WeChat helper. The
 * payment outcome arrives through onAliPayResult or an EventBus PayResultEvent, and on success
 * reportPaySuccess sends the order id through notifyPaySuccess. A code 111 response opens
 * PayResultActivity and finishes this screen. chargeInfo and payType are shared across these
 * callbacks, so each step relies on the previous one having run.
 */
package com.brarono.ebusiness.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.pay.AliPayHelper;
import com.brarono.ebusiness.pay.WechatPayHelper;
import com.brarono.ebusiness.presenter.WalletChargePresenter;
import com.brarono.ebusiness.been.PayResultEvent;
import com.brarono.ebusiness.been.SignBean;
import com.brarono.ebusiness.been.SignInfo;
import com.brarono.ebusiness.shoppingcart.PayResultActivity;
import com.brarono.ebusiness.util.LoadingManager;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.util.bean.Chargeinfo;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WalletchargeActivity extends AppCompatActivity implements AliPayHelper.AliPayCallback, IObjModeView {
    /**
     * Compared against both the Alipay retCode and PayResultEvent.getPayResult().
     */
    public final static int PAY_RESULT_CODE_SUCCESS = 0;
    public final static int PAY_RESULT_CODE_FAIL = -1;
    public final static int PAY_RESULT_CODE_CANCEL = -2;

    Unbinder unbinder;
    @BindView(R.id.back_txt)
    TextView backTxt;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.groupinfo)
    TextView groupinfo;
    @BindView(R.id.title_head)
    RelativeLayout titleHead;
    @BindView(R.id.tv_wechat)
    RadioButton tvWechat;
    @BindView(R.id.tv_ali)
    RadioButton tvAli;
    @BindView(R.id.ll_pay_group)
    RadioGroup llPayGroup;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.paunum)
    EditText paunum;
    private WalletChargePresenter presenter;
    Chargeinfo chargeInfo;
    /**
     * Stays -1 until showData sets it: 0 means WeChat and 1 means Alipay. If neither button is
     * checked, it keeps its previous value.
     */
    private int payType = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_walletcharge);
        // Kept so onDestroy can release the view bindings.
        unbinder=ButterKnife.bind(this);
        backTxt.setVisibility(View.VISIBLE);
        backImg.setVisibility(View.GONE);
        presenter = new WalletChargePresenter(this);
        commonTitleText.setText("钱包充值");

        // Registration is needed for onWechatPayResult to receive PayResultEvent. It is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(unbinder!=null){
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }
    @OnClick({R.id.back_txt, R.id.tv_pay})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.back_txt:
                onBackPressed();
                break;
            case R.id.tv_wechat:
                tvWechat.setChecked(true);
                tvAli.setChecked(false);
                break;
            case R.id.tv_ali:
                tvAli.setChecked(true);
                tvWechat.setChecked(false);
                break;
            case R.id.tv_pay:

                // Without a member in use, the tap does nothing.
                SignInfo signInfo = CommonUtil.findSignInfoInUse();
                if (signInfo != null) {
                    if (presenter != null) {
                        // Only emptiness is checked here; the text goes to the presenter exactly
                        // as typed.
                        if(TextUtils.isEmpty(paunum.getText().toString())){
                            CommonUtil.showToastOnce(this,"请输入充值金额");
                            break;
                        }
                        presenter.loadChargeInfo("3",signInfo.getMemberId(),paunum.getText().toString());

                    }
                }
                break;
        }
    }

    @Override
    public void showData(ObjModeBean dataBean) {
        // The cast assumes the presenter delivers a Chargeinfo payload for this request.
        if (dataBean != null && dataBean.getData() != null) {
            chargeInfo = (Chargeinfo) dataBean.getData();
            if (tvWechat.isChecked()) {

                payType = 0;
            } else if (tvAli.isChecked()) {
                payType = 1;
            }
            // payType is sent as a string. For example, WeChat checked gives payOrder3(orid, "0").
            presenter.payOrder3(chargeInfo.getOrid(), payType + "");

        }
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean dataBean) {
        // Code 100 carries the payment signature. Alipay reads getSign, WeChat reads getPay_sign,
        // and payType -1 matches neither branch.
        if (code == 100 && dataBean != null) {
            SignBean data = (SignBean) dataBean.getData();
            if (payType == 1) {
                //支付宝支付
                AliPayHelper aliPayHelper = new AliPayHelper(this, this);

                aliPayHelper.pay(data.getSign());
            } else if (payType== 0) {
                //微信支付
                WechatPayHelper wechatPayHelper = new WechatPayHelper(this);
                // WeChat payment is attempted only when the app is installed; otherwise the user
                // sees a toast.
                if (wechatPayHelper.isWechatInstalled()) {
                    wechatPayHelper.pay(data.getPay_sign());
                } else {
                    CommonUtil.showToastOnce(getApplicationContext(), "请先安装微信");
                }
            }
        }else if (code == 111) {
            // Code 111 marks the charge as complete. This screen returns RESULT_OK, opens the
            // result page with order_type 1 and closes.
            setResult(RESULT_OK, getIntent());
            Intent intent1 = new Intent(WalletchargeActivity.this, PayResultActivity.class);
            intent1.putExtra("order_type",1);
            startActivity(intent1);
            CommonUtil.slideInFromRight(this);
            finish();
        }
    }

    @Override
    public void loadDataFailureWithCode(int code, String errorTips) {
        // Dismisses any loading dialog, including the one shown by reportPaySuccess. An empty
        // error text falls back to a generic failure message.
        LoadingManager.getInstance().dismissLoading();
        CommonUtil.showToastOnce(this, TextUtils.isEmpty(errorTips) ? "支付失败" : errorTips);
    }

    @Override
    public void onAliPayResult(int retCode) {
        // Any code other than 0 or -1, not only -2, is reported as a cancellation.
        if (retCode == PAY_RESULT_CODE_SUCCESS) {
            //支付成功
            Map map = new HashMap();
            CommonUtil.showToastOnce(this, "支付成功");
            reportPaySuccess();

        } else if (retCode == PAY_RESULT_CODE_FAIL) {
            CommonUtil.showToastOnce(this, "支付失败");
        } else {
            CommonUtil.showToastOnce(this, "支付取消");
        }
    }
    @Subscribe
    public void onWechatPayResult(PayResultEvent event) {
        // Applies the same three-way mapping to the WeChat result delivered over EventBus.
        if (event.getPayResult() == PAY_RESULT_CODE_SUCCESS) {
            CommonUtil.showToastOnce(this, "支付成功");
            reportPaySuccess();
        } else if (event.getPayResult() == PAY_RESULT_CODE_FAIL) {
            CommonUtil.showToastOnce(this, "支付失败");
        } else {
            CommonUtil.showToastOnce(this, "支付取消");
        }
    }
    /**
     * Depends on chargeInfo having been set by showData, since the order id comes from it.
     */
    private void  reportPaySuccess(){
        LoadingManager.getInstance().showLoading(this);
        Map<String,String> map=new HashMap();
        map.put("orid",chargeInfo.getOrid());
        presenter.notifyPaySuccess(map);
    }
}
