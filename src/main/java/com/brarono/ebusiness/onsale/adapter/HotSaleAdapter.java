/*
 * Binds a list of GoodsBean items for OnSaleHotFragment. Every row uses the pre_sale_new_item
 * layout and shows a square logo sized from the screen width, the product name and a ¥-prefixed
 * price. The overrides a and b only cast the untyped item to GoodsBean and forward it to
 * bindExtra, getLayoutRes or bindItem. A subclass can therefore change rows through those typed
 * methods alone.
 */
package com.brarono.ebusiness.onsale.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.been.GoodsBean;
import com.brarono.ebusiness.onsale.OnSaleHotFragment;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.util.DensityUtil;
import com.brarono.ebusiness.util.ImageLoader;
import com.superrecycleview.superlibrary.a.c_2;
import com.superrecycleview.superlibrary.a.d_2;
import com.umeng.socialize.utils.DeviceConfig;

import java.util.List;

public class HotSaleAdapter extends d_2 {
    private int itemImageSize = 0;

    public HotSaleAdapter(OnSaleHotFragment fragment, List<GoodsBean> data) {
        super(fragment.getContext(), data);
        this.fragment = fragment;
        // Square image edge in px: screen width minus dip2px(30), halved with integer division. For
        // example, 1080 - 90 = 990 gives 495. It is computed once here, so later size changes are
        // not picked up.
        itemImageSize = (DensityUtil.getInstance().getScreenWidth(fragment.getActivity()) - DensityUtil.getInstance().dip2px(DeviceConfig.context, 30.0F)) / 2;
    }

    private OnSaleHotFragment fragment;

    @Override
    protected void a(c_2 viewHolder, Object item, int p) {
        bindExtra(viewHolder, (GoodsBean) item, p);
    }

    @Override
    protected int b(int viewType, Object data) {
        return getLayoutRes(viewType, (GoodsBean) data);
    }

    @Override
    protected void b(c_2 viewHolder, Object item, int p) {
        bindItem(viewHolder, (GoodsBean) item, p);
    }

    /**
     * Ignores viewType and data, so every position gets the same layout.
     */
    protected int getLayoutRes(int viewType, GoodsBean data) {
        return R.layout.pre_sale_new_item;
    }

    protected void bindItem(c_2 viewHolder, GoodsBean item, int p) {
        // Asks for the logo URL resized to itemImageSize on both sides. With a 495 px edge, the
        // resized URL is built for 495 by 495, and 0 is passed as the last argument.
        ImageLoader.loadImageWithPlaceholder((SimpleDraweeView)viewHolder.c(R.id.dev_logo), CommonUtil.resizeImageUrl(item.getLogo(), itemImageSize, itemImageSize), 0);
        viewHolder.a(R.id.rl_it, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The price is appended after the ¥ sign exactly as getPrice returns it, with no rounding
        // or decimal formatting.
        viewHolder.a(R.id.tv_name, item.getName()).a(R.id.tv_price, "¥" + item.getPrice());
    }

    protected void bindExtra(c_2 viewHolder, GoodsBean item, int p) {

    }
}
