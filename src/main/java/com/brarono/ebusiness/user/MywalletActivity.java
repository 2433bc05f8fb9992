/*
 * Shows the signed-in member's wallet balance, with links to charge screens and an action that
 * returns to the caller. onCreate binds views and calls initView, which creates WalletPresenter,
 * adjusts the title bar, shows LoadingManager's spinner and requests wallet info. onResume repeats
 * the request each time the screen comes back. The presenter answers through showData, which
 * writes the balance, or through the other two callbacks, and all three dismiss the spinner.
 * onDestroy releases the view bindings.
 */
package com.brarono.ebusiness.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.presenter.WalletPresenter;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.been.SignInfo;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.WalletInfo;
import com.brarono.ebusiness.util.LoadingManager;
import com.brarono.ebusiness.util.CommonUtil;

public class MywalletActivity extends TranSlucentActivity implements IObjModeView  {

    /**
     * Kept from ButterKnife.bind so that onDestroy can unbind it.
     */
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
    @BindView(R.id.wallet_yue)
    TextView walletYue;
    @BindView(R.id.charge)
    TextView charge;
    @BindView(R.id.buyanddonate)
    TextView buyanddonate;
    @BindView(R.id.chargebycard)
    TextView chargebycard;
    WalletPresenter walletPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mywallet);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    /**
     * back_txt closes the screen, charge and chargebycard open their activities, and buyanddonate
     * returns to the caller. groupinfo is listed but has no case, and initView hides it anyway.
     */
    @OnClick({R.id.back_txt,R.id.chargebycard,R.id.buyanddonate,R.id.charge,R.id.groupinfo})
    void onclick(View v){
        switch (v.getId()){
            case R.id.back_txt:
                finish();
                break;
            case R.id.charge:
                startActivity(new Intent(this,WalletchargeActivity.class));
                break;
            case R.id.chargebycard:
                startActivity(new Intent(this,ChargeCardActivity.class));
                break;
            case R.id.buyanddonate:
                // Returns result code 120 to the calling activity before closing; what it means is
                // decided by the caller.
                setResult(120);
                onBackPressed();
                break;
        }
    }

    private void initView(){
        walletPresenter = new WalletPresenter(this);
        // backImg is hidden and backTxt is shown, so back goes through onclick's back_txt case,
        // which calls finish.
        backImg.setVisibility(View.GONE);
        backTxt.setVisibility(View.VISIBLE);
        commonTitleText.setText("我的钱包");
        groupinfo.setVisibility(View.GONE);
        groupinfo.setText("充值记录");

        SignInfo signInfo = CommonUtil.findSignInfoInUse();
        // Without sign-in info, nothing is requested and no spinner appears, so the balance keeps
        // its layout text.
        if (signInfo != null && walletPresenter != null){
            LoadingManager.getInstance().showLoading(this);
            walletPresenter.loadWalletInfo(signInfo.getMemberId());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void showData(ObjModeBean obj) {
        LoadingManager.getInstance().dismissLoading();
        // A null response or null data leaves the previous balance in place. A balance B is shown
        // as B followed by "点".
        if (obj != null && obj.getData() != null){
            WalletInfo walletInfo = (WalletInfo) obj.getData();
            walletYue.setText(walletInfo.getBalance()+"点");
        }
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean obj) {
        LoadingManager.getInstance().dismissLoading();
    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        LoadingManager.getInstance().dismissLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate, so the first launch requests wallet info twice, once here
        // and once in initView. Later resumes, such as returning from a charge screen, refresh the
        // balance without showing the spinner.
        SignInfo signInfo = CommonUtil.findSignInfoInUse();
        if (signInfo != null && walletPresenter != null)
            walletPresenter.loadWalletInfo(signInfo.getMemberId());
    }
}
