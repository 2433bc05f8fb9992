/*
 * Displays the fund description layout under a fixed title; the only behaviour is the back image
 * closing the screen.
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

/**
 * 基金说明
 */
public class FoundationDefineActivity extends TranSlucentActivity {

    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foundation_define);
        // Must follow setContentView so the lookups find views in this layout; commonTitleText is
        // null before it.
        ButterKnife.bind(this);
        commonTitleText.setText("基金说明");
    }

    @OnClick(R.id.back_img)
    public void onViewClicked(View view) {
        onBackPressed();
    }
}
