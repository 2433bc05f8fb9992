/*
 * Feeds VillageBean rows to PinnedHeaderListView's sectioned adapter: the base class gets each
 * row's section key from the area name and its display text from the village name.
 */
package com.brarono.ebusiness.uiadpter;

import android.content.Context;

import com.brarono.ebusiness.been.VillageBean;
import com.brarono.ebusiness.widget.PinnedHeaderListView;

/**
 * 村镇列表：按所在地区分组
 */
public class VaillageListAdapter extends PinnedHeaderListView.SectionedAdapter<VillageBean> {

    /**
     * 行的点击由列表的 PinnedItemClickListener 回调
     */
    private OnVillageClickListener listener;

    public VaillageListAdapter(Context context) {
        super(context);
    }

    public void setOnVaillageClickListener(OnVillageClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected String sectionOf(VillageBean village) {
        return village.getAreaName();
    }

    @Override
    protected String textOf(VillageBean village) {
        return village.getVillageName();
    }

    /**
     * Callback type accepted by setOnVaillageClickListener; its one method receives the
     * VillageBean of a row.
     */
    public interface OnVillageClickListener {
        void onCityClick(VillageBean city);
    }
}
