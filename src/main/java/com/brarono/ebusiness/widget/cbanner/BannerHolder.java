/*
 * Builds one banner page: an image view that fills the page by center-cropping and loads the
 * item's advertising URL through ImageLoader.
 */
package com.brarono.ebusiness.widget.cbanner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.brarono.ebusiness.been.AdverBean;
import com.brarono.ebusiness.util.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 轮播图的一页：一张图片
 */
public class BannerHolder {

    public View createView(Context context, AdverBean data) {
        SimpleDraweeView image = new SimpleDraweeView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.loadImageWithPlaceholder(image, data.getAdvUrl(), 0);
        return image;
    }
}
