/*
 * Password-reset screen: the user enters a phone number, asks for a verification code, then
 * submits the code with a new password twice. onClick checks the inputs and calls
 * FindPasswordPresenter; replies come back through the IObjModeView callbacks, which dismiss the
 * shared loading dialog and show a toast. Asking for a code starts a 60-second countdown that
 * disables the code button until it ends or a request fails. The presenter is built in onCreate
 * and detached in onDestroy, and the timer is cancelled there.
 */
package com.brarono.ebusiness.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.presenter.FindPasswordPresenter;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.LoadingManager;
import com.brarono.ebusiness.util.NetworkUtils;
import com.brarono.ebusiness.util.CommonUtil;

public class FindPasswordActivity extends TranSlucentActivity implements IObjModeView {

    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.tv_auth_code)
    TextView tvAuthCode;
    @BindView(R.id.edt_auth_code)
    EditText edtAuthCode;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.edt_confim_password)
    EditText edtConfimPassword;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;

    private FindPasswordPresenter presenter;
    /**
     * Request codes compared against the code passed to loadDataFailureWithCode to pick the
     * failure text.
     */
    private final int findPasswordRequest = 1001;
    private final int authCodeRequest = 1002;
    /**
     * Runs 60000 ms in ticks of 1000 ms; integer division shows whole seconds left, e.g. 45999 ms
     * shows "45秒".
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvAuthCode.setText(millisUntilFinished/1000+"秒");
        }

        @Override
        public void onFinish() {
            resetAuthCodeButton();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findpassword);
        // Binding must come before commonTitleText is used below, since the field is null until
        // then.
        ButterKnife.bind(this);
        presenter = new FindPasswordPresenter(this);
        commonTitleText.setText(getString(R.string.forget_password));
    }


    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching tvAuthCode after the activity is
        // gone.
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
        super.onDestroy();
        if (presenter != null) {
            // Detaching tells the presenter to stop delivering results to this view.
            presenter.detachView();
        }
    }

    @OnClick({R.id.back_img, R.id.btn_sure, R.id.tv_auth_code})
    public void onClick(View view) {
        String mobile;
        // One handler serves the back image, the submit button and the code button, chosen by view
        // id.
        switch (view.getId()) {
            case R.id.back_img:
                CommonUtil.hideKeyboard(this);
                onBackPressed();
                break;
            case R.id.btn_sure:
                // All inputs are trimmed, so input made only of spaces counts as empty.
                mobile = edtMobile.getText().toString().trim();
                String auth = edtAuthCode.getText().toString().trim();
                String newPassword = edtPassword.getText().toString().trim();
                if(TextUtils.isEmpty(mobile)){
                    CommonUtil.showShortToast(this,R.string.hint_mobile);
                    return;
                }
                // Only the trimmed length is checked: exactly 11 characters passes.
                if(mobile.length()!=11){
                    CommonUtil.showShortToast(this,R.string.hint_correct_mobile);
                    return;
                }
                if (TextUtils.isEmpty(auth)) {
                    CommonUtil.showShortToast(this,R.string.hint_auth_code);
                    return;
                }
                if (TextUtils.isEmpty(newPassword)) {
                    CommonUtil.showShortToast(this,R.string.hint_newpassword);
                    return;
                }
                // The confirmation field is compared after trimming, so "abc " and "abc" match.
                if (!newPassword.equals(edtConfimPassword.getText().toString().trim())) {
                    CommonUtil.showShortToast(this,R.string.hint_different_password);
                    return;
                }
                CommonUtil.hideKeyboard(this);
                // With no network nothing is sent and no loading dialog is shown.
                if (NetworkUtils.isNetworkAvailable(this)) {
                    // The server receives the MD5 hex of the trimmed password, not the typed text.
                    presenter.resetPassword(mobile, auth, CommonUtil.md5Hex(newPassword));
                    LoadingManager.getInstance().showLoading(this);
                }
                break;
            case R.id.tv_auth_code:
                mobile = edtMobile.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    CommonUtil.showShortToast(this,R.string.hint_mobile);
                    return;
                }
                if(mobile.length() != 11){
                    CommonUtil.showShortToast(this,R.string.hint_correct_mobile);
                    return;
                }
                CommonUtil.hideKeyboard(this);
                presenter.loadAuthCode(mobile);
                LoadingManager.getInstance().showLoading(this);
                // The countdown and the disabled button start as soon as the request is sent,
                // before any reply; a failed request undoes both in loadDataFailureWithCode.
                countDownTimer.start();
                tvAuthCode.setEnabled(false);
                break;
        }
    }

    /**
     * Restores the code button to its clickable, unlabelled-countdown state; called when the timer
     * ends or a request fails.
     */
    private void resetAuthCodeButton(){
        tvAuthCode.setEnabled(true);
        tvAuthCode.setText("验证码");
    }

    @Override
    public void showData(ObjModeBean data) {
        LoadingManager.getInstance().dismissLoading();
        if (data != null) {
            // Code "0" counts as success and closes the screen; a null data only dismisses the
            // loading dialog.
            if (data.getCode().equals("0")) {
                // A server message, when present, replaces the fallback text.
                CommonUtil.showToastOnce(getApplicationContext(),TextUtils.isEmpty(data.getMsg())?"找回密码成功":data.getMsg());
                onBackPressed();

            } else {
                CommonUtil.showToastOnce(getApplicationContext(),TextUtils.isEmpty(data.getMsg())?"找回密码失败":data.getMsg());
            }
        }
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean data) {
        LoadingManager.getInstance().dismissLoading();
        if (data != null) {
            if (data.getCode().equals("0")) {
                CommonUtil.showToastOnce(this,TextUtils.isEmpty(data.getMsg())?"获取验证码成功":data.getMsg());
            } else {
                CommonUtil.showToastOnce(this,TextUtils.isEmpty(data.getMsg())?"获取验证码失败":data.getMsg());
            }
        }
    }

    @Override
    public void loadDataFailureWithCode(int code, String errMsg) {
        LoadingManager.getInstance().dismissLoading();
        // A failed request (the code's among them) lets a new code be asked for at once.
        countDownTimer.cancel();
        resetAuthCodeButton();
        // Codes that match none of these branches show no toast, though the loading dialog and
        // timer are still reset above.
        if(code==findPasswordRequest){
            CommonUtil.showToastOnce(this,TextUtils.isEmpty(errMsg)?"找回密码失败":errMsg);
        }else if(code==authCodeRequest){
            CommonUtil.showToastOnce(this,TextUtils.isEmpty(errMsg)?"获取验证码失败":errMsg);
        }else if(code==2){
            CommonUtil.showToastOnce(this,TextUtils.isEmpty(errMsg)?"找回密码失败":errMsg);
        }

    }
}
