/*
 * Binds OrderGoods items into ordercart_item layouts, casting each untyped item and forwarding it
 * to bindGoods, getItemLayout or the empty onBindExtra hook. bindGoods fills the name, unit price,
 * line total, count, logo and a sale label. It shows a farmer header only where an item starts a
 * new farmer. That header check reads the previous item from the goods list given to the
 * constructor, so that list must be the one whose positions are being bound.
 */
package com.brarono.ebusiness.user.uiadpter;

import android.content.Context;
import android.text.TextUtils;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.been.OrderGoods;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.util.ImageUrlHelper;
import com.superrecycleview.superlibrary.a.c_2;
import com.superrecycleview.superlibrary.a.d_2;

import java.util.List;

public class OrderCartAdapter extends d_2 {
    private final Context context;
    private List<OrderGoods> goods;
    /**
     * -1 means no farmer has been recorded yet. Otherwise it holds the farmer of the row bound last.
     */
    private int lastFarmerId= -1;

    public OrderCartAdapter(Context context, List goods) {
        super(context, goods);
        this.goods = goods;
        this.context = context;

    }

    @Override
    protected void a(c_2 holder, Object item, int position) {
        onBindExtra(holder, (OrderGoods) item, position);
    }

    protected void bindGoods(c_2 holder, OrderGoods item, int position) {
        // TextUtils.isEmpty is true for both a null and an empty remark, so both cases pass false
        // for tv_explain.
        if (TextUtils.isEmpty(item.getRemark())) {
            holder.b(R.id.tv_explain,false);
        } else {
            holder.a(R.id.tv_explain, (CharSequence) item.getRemark());
            holder.b(R.id.tv_explain, true);
        }
        holder.a(R.id.tv_name, (CharSequence) ("\t\t\t\t\t\t" + item.getGoodsName()))
                .a(R.id.tv_content, (CharSequence) (item.getGoodsPrice() + "点/" + item.getUnit()))
                .a(R.id.tv_price, (CharSequence) context.getString(R.string.rmb, "" + item.getGoodsPrice() * item.getGoodsNumber()))
                .a(R.id.tx_num, (CharSequence) ("X" + item.getGoodsNumber()))
                .a(R.id.head_pic, CommonUtil.resizeImageUrl(ImageUrlHelper.getFullUrl(item.getGoodsLogo()), 100, 100));
        // the farmer header is shown only where the farmer differs from the previous row
        if (position == 0) {
            holder.a(R.id.tv_title, (CharSequence) item.getFarmerName());
            holder.b(R.id.tv_title, true);
            holder.b(R.id.v1, true);
            lastFarmerId = item.getFarmerId();
        } else if (goods.get(position - 1).getFarmerId() != (int) item.getFarmerId()) {
            lastFarmerId = item.getFarmerId();
            holder.a(R.id.tv_title, (CharSequence) item.getFarmerName());
            holder.b(R.id.tv_title, true);
            holder.b(R.id.v1, true);
        }else {
            lastFarmerId = item.getFarmerId();
            holder.b(R.id.tv_title, false);
            holder.b(R.id.v1, false);
        }
        // Goods type 1 gets "现售" and every other value gets "预售"; tv_tag gets true in both
        // branches.
        if(item.getGoodsType()==1){
            holder.a(R.id.tv_tag,(CharSequence) "现售").b(R.id.tv_tag,true);
        }else {
            holder.a(R.id.tv_tag,(CharSequence) "预售").b(R.id.tv_tag,true);
        }
    }

    protected void onBindExtra(c_2 holder, OrderGoods item, int position) {
    }

    @Override
    protected int b(int viewType, Object item) {
        return getItemLayout(viewType, (OrderGoods) item);
    }

    protected int getItemLayout(int viewType, OrderGoods item) {
        return R.layout.ordercart_item;
    }

    @Override
    protected void b(c_2 holder, Object item, int position) {
        bindGoods(holder, (OrderGoods) item, position);
    }
}
