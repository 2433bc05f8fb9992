/*
 * Hosts ShoppingcartFragment in the fr_content frame under the shopping-cart title. The back image
 * calls onBackPressed.
 */
package com.brarono.ebusiness.shoppingcart;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;

public class ShopCarActivity extends TranSlucentActivity {


    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.fr_content)//购物车
            FrameLayout frContent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoopingcar);
        ButterKnife.bind(this);
        // Only on first creation: after recreation the fragment manager restores the fragment it
        // already had, and adding another would stack two carts.
        if (savedInstanceState == null) {
            // With no back-stack entry, Back closes the activity instead of removing the fragment;
            // commitAllowingStateLoss lets the commit go through even after state has been saved.
            FragmentTransaction fr = getSupportFragmentManager().beginTransaction().disallowAddToBackStack();
            fr.add(R.id.fr_content, new ShoppingcartFragment());
            fr.commitAllowingStateLoss();
        }
        commonTitleText.setText(getString(R.string.shopping_car));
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

    @OnClick(R.id.back_img)
    public void onClick() {
        onBackPressed();
    }



}
