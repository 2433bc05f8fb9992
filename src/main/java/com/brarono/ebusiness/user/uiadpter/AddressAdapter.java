/*
 * Shows saved addresses for the address list activity. Each Object item is cast to AdrrBean and
 * passed to protected hooks for the layout, the main bind and an empty extra bind, so a subclass
 * can override these without touching the Object-typed overrides.
 */
package com.brarono.ebusiness.user.uiadpter;

import android.content.Context;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.been.AdrrBean;
import com.brarono.ebusiness.been.SignInfo;
import com.brarono.ebusiness.user.AdrrListActivity;

import java.util.List;

import org.litepal.crud.DataSupport;

import com.superrecycleview.superlibrary.a.c_2;
import com.superrecycleview.superlibrary.a.d_2;

public class AddressAdapter extends d_2 {

    private AdrrListActivity activity;
    private Context context;
    /**
     * Read once, at construction, as the first SignInfo row LitePal finds.
     */
    private SignInfo signInfo;

    @Override
    protected void a(c_2 holder, Object item, int position) {
        bindAddressExtra(holder, (AdrrBean) item, position);
    }

    @Override
    protected int b(int position, Object item) {
        return getItemLayoutId(position, (AdrrBean) item);
    }

    @Override
    protected void b(c_2 holder, Object item, int position) {
        bindAddress(holder, (AdrrBean) item, position);
    }

    public AddressAdapter(AdrrListActivity activity, List<AdrrBean> datas) {
        super(activity, datas);
        this.context = activity;
        this.activity = activity;
        signInfo = (SignInfo) DataSupport.findFirst(SignInfo.class);
    }

    public void insertAt(int position) {
        // Passes j() + position + 1 and a count of 1, so with j() returning 1 and position 2 the
        // first argument is 4.
        a(j() + position + 1, 1);
    }


    protected void bindAddressExtra(c_2 holder, final AdrrBean bean, final int position) {
    }

    protected int getItemLayoutId(int position, AdrrBean bean) {
        return R.layout.adrr_item;
    }

    protected void bindAddress(c_2 holder, AdrrBean bean, int position) {
        // The region and the detail are joined with no separator. The mobile goes through + "" so
        // any type becomes a string.
        holder.a(R.id.tv_content, bean.getSelectAddr() + bean.getDetailAddr()).a(R.id.tv_num, bean.getConsigneeMobile() + "");
        holder.a(R.id.tv_name, bean.getConsigneeName());

        // Only a status of exactly 0 passes false for txt_def; any other value passes true.
        if (bean.getAddrStatus() == 0) {
            holder.b(R.id.txt_def, false);
        } else {
            holder.b(R.id.txt_def, true);
        }
    }
}
