/*
 * Runs a four-slide intro with fade transitions, each slide using the same layout with its own
 * background image. The done button is hidden, so the fourth slide's button is the way forward
 * shown to the user. That button stores false under "first_launch", opens CityTuijianActivity,
 * finishes the intro and applies a slide-in transition. onDonePressed only sets RESULT_OK and
 * finishes, and the next and slide-change hooks do nothing.
 */
package com.brarono.ebusiness;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.github.paolorotolo.appintro.AppIntro2;
import com.brarono.ebusiness.farm.CityTuijianActivity;
import com.brarono.ebusiness.guide.CustomSlideFragment;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.util.PreferenceUtil;

public class MyAppIntro extends AppIntro2 {


    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setFadeAnimation();

        CustomSlideFragment firstFragment = CustomSlideFragment.newInstance(R.layout.custom_slide_big_text);
        firstFragment.setBackgroundResId(R.drawable.splasha);
        addSlide(firstFragment);

        CustomSlideFragment secondFragment = CustomSlideFragment.newInstance(R.layout.custom_slide_big_text);
        secondFragment.setBackgroundResId(R.drawable.splashb);
        addSlide(secondFragment);

        CustomSlideFragment thirdFragment = CustomSlideFragment.newInstance(R.layout.custom_slide_big_text);
        thirdFragment.setBackgroundResId(R.drawable.splashc);
        addSlide(thirdFragment);

        CustomSlideFragment fourth = CustomSlideFragment.newInstance(R.layout.custom_slide_big_text);
        fourth.setBackgroundResId(R.drawable.splashd);
        fourth.setButton("立即体验", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preference is written before leaving, so it is saved even though the intro
                // closes right after.
                PreferenceUtil.put((Context) MyAppIntro.this, "first_launch", (Object) false);

                Intent intent = new Intent(MyAppIntro.this, CityTuijianActivity.class);
                startActivity(intent);
                finish();
                // The transition is applied after finish so it animates the switch between this
                // activity and the one just started.
                CommonUtil.slideInFromRight(MyAppIntro.this);
            }
        });
        addSlide(fourth);

        showDoneButton(false);
    }

    @Override
    public void onNextPressed() {
    }

    @Override
    public void onDonePressed() {
        // Reports success to the caller, but does not write the "first_launch" preference the
        // fourth slide's button writes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSlideChanged() {
    }
}
