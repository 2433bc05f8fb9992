/*
 * Runs the sign-up screen: the user enters an 11-character mobile number, asks for a verification
 * code, then submits the code, a password and its confirmation. onClick validates the input and
 * hands request maps to a RegisterPresenter created in onCreate, showing a shared loading
 * indicator. The presenter answers through the IObjModeView callbacks: loadDataOKWithCode reports
 * the code request, showData reports registration, and loadDataFailureWithCode handles failures. A
 * 60-second CountDownTimer, shared by onClick, the callbacks and onDestroy, keeps the code button
 * locked while it runs, and resetAuthCode unlocks it.
 */
package com.brarono.ebusiness.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.presenter.RegisterPresenter;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.util.LoadingManager;
import com.brarono.ebusiness.util.NetworkUtils;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册
 */
public class RegisterActivity extends TranSlucentActivity implements IObjModeView{

    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.tv_auth_code)
    TextView tvAuthCode;
    @BindView(R.id.edt_auth_code)
    EditText edtAuthCode;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.btn_register)
    Button btnRegister;

    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.title_head)
    RelativeLayout titleHead;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.edt_password_confirm)
    EditText edtPasswordConfirm;


    /**
     * Created in onCreate after binding and detached in onDestroy; both requests in onClick go
     * through it.
     */
    private RegisterPresenter registerPresenter;

    /**
     * 默认获取验证码倒计时60秒
     */
    private CountDownTimer countDownTimer = new CountDownTimer(1000*60,1000){

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction of a second; for example, 42750 ms left shows
            // 42秒.
            tvAuthCode.setText((millisUntilFinished / 1000) + "秒");
        }

        @Override
        public void onFinish() {
            // When the timer runs out, the code button is enabled again; a failed request stops
            // the timer early through loadDataFailureWithCode instead.
            resetAuthCode();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        registerPresenter = new RegisterPresenter(this);

        commonTitleText.setText("注册账号");
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops any further ticks from writing to tvAuthCode once the screen is gone;
        // the presenter is then detached before the base class tears down.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        if(registerPresenter!=null){
            registerPresenter.detachView();
        }
        super.onDestroy();
    }

    @OnClick({R.id.back_img,R.id.tv_auth_code,R.id.btn_register,R.id.tv_login})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.tv_auth_code://获取验证码
                // The number is checked only for being empty and for its length after trimming, so
                // any 11 characters pass: "13800000000" is sent, while "1380000000" shows the
                // correct-mobile hint.
                String phone = edtMobile.getText().toString().trim();
                if (TextUtils.isEmpty(phone)){
                    CommonUtil.showShortToast(this, R.string.hint_mobile);
                }else {
                    if (!(phone.length()==11)) {
                        CommonUtil.showShortToast(this, R.string.hint_correct_mobile);
                    } else {
                        CommonUtil.hideKeyboard(this);

                        Map<String,String> params = new HashMap<>();
                        params.put("mobile",phone);
                        // The request is sent, the loading indicator shown and the countdown
                        // started in the same tap, before any reply, so the button stays locked
                        // for 60 seconds unless a failure callback resets it.
                        registerPresenter.loadAuthCode(params);
                        LoadingManager.getInstance().showLoading(this);

                        //开始倒计时
                        countDownTimer.start();
                        tvAuthCode.setEnabled(false);//获取验证码按钮不可用
                    }
                }
                break;
            case R.id.btn_register:
                String mobile = edtMobile.getText().toString().trim();
                String authCode = edtAuthCode.getText().toString().trim();
                String password = edtPassword.getText().toString().trim();
                String passwordConfirm = edtPasswordConfirm.getText().toString().trim();
                // The checks run in this order and only the first failure is shown: empty mobile,
                // mobile not 11 characters, empty code, empty password, empty confirmation, then a
                // mismatch.
                if(TextUtils.isEmpty(mobile)){
                    CommonUtil.showShortToast(this,R.string.hint_mobile);
                }else if(!(mobile.length()==11)){
                    CommonUtil.showShortToast(this,R.string.hint_correct_mobile);
                }else if(TextUtils.isEmpty(authCode)){
                    CommonUtil.showShortToast(this,R.string.hint_auth_code);
                }else if(TextUtils.isEmpty(password)){
                    CommonUtil.showShortToast(this,R.string.hint_password);
                }else if(TextUtils.isEmpty(passwordConfirm)){
                    CommonUtil.showToastOnce(this,"请输入确认密码");
                }else if(password.equals(passwordConfirm)==false){
                    CommonUtil.showToastOnce(this,"两次密码输入不一致");
                }
                else{
                    CommonUtil.hideKeyboard(this);

                    // With no network, nothing is sent and no message or loading indicator
                    // appears.
                    if(NetworkUtils.isNetworkAvailable(this)){
                        Map<String,String> params = new HashMap<>();
                        params.put("mobile",mobile);
                        params.put("verificationCode",authCode);
                        // Only the result of CommonUtil.md5Hex goes into the request instead of
                        // the typed password, and the confirmation is never sent.
                        params.put("password", CommonUtil.md5Hex(password));
                        registerPresenter.register2(params);
                        LoadingManager.getInstance().showLoading(this);
                    }

                }
                break;
            case R.id.tv_login://转到登录页面
                CommonUtil.hideKeyboard(this);
                onBackPressed();
                break;
        }
    }

    /**
     * 重置获取验证码按钮
     */
    private void resetAuthCode(){
        // Shared by the timer's onFinish and the failure callback. It does not stop the timer
        // itself, so any caller that ends the countdown early must cancel the timer first.
        tvAuthCode.setEnabled(true);
        tvAuthCode.setText("验证码");
    }

    @Override
    public void showData(ObjModeBean objModeBean) {
        // The loading indicator is dismissed before the null check, so a null result still clears
        // it, though no message is shown.
        LoadingManager.getInstance().dismissLoading();
        if(objModeBean!=null){
            // Code "0" closes the screen, while "1" and any other code keep it open. In every
            // branch, a non-empty msg from the server replaces the default text.
            if(objModeBean.getCode().equals("0")){
                CommonUtil.showToastOnce(this, TextUtils.isEmpty(objModeBean.getMsg())?"注册成功":objModeBean.getMsg());
                finish();//注册成功退出
            }
            else if(objModeBean.getCode().equals("1")){
                CommonUtil.showToastOnce(this,TextUtils.isEmpty(objModeBean.getMsg())?"验证码错误":objModeBean.getMsg());

            }else {
                CommonUtil.showToastOnce(this,TextUtils.isEmpty(objModeBean.getMsg())?"注册失败":objModeBean.getMsg());
            }
        }
    }

    @Override
    public void loadDataOKWithCode(int i, ObjModeBean objModeBean) {
        // Only code "0" counts as success here. The countdown keeps running either way, so a
        // rejected request still keeps the button locked until the timer runs out.
        LoadingManager.getInstance().dismissLoading();
        if(objModeBean!=null){
            if(objModeBean.getCode().equals("0")){
                CommonUtil.showToastOnce(this,TextUtils.isEmpty(objModeBean.getMsg())?"获取验证码成功":objModeBean.getMsg());
            }else{
                CommonUtil.showToastOnce(this,TextUtils.isEmpty(objModeBean.getMsg())?"获取验证码失败":objModeBean.getMsg());
            }
        }
    }

    @Override
    public void loadDataFailureWithCode(int i, String s) {
        LoadingManager.getInstance().dismissLoading();
        // A failed request (the code's among them) lets a new code be asked for at once.
        countDownTimer.cancel();
        resetAuthCode();
        CommonUtil.showToastOnce(this,s);
    }
}
