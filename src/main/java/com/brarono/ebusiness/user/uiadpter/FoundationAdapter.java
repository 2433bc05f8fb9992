/*
 * Binds fund rows. Each FundationBean.RowsBean shows its commit time after a fixed label, the
 * farmer name, and the amount after a yuan sign. The layout hook always returns foundation_item
 * and the extra-bind hook is empty.
 */
package com.brarono.ebusiness.user.uiadpter;

import android.content.Context;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.been.FundationBean;

import java.util.List;

import com.superrecycleview.superlibrary.a.c_2;
import com.superrecycleview.superlibrary.a.d_2;

/**
 * 基金列表
 */
public class FoundationAdapter extends d_2 {
    private final Context context;
    /**
     * Points to the list object handed to the constructor.
     */
    private List<FundationBean.RowsBean> foundations;

    @Override
    protected void a(c_2 holder, Object item, int position) {
        bindFoundationExtra(holder, (FundationBean.RowsBean) item, position);
    }

    @Override
    protected int b(int position, Object item) {
        return getItemLayoutId(position, (FundationBean.RowsBean) item);
    }

    @Override
    protected void b(c_2 holder, Object item, int position) {
        bindFoundation(holder, (FundationBean.RowsBean) item, position);
    }

    public FoundationAdapter(Context context, List datas) {
        super(context, datas);
        this.foundations = datas;
        this.context = context;
    }

    protected void bindFoundationExtra(c_2 holder, final FundationBean.RowsBean bean, final int position) {

    }

    protected int getItemLayoutId(int position, FundationBean.RowsBean bean) {
        return R.layout.foundation_item;
    }

    protected void bindFoundation(c_2 holder, final FundationBean.RowsBean bean, final int position) {
        // This is plain string concatenation, so an amount of 50 shows as ¥50 and a null time or
        // amount shows the word null after its prefix.
        holder.a(R.id.tv_time, "互助时间：" + bean.getCommitTime())
                .a(R.id.tv_name, bean.getFarmerName())
                .a(R.id.tv_money, "¥" + bean.getAmount());
    }
}
