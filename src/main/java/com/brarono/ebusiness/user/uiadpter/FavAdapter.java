/*
 * Binds FavBean items into my_fav_item layouts. Each overridden entry point casts the untyped item
 * to FavBean and forwards it: b(int, Object) goes to getItemLayout, b(c_2, Object, int) goes to
 * bindFav, and a(c_2, Object, int) goes to onBindExtra, which is empty. The constructor computes
 * one square imageSize that bindFav reuses for every logo URL it resizes.
 */
package com.brarono.ebusiness.user.uiadpter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.been.FavBean;
import com.brarono.ebusiness.user.MyFavActivity;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.util.DensityUtil;
import com.brarono.ebusiness.util.ImageLoader;
import com.brarono.ebusiness.util.ImageUrlHelper;
import com.superrecycleview.superlibrary.a.c_2;
import com.superrecycleview.superlibrary.a.d_2;
import com.umeng.socialize.utils.DeviceConfig;

import java.util.List;

public class FavAdapter extends d_2 {
    private int imageSize = 0;
    private MyFavActivity activity;

    public FavAdapter(MyFavActivity activity, List<FavBean> orders) {
        super(activity, orders);
        this.activity = activity;
        // The image size is the screen width minus 30 dp, halved with integer division. If dip2px
        // gives 90 on a 1080 px screen, the size is (1080 - 90) / 2 = 495 px.
        imageSize = (DensityUtil.getInstance().getScreenWidth(activity) - DensityUtil
                .getInstance().dip2px(DeviceConfig.context, 30)) / 2;
    }

    /**
     * Forwards to the onBindExtra hook, whose body is empty here, so this path binds nothing.
     */
    @Override
    protected void a(c_2 holder, Object item, int position) {
        onBindExtra(holder, (FavBean) item, position);
    }

    protected void bindFav(c_2 holder, FavBean item, int position) {
        SimpleDraweeView dev_logo = (SimpleDraweeView) holder.c(R.id.dev_logo);
        // The logo path is first expanded by ImageUrlHelper.getFullUrl, then resized to imageSize
        // by imageSize, with 0 as the placeholder argument.
        ImageLoader.loadImageWithPlaceholder(dev_logo,
                CommonUtil.resizeImageUrl(ImageUrlHelper.getFullUrl(item.getLogo()), imageSize, imageSize), 0);
        // The price text joins the yuan sign, the current price and the unit, so a price of 12.5
        // per kg reads "¥12.5/kg".
        holder.a(R.id.txt_name, (CharSequence) item.getName()).a(R.id.txt_price, (CharSequence) ("¥" + item.getCur_price()
                + "/" + item.getUnit()));
        // Sale types 1 and 0 get different literal labels but the same txt_gree_bg drawable; any
        // other value makes no call for tv_tag.
        if (item.getSale_type() == 1) {
            holder.a(R.id.tv_tag, (CharSequence) "现售");
            holder.f(R.id.tv_tag, R.drawable.txt_gree_bg);
        } else if (item.getSale_type() == 0) {
            holder.a(R.id.tv_tag, (CharSequence) "预售");
            holder.f(R.id.tv_tag, R.drawable.txt_gree_bg);
        }
    }

    protected void onBindExtra(c_2 holder, FavBean item, int position) {
    }

    @Override
    protected int b(int viewType, Object item) {
        return getItemLayout(viewType, (FavBean) item);
    }

    /**
     * Returns my_fav_item whatever the view type or item.
     */
    protected int getItemLayout(int viewType, FavBean item) {
        return R.layout.my_fav_item;
    }

    @Override
    protected void b(c_2 holder, Object item, int position) {
        bindFav(holder, (FavBean) item, position);
    }
}
