/*
 * Creates a help order for one farmer and sends the user to pay for it. The farmer's name comes
 * from the "fName" extra. On submit, memberId, orderType "2", the "fId" farmer id and the typed
 * amount go to the presenter. showData opens the payment page with the returned order and closes
 * this form; a failure hides the loading indicator and shows a toast.
 */
package com.brarono.ebusiness.farm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.been.CreateOrderResult;
import com.brarono.ebusiness.been.SignInfo;
import com.brarono.ebusiness.presenter.HelpOrderPresenter;
import com.brarono.ebusiness.shoppingcart.PayAcitivity;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.util.LoadingManager;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 帮扶农户（互助订单）："fId" 农户 id，"fName" 农户名
 */
public class FarmHelpActivity extends TranSlucentActivity implements IObjModeView {
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_amount)
    EditText etAmount;

    private HelpOrderPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farm_help);
        ButterKnife.bind(this);
        presenter = new HelpOrderPresenter(this);
        commonTitleText.setText("帮扶农户");
        tvName.setText(getIntent().getStringExtra("fName"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @OnClick({R.id.back_img, R.id.tv_submit})
    public void onClick(View view) {
        // Both bound clicks share this method, and any id other than back_img is handled as
        // submit.
        if (view.getId() == R.id.back_img) {
            onBackPressed();
            return;
        }
        SignInfo signInfo = CommonUtil.findSignInfoInUse();
        // With no signed-in user, the login screen opens and no order is requested.
        if (signInfo == null) {
            CommonUtil.toLogin(this);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("memberId", signInfo.getMemberId());
        // This form sends orderType "2", while the wallet donation in FarmListFragment sends "1".
        map.put("orderType", "2");
        map.put("farmerId", getIntent().getStringExtra("fId"));
        map.put("amount", etAmount.getText().toString().trim());
        LoadingManager.getInstance().showLoading(this);
        presenter.requestHelpOrder(map);
    }

    @Override
    public void showData(ObjModeBean bean) {
        LoadingManager.getInstance().dismissLoading();
        CreateOrderResult order = (CreateOrderResult) bean.getData();
        Intent intent = new Intent(this, PayAcitivity.class);
        intent.putExtra("pay_info", order);
        // The group id of the returned order is also passed as its own "groupid" extra.
        intent.putExtra("groupid", order.getGroupid());
        startActivity(intent);
        CommonUtil.slideInFromRight(this);
        // Finishing after starting the payment page means going back from payment skips this form.
        finish();
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean bean) {
    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        LoadingManager.getInstance().dismissLoading();
        CommonUtil.showToastOnce(this, msg);
    }
}
