/*
 * Binds ShareItem models into the grid cells of the share panel, on top of the d_2 base adapter.
 * The overridden b and a methods cast each Object model to ShareItem and delegate to getLayoutId,
 * bindItem and bindItemEvent, which subclasses can override. Every cell uses
 * R.layout.gv_item_social, and bindItemEvent does nothing here.
 */
package com.brarono.ebusiness.share;

import android.content.Context;

import com.brarono.ebusiness.R;
import com.superrecycleview.superlibrary.a.c_2;
import com.superrecycleview.superlibrary.a.d_2;

import java.util.List;

public class ShareAdapter extends d_2
{
    private Context context;

    public ShareAdapter(Context context, List data)
    {
        super(context, data);
        this.context = context;
    }

    /**
     * Hands the holder the icon resource id for item_img, and for item_text the title string
     * resolved through context.getString.
     */
    protected void bindItem(c_2 holder, ShareItem item,
            int position)
    {
        holder.d(R.id.item_img,item.iconRes);
        holder.a(R.id.item_text, (CharSequence) context.getString(item.titleRes));
    }

    @Override
    protected int b(int viewType, Object item)
    {
        return getLayoutId(viewType, (ShareItem) item);
    }

    @Override
    protected void b(c_2 holder, Object model, int position)
    {
        bindItem(holder, (ShareItem) model, position);
    }


    @Override
    protected void a(c_2 viewHodler, Object model, int position)
    {
        bindItemEvent(viewHodler, (ShareItem) model, position);
    }



    protected int getLayoutId(int viewType, ShareItem item)
    {
        return R.layout.gv_item_social;
    }



    protected void bindItemEvent(c_2 viewHolder, ShareItem model,
            int position)
    {
    }


}
