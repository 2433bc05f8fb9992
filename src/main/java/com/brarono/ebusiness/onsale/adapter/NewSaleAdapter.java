/*
 * Binds GoodsBean rows for OnSaleNewFragment. Each row has the pre_sale_new_item layout, a square
 * logo whose edge is half of the screen width minus 30 dp, the item name, and the price after a ¥
 * sign. The untyped overrides a and b only cast and forward to the typed methods bindExtra,
 * getLayoutRes and bindItem.
 */
package com.brarono.ebusiness.onsale.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.been.GoodsBean;
import com.brarono.ebusiness.onsale.OnSaleNewFragment;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.util.DensityUtil;
import com.brarono.ebusiness.util.ImageLoader;
import com.superrecycleview.superlibrary.a.c_2;
import com.superrecycleview.superlibrary.a.d_2;
import com.umeng.socialize.utils.DeviceConfig;

import java.util.List;

public class NewSaleAdapter extends d_2 {
    private int itemImageSize = 0;

    public NewSaleAdapter(OnSaleNewFragment fragment, List<GoodsBean> data) {
        super(fragment.getContext(), data);
        this.fragment = fragment;
        // Square image edge in px: screen width minus dip2px(30), halved with integer division. For
        // example, 1080 - 90 = 990 gives 495. It is computed once, at construction.
        itemImageSize = (DensityUtil.getInstance().getScreenWidth(fragment.getActivity()) - DensityUtil.getInstance().dip2px(DeviceConfig.context, 30.0F)) / 2;
    }

    private OnSaleNewFragment fragment;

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
     * One layout serves every row, so viewType and data are unused.
     */
    protected int getLayoutRes(int viewType, GoodsBean data) {
        return R.layout.pre_sale_new_item;
    }

    protected void bindItem(c_2 viewHolder, GoodsBean item, int p) {
        // The same itemImageSize serves as both width and height of the requested logo URL, so the
        // image is requested as a square.
        ImageLoader.loadImageWithPlaceholder((SimpleDraweeView)viewHolder.c(R.id.dev_logo), CommonUtil.resizeImageUrl(item.getLogo(), itemImageSize, itemImageSize), 0);
        viewHolder.a(R.id.rl_it, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The price text is the ¥ sign followed by getPrice's value unchanged.
        viewHolder.a(R.id.tv_name, item.getName()).a(R.id.tv_price, "¥" + item.getPrice());
    }

    protected void bindExtra(c_2 viewHolder, GoodsBean item, int p) {

    }
}
