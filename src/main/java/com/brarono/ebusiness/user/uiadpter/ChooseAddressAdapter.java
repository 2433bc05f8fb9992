/*
 * Binds selectable address rows. Each AdrrBean shows its address, mobile, name and default flag,
 * and only the row whose id equals selectedAddressId gets the highlighted square icon. The tv_mod
 * view opens AddAdrrActivity for that row's address. The selection is kept only in this adapter
 * and changes through setSelectedAddressId, which stores the id and then calls f().
 */
package com.brarono.ebusiness.user.uiadpter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.been.AdrrBean;
import com.brarono.ebusiness.been.SignInfo;
import com.brarono.ebusiness.user.AddAdrrActivity;
import com.brarono.ebusiness.util.CommonUtil;

import java.util.List;

import org.litepal.crud.DataSupport;

import com.superrecycleview.superlibrary.a.c_2;
import com.superrecycleview.superlibrary.a.d_2;

public class ChooseAddressAdapter extends d_2 {

    private Context context;
    private SignInfo signInfo;

    /**
     * Null until it is set, so at first no row matches and every row gets square_choose.
     */
    private String selectedAddressId;

    @Override
    protected void a(c_2 holder, Object item, int position) {
        bindChooseAddressExtra(holder, (AdrrBean) item, position);
    }

    @Override
    protected int b(int position, Object item) {
        return getItemLayoutId(position, (AdrrBean) item);
    }

    @Override
    protected void b(c_2 holder, Object item, int position) {
        bindChooseAddress(holder, (AdrrBean) item, position);
    }

    public ChooseAddressAdapter(Context context, List datas) {
        super(context, datas);
        this.context = context;
        signInfo = (SignInfo) DataSupport.findFirst(SignInfo.class);
    }

    protected void bindChooseAddressExtra(c_2 holder, final AdrrBean bean, final int position) {
    }

    protected int getItemLayoutId(int position, AdrrBean bean) {
        return R.layout.choose_adrr_item;
    }

    protected void bindChooseAddress(c_2 holder, final AdrrBean bean, int position) {
        holder.a(R.id.tv_content, bean.getSelectAddr() + bean.getDetailAddr()).a(R.id.tv_num, bean.getConsigneeMobile() + "");
        holder.a(R.id.tv_name, bean.getConsigneeName());

        if (bean.getAddrStatus() == 0) {
            holder.b(R.id.txt_def, false);
        } else {
            holder.b(R.id.txt_def, true);
        }

        // The row id is the receiver of equals, so a null selectedAddressId fails the match rather
        // than throwing.
        if (bean.getAddressId().equals(selectedAddressId)) {
            holder.d(R.id.img_r, R.drawable.square_choose_h);
        } else {
            holder.d(R.id.img_r, R.drawable.square_choose);
        }

        holder.a(R.id.tv_mod, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole bean travels in the gid extra. The slide-in call after it casts
                // context, so context must be an Activity.
                Intent intent = new Intent(context, AddAdrrActivity.class);
                intent.putExtra("gid", bean);
                context.startActivity(intent);
                CommonUtil.slideInFromRight((Activity) context);
            }
        });
    }

    /**
     * The id is stored before f() is called, so every bind after that compares against the new
     * value.
     */
    public void setSelectedAddressId(String selectedAddressId) {
        this.selectedAddressId = selectedAddressId;
        f();
    }
}
