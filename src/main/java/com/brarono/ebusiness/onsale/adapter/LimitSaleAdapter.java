/*
 * Binds GoodsBean rows for OnSaleLimitFragment with one fixed layout, a square logo sized from the
 * screen width, the name and a ¥-prefixed price. It also makes one extra call on the txt_time view
 * with true, which the hot-sale and new-sale adapters do not make. The overrides a and b cast each
 * untyped item to GoodsBean and hand it to bindExtra, getLayoutRes or bindItem.
 */
package com.brarono.ebusiness.onsale.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.been.GoodsBean;
import com.brarono.ebusiness.onsale.OnSaleLimitFragment;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.util.DensityUtil;
import com.brarono.ebusiness.util.ImageLoader;
import com.superrecycleview.superlibrary.a.c_2;
import com.superrecycleview.superlibrary.a.d_2;
import com.umeng.socialize.utils.DeviceConfig;

import java.util.List;

public class LimitSaleAdapter extends d_2 {
    private int itemImageSize = 0;

    public LimitSaleAdapter(OnSaleLimitFragment fragment, List<GoodsBean> data) {
        super(fragment.getContext(), data);
        this.fragment = fragment;
        // Square image edge in px: screen width minus dip2px(30), halved with integer division. For
        // example, 1080 - 90 = 990 gives 495. It is fixed for this adapter's lifetime.
        itemImageSize = (DensityUtil.getInstance().getScreenWidth(fragment.getActivity()) - DensityUtil.getInstance().dip2px(DeviceConfig.context, 30.0F)) / 2;
    }

    private OnSaleLimitFragment fragment;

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
     * Returns the same layout id whatever the viewType or item.
     */
    protected int getLayoutRes(int viewType, GoodsBean data) {
        return R.layout.pre_sale_new_item;
    }

    protected void bindItem(c_2 viewHolder, GoodsBean item, int p) {
        // The logo URL is resized to itemImageSize by itemImageSize, for example 495 by 495 on a
        // 1080 px wide screen.
        ImageLoader.loadImageWithPlaceholder((SimpleDraweeView)viewHolder.c(R.id.dev_logo), CommonUtil.resizeImageUrl(item.getLogo(), itemImageSize, itemImageSize), 0);
        viewHolder.a(R.id.rl_it, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        viewHolder.a(R.id.tv_name, item.getName()).a(R.id.tv_price, "¥" + item.getPrice());
        // This txt_time call is the only difference from the hot-sale and new-sale bindItem. It
        // runs on every bind, with true each time.
        viewHolder.b(R.id.txt_time, true);
    }

    protected void bindExtra(c_2 viewHolder, GoodsBean item, int p) {

    }
}
