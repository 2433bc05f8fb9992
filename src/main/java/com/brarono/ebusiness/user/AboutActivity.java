/*
 * Shows a static about page whose title is fixed in code and whose version label is read from the
 * installed package; tapping the back image leaves the page.
 */
package com.brarono.ebusiness.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.util.CommonUtil;

/**
 * 关于我们
 */
public class AboutActivity extends TranSlucentActivity {
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding must come after setContentView because it looks views up in the inflated layout;
        // the field writes below depend on it.
        ButterKnife.bind(this);
        commonTitleText.setText("关于我们");
        // The version text comes from the package manager through CommonUtil, so it always matches
        // the installed build.
        tvVersion.setText("当前版本 " + CommonUtil.getVersionName(this));
    }

    @OnClick(R.id.back_img)
    public void onClick(View view) {
        onBackPressed();
    }
}
