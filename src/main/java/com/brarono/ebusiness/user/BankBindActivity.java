/*
 * Collects a holder name, a bank name and a card number, and checks each field before showing the
 * loading dialog. onClick handles the back icon and the confirm button. The IObjModeView callbacks
 * report the outcome by dismissing the dialog and showing the server message. showData also closes
 * the screen when the code is "0".
 */
package com.brarono.ebusiness.user;

import android.os.Bundle;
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
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.LoadingManager;
import com.brarono.ebusiness.util.NetworkUtils;
import com.brarono.ebusiness.util.CommonUtil;

public class BankBindActivity extends TranSlucentActivity implements IObjModeView {

    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.title_head)
    RelativeLayout titleHead;
    @BindView(R.id.txt_tip)
    TextView txtTip;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_bank_name)
    EditText edtBankName;
    @BindView(R.id.edt_bank_num)
    EditText edtBankNum;
    @BindView(R.id.btn_sure)
    Button btnSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_bind);
        ButterKnife.bind(this);
        commonTitleText.setText(getString(R.string.bank_bind));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.btn_sure, R.id.back_img, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                // The keyboard is hidden before leaving so it is not left open.
                CommonUtil.hideKeyboard(this);
                onBackPressed();
                break;
            case R.id.btn_sure:
                // Each entry is trimmed, so a field holding only spaces counts as empty.
                String name = edtName.getText().toString().trim();
                String bankName = edtBankName.getText().toString().trim();
                String bankNumber = edtBankNum.getText().toString().trim();

                // Checks run in field order and stop at the first empty one with a toast. For
                // example, a blank name and a blank card number report only the missing name.
                if (TextUtils.isEmpty(name)){
                    CommonUtil.showToastOnce(this, "输入姓名!");
                    return;
                }

                if (TextUtils.isEmpty(bankName)){
                    CommonUtil.showToastOnce(this, "输入银行名称!");
                    return;
                }
                if (TextUtils.isEmpty(bankNumber)){
                    CommonUtil.showToastOnce(this, "输入银行卡号!");
                    return;
                }

                CommonUtil.hideKeyboard(this);

                // The loading dialog appears only when a network connection is available; with
                // none, the tap ends after hiding the keyboard.
                if (NetworkUtils.isNetworkAvailable(this)) {
                    LoadingManager.getInstance().showLoading(this);
                }
                break;
        }
    }

    @Override
    public void showData(ObjModeBean object) {
        LoadingManager.getInstance().dismissLoading();
        // A null reply only dismisses the dialog. Code "0" shows the message and leaves the
        // screen; any other code shows the message and keeps the entered text for another try.
        if (object != null) {
            if (object.getCode().equals("0")) {
                CommonUtil.showToastOnce(this, object.getMsg());
                onBackPressed();

            } else {
                CommonUtil.showToastOnce(this, object.getMsg());
            }
        }
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean object) {
        // Both branches show the server message, and unlike showData this callback never leaves
        // the screen.
        LoadingManager.getInstance().dismissLoading();
        if (object != null) {
            if (object.getCode().equals("0")) {
                CommonUtil.showToastOnce(this, object.getMsg());
            } else {
                CommonUtil.showToastOnce(this, object.getMsg());
            }
        }
    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        LoadingManager.getInstance().dismissLoading();
        CommonUtil.showToastOnce(this, msg);
    }


}
