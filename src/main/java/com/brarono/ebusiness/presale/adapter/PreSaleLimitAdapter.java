/*
 * Binds cells exactly as PreSaleHotAdapter does and then makes one more call on the txt_time view
 * of the same layout.
 */
package com.brarono.ebusiness.presale.adapter;

import android.support.v4.app.Fragment;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.been.GoodsBean;
import com.superrecycleview.superlibrary.a.c_2;

import java.util.List;

/**
 * 预售限时的商品格子：同热销，另显示时间
 */
public class PreSaleLimitAdapter extends PreSaleHotAdapter {

    public PreSaleLimitAdapter(Fragment fragment, List<GoodsBean> data) {
        super(fragment, data);
    }

    @Override
    protected void b(c_2 viewHolder, Object data, int p) {
        // The parent binding runs first, so the extra step applies to a cell that is already
        // filled.
        super.b(viewHolder, data, p);
        viewHolder.b(R.id.txt_time, true);
    }
}
