/*
 * Shows a full-screen pager of images whose addresses come from the intent extras, with a label
 * showing the current page and total. The adapter builds a fresh image view whenever the pager
 * asks for a page and removes it when the pager drops it. Selecting a page updates the label
 * through the shared photos list, and tapping any image closes the screen.
 */
package com.brarono.ebusiness.widget;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.baseactivity.TranSlucentActivity;
import com.brarono.ebusiness.util.ImageLoader;
import com.brarono.ebusiness.util.ImageUrlHelper;

import java.util.ArrayList;

/**
 * 全屏看图：extras "data" 是图片地址列表，"index" 是先显示的那张；左右滑动换图，点图片关闭
 */
public class PhoViewActivity extends TranSlucentActivity {

    @BindView(R.id.vp_photo)
    ViewPager vpPhoto;
    @BindView(R.id.tv_index)
    TextView tvIndex;

    private ArrayList<String> photos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pho_view);
        // Binding must follow setContentView, since the views it looks up exist only after the
        // layout is set.
        ButterKnife.bind(this);
        photos = getIntent().getStringArrayListExtra("data");
        // A missing extra becomes an empty list, giving a pager with no pages instead of a null
        // list in getCount.
        if (photos == null) photos = new ArrayList<>();
        vpPhoto.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself, so a page matches its object by
                // identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                SimpleDraweeView image = new SimpleDraweeView(PhoViewActivity.this);
                // Stored paths may be server-relative, so each is made a full address before
                // loading.
                ImageLoader.loadImageWithPlaceholder(image, ImageUrlHelper.getFullUrl(photos.get(position)), R.drawable.mr_pic);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The object is the view made in instantiateItem, so removing it frees that page.
                container.removeView((View) object);
            }
        });
        vpPhoto.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // Without an "index" extra the first image is shown.
        int index = getIntent().getIntExtra("index", 0);
        vpPhoto.setCurrentItem(index);
        // Set explicitly because the page listener is not relied on to fire for the starting page;
        // index 2 of 5 photos shows "3/5".
        showIndex(index);
    }

    private void showIndex(int position) {
        tvIndex.setText((position + 1) + "/" + photos.size());
    }
}
