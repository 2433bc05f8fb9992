/*
 * Fills a vertical layout with one view per post in list order: posts of type 1 become image views
 * loaded from their full address, all others become text views. Each added view gets 10dp margins
 * at left, top and right and none below, so the margins also space the views apart.
 */
package com.brarono.ebusiness.widget;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.been.PostBean;
import com.brarono.ebusiness.util.DensityUtil;
import com.brarono.ebusiness.util.ImageLoader;
import com.brarono.ebusiness.util.ImageUrlHelper;

import java.util.List;

/**
 * 图文列表：按顺序把文字（type 0）和图片（type 1，内容是图片路径）加到竖排的布局里
 */
public class FlowLayoutFiller {

    public void fillFlowView(Activity activity, LinearLayout layout, List<PostBean> posts) {
        // Converted once to pixels for the display and reused for every view.
        int margin = DensityUtil.getInstance().dip2px(activity, 10.0F);
        for (PostBean post : posts) {
            // A new params object per view, since each view keeps the one it is added with.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, margin, margin, 0);
            // Only type 1 is an image; every other type, not just 0, is shown as text.
            if (post.getType() == 1) {
                SimpleDraweeView image = new SimpleDraweeView(activity);
                image.setAdjustViewBounds(true);
                // The content holds a server-relative image path, made a full address first, with
                // the default picture shown until it loads.
                ImageLoader.loadImageWithPlaceholder(image, ImageUrlHelper.getFullUrl(post.getContent()), R.drawable.mr_pic);
                layout.addView(image, lp);
            } else {
                TextView text = new TextView(activity);
                text.setText(post.getContent());
                layout.addView(text, lp);
            }
        }
    }
}
