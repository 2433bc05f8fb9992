/*
 * Lets the user enter a withdrawal amount, shows an explanation dialog from the right-hand title
 * text, and opens CashListActivity for the withdrawal history. onCreate binds the views and
 * reveals that title text with its label. onClick dispatches the four bound taps by view id. The
 * IObjModeView callbacks dismiss the loading dialog and show the server message, and showData
 * closes the screen when the code is "0".
 */
package com.brarono.ebusiness.user;

import android.content.Intent;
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

public class CashInActivity extends TranSlucentActivity implements IObjModeView {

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
    @BindView(R.id.title_head)
    RelativeLayout titleHead;
    @BindView(R.id.txt_tip)
    TextView txtTip;
    @BindView(R.id.edt_adrr)
    EditText edtAdrr;
    @BindView(R.id.txt_bank_name)
    TextView txtBankName;
    @BindView(R.id.txt_bank_num)
    TextView txtBankNum;
    @BindView(R.id.btn_his)
    Button btnHis;
    @BindView(R.id.btn_sure)
    Button btnSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashin);
        ButterKnife.bind(this);
        commonTitleText.setText(getString(R.string.set_cash));
        // tvRight is made visible here because its tap is what opens the explanation dialog.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("提现说明");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.back_img, R.id.btn_sure, R.id.tv_right, R.id.btn_his})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                // The keyboard is hidden before going back or opening the history screen so it is
                // not left open.
                CommonUtil.hideKeyboard(this);
                onBackPressed();
                break;
            case R.id.btn_sure:
                // The amount is read from edtAdrr as trimmed text, and only emptiness is checked,
                // so a string of spaces triggers the toast.
                String amount = edtAdrr.getText().toString().trim();

                if (TextUtils.isEmpty(amount)){
                    CommonUtil.showToastOnce(this, "输入金额!");
                    return;
                }


                CommonUtil.hideKeyboard(this);

                // Without a network connection the tap ends after hiding the keyboard, and no
                // loading dialog appears.
                if (NetworkUtils.isNetworkAvailable(this)) {
                    LoadingManager.getInstance().showLoading(this);
                }
                break;
            case R.id.btn_his:
                CommonUtil.hideKeyboard(this);
                startActivity(new Intent(this, CashListActivity.class));
                CommonUtil.slideInFromRight(this);
                break;
            case R.id.tv_right:
                View layout = null;
                // The dialog receives the title, a fixed body text and the dismiss button label.
                LoadingManager.getInstance().showTipDialog(this, "提现说明",
                        "asdfjaspodjfpoa大家啊破房间啊搜集破解的破案件频繁就爱上", "知道啦", null);
                break;
        }
    }

    @Override
    public void showData(ObjModeBean object) {
        LoadingManager.getInstance().dismissLoading();
        if (object != null) {
            // Code "0" shows the message and leaves the screen; any other code shows it and keeps
            // the amount for another try; a null reply only dismisses the dialog.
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
        // Same message handling as showData, but the screen stays open whatever the code.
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
        // On failure the message passed in is shown as given.
        LoadingManager.getInstance().dismissLoading();
        CommonUtil.showToastOnce(this, msg);
    }


}
