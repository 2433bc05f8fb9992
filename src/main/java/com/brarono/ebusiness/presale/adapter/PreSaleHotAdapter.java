/*
 * Fills the cells of a presale goods grid from GoodsBean items, showing a resized logo, the name
 * and a price in yen. The image size is worked out once in the constructor from the screen width,
 * and every cell uses the pre_sale_new_item layout. PreSaleLimitAdapter extends this class and
 * reuses its cell binding.
 */
package com.brarono.ebusiness.presale.adapter;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.been.GoodsBean;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.util.DensityUtil;
import com.brarono.ebusiness.util.ImageLoader;
import com.superrecycleview.superlibrary.a.c_2;
import com.superrecycleview.superlibrary.a.d_2;

import java.util.List;

/**
 * 预售热销的商品格子：图片、名称、价格
 */
public class PreSaleHotAdapter extends d_2 {
    /**
     * Side length in pixels of the square image in a two-column grid. For example, on a
     * 1080px-wide screen where 30dp is 90px it is (1080 - 90) / 2 = 495.
     */
    private int itemImageSize;

    public PreSaleHotAdapter(Fragment fragment, List<GoodsBean> data) {
        super(fragment.getContext(), data);
        // Reads metrics through the fragment's activity, so the fragment must be attached when the
        // adapter is built.
        itemImageSize = (DensityUtil.getInstance().getScreenWidth(fragment.getActivity()) - DensityUtil.getInstance().dip2px(fragment.getActivity(), 30.0F)) / 2;
    }

    @Override
    protected int b(int viewType, Object data) {
        return R.layout.pre_sale_new_item;
    }

    @Override
    protected void b(c_2 viewHolder, Object data, int p) {
        GoodsBean item = (GoodsBean) data;
        // The item cast requires the list to hold GoodsBean, and the logo URL is requested at
        // itemImageSize by itemImageSize with 0 passed as the placeholder.
        ImageLoader.loadImageWithPlaceholder((SimpleDraweeView) viewHolder.c(R.id.dev_logo), CommonUtil.resizeImageUrl(item.getLogo(), itemImageSize, itemImageSize), 0);
        viewHolder.a(R.id.rl_it, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The price gets a leading ¥, so a price of 12.8 shows as "¥12.8".
        viewHolder.a(R.id.tv_name, item.getName()).a(R.id.tv_price, "¥" + item.getPrice());
    }
}
