/*
 * Binds OrderHelpSim items into help_order_list_item layouts, casting each untyped item and
 * forwarding it to bindOrderHelp, getItemLayout or the empty onBindExtra hook. bindOrderHelp fills
 * the goods name, the formatted order number, the formatted amount and the pay time. It then picks
 * a sale label and color from the sale type.
 */
package com.brarono.ebusiness.user.uiadpter;

import android.content.Context;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.been.OrderHelpSim;
import com.superrecycleview.superlibrary.a.c_2;
import com.superrecycleview.superlibrary.a.d_2;

import java.util.List;

public class OrderHelpAdapter extends d_2 {
    private List<OrderHelpSim> orders;
    private final Context context;

    public OrderHelpAdapter(Context context, List orders) {
        super(context, orders);
        this.orders = orders;
        this.context = context;
    }

    @Override
    protected void a(c_2 holder, Object item, int position) {
        onBindExtra(holder, (OrderHelpSim) item, position);
    }

    protected void bindOrderHelp(c_2 holder, OrderHelpSim item, int position) {
        // The pay time goes to tv_status as is, with no formatting.
        holder.a(R.id.tv_name, (CharSequence) item.getGoodsName())
                .a(R.id.tv_ordernum, (CharSequence) context.getString(R.string.order_number, item.getOrderNo()))
                .a(R.id.tv_price, (CharSequence) context.getString(R.string.rmb, item.getAmount()))
                .a(R.id.tv_status, (CharSequence) item.getPayTime());
        // Sale type 0 gets "预售" in color_6fa134 and sale type 1 gets "现售" in color_ccf6be1a. Any
        // other value only passes false for tv_type, with no text or color call.
        if (item.getSaleType() == 0) {
            holder.b(R.id.tv_type, true).a(R.id.tv_type, (CharSequence) "预售");
            holder.e(R.id.tv_type, context.getResources().getColor(R.color.color_6fa134));
        } else if (item.getSaleType() == 1) {
            holder.b(R.id.tv_type, true).a(R.id.tv_type, (CharSequence) "现售");
            holder.e(R.id.tv_type, context.getResources().getColor(R.color.color_ccf6be1a));
        } else {
            holder.b(R.id.tv_type, false);
        }
    }

    protected void onBindExtra(c_2 holder, OrderHelpSim item, int position) {
    }

    @Override
    protected int b(int viewType, Object item) {
        return getItemLayout(viewType, (OrderHelpSim) item);
    }

    protected int getItemLayout(int viewType, OrderHelpSim item) {
        return R.layout.help_order_list_item;
    }

    @Override
    protected void b(c_2 holder, Object item, int position) {
        bindOrderHelp(holder, (OrderHelpSim) item, position);
    }
}
