/*
 * Tells the sectioned list base class how to place each CityBean: firstchar is its section key and
 * cityname is its row text. A click listener can be set for use when a city row is tapped.
 */
package com.brarono.ebusiness.uiadpter;

import android.content.Context;

import com.brarono.ebusiness.been.CityBean;
import com.brarono.ebusiness.widget.PinnedHeaderListView;

/**
 * 城市列表：按首字母分组
 */
public class CityListAdapter extends PinnedHeaderListView.SectionedAdapter<CityBean> {

    /**
     * 行的点击由列表的 PinnedItemClickListener 回调
     */
    private CityItemClickListener listener;

    public CityListAdapter(Context context) {
        super(context);
    }

    /**
     * Replaces any earlier listener, and null is stored as given.
     */
    public void setOnCityClickListener(CityItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected String sectionOf(CityBean city) {
        // Cities with the same firstchar share one section.
        return city.firstchar;
    }

    @Override
    protected String textOf(CityBean city) {
        return city.cityname;
    }

    public interface CityItemClickListener {
        void onCityClick(CityBean city);
    }
}
