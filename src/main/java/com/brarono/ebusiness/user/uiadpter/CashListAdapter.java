/*
 * Binds rows for the cash list activity with the same pattern as the address list: typed hooks for
 * layout, main bind and an empty extra bind. The constructor keeps the activity and reads the
 * first SignInfo row through LitePal.
 */
package com.brarono.ebusiness.user.uiadpter;

import android.content.Context;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.been.AdrrBean;
import com.brarono.ebusiness.been.SignInfo;
import com.brarono.ebusiness.user.CashListActivity;

import java.util.List;

import org.litepal.crud.DataSupport;

import com.superrecycleview.superlibrary.a.c_2;
import com.superrecycleview.superlibrary.a.d_2;

/**
 * Inflates cash_list_item and shows each row's name and mobile. Items must be AdrrBean or the
 * casts below throw.
 */
public class CashListAdapter extends d_2 {

    private CashListActivity activity;
    private Context context;
    /**
     * Filled once in the constructor from LitePal and not refreshed if the stored row changes
     * later.
     */
    private SignInfo signInfo;

    @Override
    protected void a(c_2 holder, Object item, int position) {
        bindCashItemExtra(holder, (AdrrBean) item, position);
    }

    @Override
    protected int b(int position, Object item) {
        return getItemLayoutId(position, (AdrrBean) item);
    }

    @Override
    protected void b(c_2 holder, Object item, int position) {
        bindCashItem(holder, (AdrrBean) item, position);
    }

    public CashListAdapter(CashListActivity activity, List<AdrrBean> datas) {
        super(activity, datas);
        this.context = activity;
        this.activity = activity;
        signInfo = (SignInfo) DataSupport.findFirst(SignInfo.class);
    }

    public void insertAt(int position) {
        // Uses the same offset as the other list adapters: with j() at 0 and position 0, it passes
        // 1 and a count of 1.
        a(j() + position + 1, 1);
    }


    protected void bindCashItemExtra(c_2 holder, final AdrrBean bean, final int position) {
    }

    protected int getItemLayoutId(int position, AdrrBean bean) {
        return R.layout.cash_list_item;
    }

    protected void bindCashItem(c_2 holder, AdrrBean bean, int position) {
        // The mobile is passed as is, with no + "" conversion as in the address rows, so its
        // getter's return type decides which holder overload is chosen.
        holder.a(R.id.tv_name, bean.getConsigneeName()).a(R.id.tv_num, bean.getConsigneeMobile());

    }
}
