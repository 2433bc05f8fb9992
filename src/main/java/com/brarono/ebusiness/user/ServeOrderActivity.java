/*
 * After-sale request screen: it sets its title, creates a presenter that talks back to it through
 * the IObjModeView callbacks, and releases that presenter when destroyed. The back image closes
 * the screen.
 */
package com.brarono.ebusiness.user;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.presenter.ServeOrderPresenter;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.ObjModeBean;

/**
 * Desc : 申请售后  .
 */
public class ServeOrderActivity extends TranSlucentActivity implements IObjModeView {
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    private ServeOrderPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serve_order);
        ButterKnife.bind(this);
        // The presenter receives this activity as its view, so its callbacks land in the three
        // methods below.
        presenter = new ServeOrderPresenter(this);
        commonTitleText.setText("申请售后");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check skips detaching if the presenter was never created; nulling it afterwards
        // keeps it from being used after destroy.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    @Override
    public void showData(ObjModeBean objModeBean) {

    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean obj) {

    }

    @Override
    public void loadDataFailureWithCode(int code, String errString) {

    }

    @OnClick(R.id.back_img)
    public void onClick() {
        // Plain back navigation; it has no transition and sets no result.
        onBackPressed();
    }
}
