package com.brarono.ebusiness.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 分组列表：适配器按组排列（每组一行组头，其后是组内各行），点击回调给出组号和组内序号
 */
public class PinnedHeaderListView extends ListView {

    /** 分组列表的适配器：把列表里的位置换算成组号和组内序号（组头行的组内序号为 -1） */
    public interface SectionedAdapter extends ListAdapter {
        int getSectionForPosition(int position);

        int getPositionInSection(int position);
    }

    public interface PinnedItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int section, int position, long id);

        void onSectionClick(AdapterView<?> parent, View view, int section, long id);
    }

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnItemClickListener(final PinnedItemClickListener listener) {
        super.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int rawPosition, long id) {
                ListAdapter adapter = getAdapter();
                if (adapter instanceof HeaderViewListAdapter) {
                    adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
                }
                int position = rawPosition - getHeaderViewsCount();
                if (!(adapter instanceof SectionedAdapter) || position < 0 || position >= adapter.getCount()) {
                    return;
                }
                int section = ((SectionedAdapter) adapter).getSectionForPosition(position);
                int inSection = ((SectionedAdapter) adapter).getPositionInSection(position);
                if (inSection < 0) {
                    listener.onSectionClick(parent, view, section, id);
                } else {
                    listener.onItemClick(parent, view, section, inSection, id);
                }
            }
        });
    }
}
