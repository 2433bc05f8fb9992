/*
 * Submits a pickup request for goods in an order. The remaining quantity, order id and goods id
 * come from the launching intent. The member's address list is loaded and the one with addrStatus
 * 1 is shown, and tapping the address row opens ChooseAdrrListActivity to pick another. Tapping
 * pay checks the entered quantity against the remaining count, then sends order, goods, quantity
 * and address id through ApplyPickPresenter.applyPick. On success showData shows a tip dialog
 * whose confirm button posts event 10001, stores the pick_goods preference and finishes. addressId
 * is shared between showAddress, the chooser and the request.
 */
package com.brarono.ebusiness.user.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.presenter.ApplyPickPresenter;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.been.AdrrBean;
import com.brarono.ebusiness.been.SignInfo;
import com.brarono.ebusiness.user.ChooseAdrrListActivity;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.LoadingManager;
import com.brarono.ebusiness.util.PreferenceUtil;
import com.brarono.ebusiness.util.CommonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ApplyPickActivity extends TranSlucentActivity implements IObjModeView {
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.edt_need)
    EditText edtNeed;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    private ApplyPickPresenter presenter;
    //剩余数量
    private int leftNum;

    /**
     * Null until an address is shown; it is sent as addrId in whatever state it is in.
     */
    private String addressId;
    private String orderId;
    private String goodsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_pick);
        ButterKnife.bind(this);
        presenter = new ApplyPickPresenter(this);
        commonTitleText.setText("提货申请");
        leftNum = getIntent().getIntExtra("left_num", 0);
        orderId = getIntent().getStringExtra("orderId");
        goodsId = getIntent().getStringExtra("goodsId");
        if (leftNum <= 0) {
            tvPay.setEnabled(false);
        } else {
            tvPay.setEnabled(true);
        }
        // The count is shown as text, for example leftNum 5 displays "5".
        tvLeft.setText(leftNum + "");
        loadDefaultAddress();
    }

    /**
     * Switches the header from the add-address prompt to a filled address. The default tag shows
     * only for addrStatus 1.
     */
    private void showAddress(AdrrBean adrrBean) {
        addressId = adrrBean.getAddressId();
        tvAdd.setVisibility(View.GONE);
        ivRight.setVisibility(View.VISIBLE);
        tvName.setVisibility(View.VISIBLE);
        tvAddress.setVisibility(View.VISIBLE);
        // Name and mobile are joined by four spaces on one line.
        tvName.setText(adrrBean.getConsigneeName() + "    " + adrrBean.getConsigneeMobile());
        if (adrrBean.getAddrStatus() == 1) {
            tvTag.setVisibility(View.VISIBLE);
        } else {
            tvTag.setVisibility(View.GONE);
        }
        // Region and detail text are joined with no separator.
        tvAddress.setText(adrrBean.getSelectAddr() + adrrBean.getDetailAddr());
    }

    private void loadDefaultAddress() {
        SignInfo signInfo = CommonUtil.findSignInfoInUse();
        if (signInfo != null) {
            presenter.loadAddressList(signInfo.getMemberId());
        }
        // The loading dialog is later dismissed by loadDataOKWithCode or loadDataFailureWithCode.
        LoadingManager.getInstance().showLoading(this);
    }

    private void submitPickRequest() {
        if (presenter != null) {
            LoadingManager.getInstance().showLoading(this);
            // The keys orderDetailId, goId, num and addrId are what applyPick receives, and the
            // quantity is sent as the typed text.
            Map<String, String> params = new HashMap<>();
            params.put("orderDetailId", orderId);
            params.put("goId", goodsId);
            params.put("num", edtNeed.getText().toString());
            params.put("addrId", addressId);
            presenter.applyPick(params);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
    public void showData(ObjModeBean dataBean) {
        LoadingManager.getInstance().dismissLoading();
        // The dialog appears without checking the response contents. Only its confirm button
        // closes the screen.
        LoadingManager.getInstance().showTipDialog(this, "申请成功", "您的提货申请已提交。", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_OK, getIntent());
                // The Integer 10001 is posted to any EventBus subscriber listening for it.
                EventBus.getDefault().post(10001);
                PreferenceUtil.put(context, "pick_goods", true);
                finish();
            }
        });
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean dataBean) {
        LoadingManager.getInstance().dismissLoading();
        // Code 1 carries the address list. Only the first entry with addrStatus 1 is shown, and if
        // none has that status the add prompt stays visible.
        if (code == 1) {
            if (dataBean != null) {
                List<AdrrBean> dataList = (List<AdrrBean>) dataBean.getData();
                if (dataList != null && dataList.size() > 0) {
                    for (AdrrBean bean : dataList) {
                        if (bean.getAddrStatus() == 1) {
                            showAddress(bean);
                            break;
                        }
                    }
                }
            }
        }

    }

    @Override
    public void loadDataFailureWithCode(int code, String errorTips) {
        LoadingManager.getInstance().dismissLoading();
        CommonUtil.showToastOnce(this, errorTips);
    }

    @OnClick({R.id.back_img, R.id.rl_parent, R.id.tv_pay})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                CommonUtil.hideKeyboard(this);
                break;
            case R.id.rl_parent:
                // Request code 1 is matched in onActivityResult, and the current selection is
                // passed as selAddrId.
                intent = new Intent(context, ChooseAdrrListActivity.class);
                intent.putExtra("selAddrId", addressId);
                startActivityForResult(intent, 1);
                CommonUtil.slideInFromRight((Activity) context);
                break;
            case R.id.tv_pay:
                if (TextUtils.isEmpty(edtNeed.getText().toString())) {
                    CommonUtil.showToastOnce(this, "请输入提取数量！");
                    break;
                }
                // For example, with leftNum 5, an input of 7 is rejected with a toast, while 0
                // passes both checks and does nothing with no message.
                int need = Integer.valueOf(edtNeed.getText().toString());
                if (need > leftNum) {
                    CommonUtil.showToastOnce(this, "提取数量超过最大值！");
                    break;
                }
                if (need > 0) {
                    submitPickRequest();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the address chooser with data updates the shown address.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            AdrrBean adrrBean = data.getParcelableExtra("selAddress");
            if (adrrBean != null) {
                showAddress(adrrBean);
            }
        }
    }
}
