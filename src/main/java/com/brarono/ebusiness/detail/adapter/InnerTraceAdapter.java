/*
 * Binds trace hops to trace_item rows, choosing the label prefixes by whether a hop is the origin.
 * The time field receives a flag that is false only for the origin row.
 */
package com.brarono.ebusiness.detail.adapter;

import android.content.Context;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.been.InnerTraceBean;
import com.superrecycleview.superlibrary.a.c_2;
import com.superrecycleview.superlibrary.a.d_2;

import java.util.List;

/**
 * 溯源流转记录：每一站的时间、经办处、地址和经办人；level -1 是产地（农户）那一行
 */
public class InnerTraceAdapter extends d_2 {

    public InnerTraceAdapter(Context context, List<InnerTraceBean> traces) {
        super(context, traces);
    }

    @Override
    protected int b(int position, Object item) {
        // Every row uses trace_item, whatever the position or item.
        return R.layout.trace_item;
    }

    @Override
    protected void b(c_2 holder, Object item, int position) {
        InnerTraceBean bean = (InnerTraceBean) item;
        // Only exactly -1 counts as the origin. Levels 0 and above, and any other negative value,
        // get the agent labels.
        boolean origin = bean.getLevel() == -1;
        // A null name, address or user becomes the text "null" through string concatenation, for
        // example "地址：null".
        holder.a(R.id.tv_time, (CharSequence) bean.getHandleTime())
                .b(R.id.tv_time, !origin)
                .a(R.id.tv_name, (CharSequence) ((origin ? "产地：" : "经办：") + bean.getAgentName()))
                .a(R.id.tv_addr, (CharSequence) ("地址：" + bean.getDetailAddr()))
                .a(R.id.tv_user, (CharSequence) ((origin ? "服务专员：" : "经办人：") + bean.getUserName()));
    }
}
