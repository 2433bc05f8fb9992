/*
 * Binds PickHisBean items into pick_list_item layouts, filling the title, the pick quantity, and a
 * status label, color and time prefix chosen from the post status. The overrides cast the item and
 * forward it to bindPickHistory, getItemLayout or the empty onBindExtra hook.
 */
package com.brarono.ebusiness.user.uiadpter;

import android.content.Context;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.been.PickHisBean;
import com.superrecycleview.superlibrary.a.c_2;
import com.superrecycleview.superlibrary.a.d_2;

import java.util.List;

public class PickHistoryAdapter extends d_2 {
    private final Context context;
    private List<PickHisBean> pickHistory;

    public PickHistoryAdapter(Context context, List orders) {
        super(context, orders);
        this.pickHistory = orders;
        this.context = context;
    }

    @Override
    protected void a(c_2 holder, Object item, int position) {
        onBindExtra(holder, (PickHisBean) item, position);
    }

    protected void bindPickHistory(c_2 holder, PickHisBean item, int position) {
        holder.a(R.id.tv_name, (CharSequence) item.getTitle())
                .a(R.id.tv_ordernum, (CharSequence) ("提货数量：" + item.getNum()));
        // Post statuses 0 and 1 share color_6fa134, each with its own label and time prefix. Every
        // other value falls to the last branch with color_666666. The same getDt value is shown in
        // all three cases under a different prefix.
        if (item.getPostStatus() == 0) {
            holder.a(R.id.tv_price, (CharSequence) "待发货").b(R.id.tv_price, context.getResources().getColor(R.color.color_6fa134)).a(R.id.tv_status, (CharSequence) ("提货时间：" + item.getDt()));
        } else if (item.getPostStatus() == 1) {
            holder.a(R.id.tv_price, (CharSequence) "已发货").b(R.id.tv_price, context.getResources().getColor(R.color.color_6fa134)).a(R.id.tv_status, (CharSequence) ("发货时间：" + item.getDt()));
        } else {
            holder.a(R.id.tv_price, (CharSequence) "已收货").b(R.id.tv_price, context.getResources().getColor(R.color.color_666666)).a(R.id.tv_status, (CharSequence) ("收货时间：" + item.getDt()));
        }
    }

    protected void onBindExtra(c_2 holder, PickHisBean item, int position) {
    }

    @Override
    protected int b(int viewType, Object item) {
        return getItemLayout(viewType, (PickHisBean) item);
    }

    protected int getItemLayout(int viewType, PickHisBean item) {
        return R.layout.pick_list_item;
    }

    @Override
    protected void b(c_2 holder, Object item, int position) {
        bindPickHistory(holder, (PickHisBean) item, position);
    }
}
