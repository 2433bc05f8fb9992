/*
 * A signed-in user changes their password on this screen. The confirm button checks the three
 * input fields, then sends the stored phone number and the old and new passwords, each passed
 * through CommonUtil.md5Hex, to ChangePasswordPresenter. The presenter replies through the
 * IObjModeView callbacks, and each callback closes the loading indicator that onClick opened. On
 * success, the transformed new password is written to the stored SignInfo and a dialog closes the
 * screen. On failure, a toast explains why. The new password is kept in a field between the click
 * and the reply.
 */
package com.brarono.ebusiness.user;

import android.os.Bundle;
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
import com.brarono.ebusiness.presenter.ChangePasswordPresenter;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.been.SignInfo;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.util.LoadingManager;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;

public class ChangePasswordActivity extends TranSlucentActivity implements View.OnClickListener, IObjModeView {

    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;

    @BindView(R.id.edt_old_password)
    EditText edtOldPassword;
    @BindView(R.id.edt_new_password)
    EditText edtNewPassword;
    @BindView(R.id.edt_new_repassword)
    EditText edtNewRepassword;

    @BindView(R.id.btn_sure)
    Button btnSure;


    private  ChangePasswordPresenter presenter;
    /**
     * Set on each confirm click and read later by showData, which runs only after the server
     * replies and needs the value the request was sent with.
     */
    private String newPassword;

    private final int firstRequestCode = 1001;
    private final int secondRequestCode = 1002;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        commonTitleText.setText("修改密码");

        presenter = new ChangePasswordPresenter(this);
    }

    @OnClick({R.id.btn_sure,R.id.back_img})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_img:
                CommonUtil.hideKeyboard(ChangePasswordActivity.this);
                onBackPressed();
                break;
            case R.id.btn_sure:
                String oldPassword = edtOldPassword.getText().toString().trim();
                newPassword = edtNewPassword.getText().toString().trim();
                String rePassword = edtNewRepassword.getText().toString().trim();
                // The checks run in order and stop at the first failure. For example, with the old
                // password filled and the new one empty, only the new-password hint shows and
                // nothing is sent.
                if (TextUtils.isEmpty(oldPassword)){
                    CommonUtil.showShortToast(ChangePasswordActivity.this,R.string.hint_oldpassword);
                    return;
                }
                if (TextUtils.isEmpty(newPassword)){
                    CommonUtil.showShortToast(ChangePasswordActivity.this,R.string.hint_newpassword);
                    return;
                }
                if (TextUtils.isEmpty(rePassword)){
                    CommonUtil.showShortToast(ChangePasswordActivity.this,R.string.hint_renewpassword);
                    return;
                }
                // Both values are compared after trimming, so entries that differ only in leading
                // or trailing spaces count as a match.
                if (!newPassword.equals(rePassword)){
                    CommonUtil.showShortToast(ChangePasswordActivity.this,R.string.hint_different_password);
                    return;
                }
                CommonUtil.hideKeyboard(ChangePasswordActivity.this);

                // The indicator opened here is dismissed by whichever of the three callbacks
                // arrives.
                LoadingManager.getInstance().showLoading(this);
                SignInfo info = CommonUtil.findSignInfoInUse();
                presenter.changePassword(info.getMobile(), CommonUtil.md5Hex(oldPassword),CommonUtil.md5Hex(newPassword));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter before dropping the reference.
        if (presenter != null){
            presenter.detachView();
            presenter = null;
        }
    }

    @Override
    public void showData(ObjModeBean objModeBean) {
        LoadingManager.getInstance().dismissLoading();
        //覆盖保存新密码
        SignInfo info = CommonUtil.findSignInfoInUse();

        // Saves the md5Hex form of the same trimmed password the request sent, so the stored
        // SignInfo matches what the server now holds.
        info.setPassword(CommonUtil.md5Hex(newPassword));
        info.save();

        // The screen closes only when the dialog's button is pressed, so the confirmation stays
        // visible until the user acknowledges it.
        LoadingManager.getInstance().showTipDialog(ChangePasswordActivity.this, "提示", "密码修改成功", "我知道了",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean objModeBean) {

        LoadingManager.getInstance().dismissLoading();
    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        LoadingManager.getInstance().dismissLoading();
        // Code 3 gets a fixed message saying the original password is wrong. Any other code shows
        // the server's msg unchanged.
        if (code == 3){
            CommonUtil.showToastOnce(ChangePasswordActivity.this, "您输入的原始密码不正确");
        }else {
            CommonUtil.showToastOnce(ChangePasswordActivity.this, msg);
        }
    }
}
