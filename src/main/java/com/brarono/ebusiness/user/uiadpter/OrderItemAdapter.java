/*
 * Binds OrderSimItem items into order_list_item layouts, passing only the goods name and the order
 * id formatted through order_number; the other overrides cast the item and forward it to
 * getItemLayout or the empty onBindExtra hook.
 */
package com.brarono.ebusiness.user.uiadpter;

import android.content.Context;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.been.OrderSimItem;
import com.superrecycleview.superlibrary.a.c_2;
import com.superrecycleview.superlibrary.a.d_2;

import java.util.List;

public class OrderItemAdapter extends d_2 {
    private final Context context;
    private List<OrderSimItem> items;

    public OrderItemAdapter(Context context, List items) {
        super(context, items);
        this.items = items;
        this.context = context;

    }

    @Override
    protected void a(c_2 holder, Object item, int position) {
        onBindExtra(holder, (OrderSimItem) item, position);
    }

    protected void bindOrderItem(c_2 holder, OrderSimItem item, int position) {
        holder.a(R.id.tv_name, (CharSequence) item.getGoodsName())
                .a(R.id.tv_ordernum, (CharSequence) context.getString(R.string.order_number, item.getOrderId()));
    }

    protected void onBindExtra(c_2 holder, OrderSimItem item, int position) {
    }

    @Override
    protected int b(int viewType, Object item) {
        return getItemLayout(viewType, (OrderSimItem) item);
    }

    /**
     * Returns order_list_item, the same layout OrderListAdapter uses.
     */
    protected int getItemLayout(int viewType, OrderSimItem item) {
        return R.layout.order_list_item;
    }

    @Override
    protected void b(c_2 holder, Object item, int position) {
        bindOrderItem(holder, (OrderSimItem) item, position);
    }
}
