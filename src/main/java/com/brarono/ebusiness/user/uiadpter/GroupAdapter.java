/*
 * Binds rows for the group fragment with the same typed-hook pattern as the other list adapters.
 * Each AdrrBean row shows a consignee name and mobile in group_item, and the extra-bind hook is
 * empty.
 */
package com.brarono.ebusiness.user.uiadpter;

import android.content.Context;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.been.AdrrBean;
import com.brarono.ebusiness.been.SignInfo;
import com.brarono.ebusiness.user.GroupFragment;

import java.util.List;

import org.litepal.crud.DataSupport;

import com.superrecycleview.superlibrary.a.c_2;
import com.superrecycleview.superlibrary.a.d_2;

/**
 * Inflates group_item and shows each row's name and mobile. Items must be AdrrBean.
 */
public class GroupAdapter extends d_2 {

    private GroupFragment fragment;
    private Context context;
    private SignInfo signInfo;

    @Override
    protected void a(c_2 holder, Object item, int position) {
        bindGroupExtra(holder, (AdrrBean) item, position);
    }

    @Override
    protected int b(int position, Object item) {
        return getItemLayoutId(position, (AdrrBean) item);
    }

    @Override
    protected void b(c_2 holder, Object item, int position) {
        bindGroup(holder, (AdrrBean) item, position);
    }

    public GroupAdapter(GroupFragment fragment, List<AdrrBean> datas) {
        super(fragment.getContext(), datas);
        // getContext is read once at construction, so the fragment should already be attached; a
        // detached fragment returns null.
        this.context = fragment.getContext();
        this.fragment = fragment;
        signInfo = (SignInfo) DataSupport.findFirst(SignInfo.class);
    }

    public void insertAt(int position) {
        // With j() at 1 and position 0, the first argument is 2 and the count is 1.
        a(j() + position + 1, 1);
    }


    protected void bindGroupExtra(c_2 holder, final AdrrBean bean, final int position) {
    }

    protected int getItemLayoutId(int position, AdrrBean bean) {
        return R.layout.group_item;
    }

    protected void bindGroup(c_2 holder, AdrrBean bean, int position) {
        holder.a(R.id.tv_name, bean.getConsigneeName()).a(R.id.tv_num, bean.getConsigneeMobile());

    }
}
