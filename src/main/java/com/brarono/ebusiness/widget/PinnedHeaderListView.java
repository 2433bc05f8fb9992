/*
 * A list whose adapter flattens named groups into rows, each group led by one header row. After
 * normal drawing, the list draws the topmost group's header again over its children, so it stays
 * pinned at the top. Clicks are turned from list positions into a group number and an index within
 * the group. All position arithmetic is relative to the adapter, so the count of list header views
 * is taken off first.
 */
package com.brarono.ebusiness.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 分组列表：每组一个标题行，当前组的标题固定在顶部；点击按（组，组内位置）回调
 */
public class PinnedHeaderListView extends ListView {

    /**
     * The adapter, kept with its sectioned type for the position arithmetic in clicks and drawing.
     */
    private SectionedAdapter<?> adapter;
    /**
     * The pinned header view, reused as the recycled view on the next draw.
     */
    private View pinned;

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Any adapter that is not a SectionedAdapter fails this cast.
        this.adapter = (SectionedAdapter<?>) adapter;
        super.setAdapter(adapter);
    }

    /**
     * 位置按适配器计（不含列表头），与点击回调一致
     */
    @Override
    public void setSelection(int position) {
        super.setSelection(position + getHeaderViewsCount());
    }

    public void setOnItemClickListener(final PinnedItemClickListener listener) {
        super.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Adapter-relative position; taps on list header or footer views fall outside
                // 0..count-1 and are ignored.
                int p = position - getHeaderViewsCount();
                if (p < 0 || p >= adapter.getCount()) {
                    return;
                }
                int section = adapter.getSectionForPosition(p);
                if (adapter.isSectionHeader(p)) {
                    listener.onSectionClick(parent, view, section, id);
                } else {
                    // The index within the group skips the header row. With group sizes [2, 3],
                    // position 4 is in group 1, whose header is at 3, so the index is 4 - 3 - 1 =
                    // 0.
                    listener.onItemClick(parent, view, section, p - adapter.getPositionForSection(section) - 1, id);
                }
            }
        });
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing after the children puts the pinned header on top of them.
        super.dispatchDraw(canvas);
        int first = getFirstVisiblePosition() - getHeaderViewsCount();
        if (adapter == null || first < 0 || first >= adapter.getCount()) {
            return;
        }
        // The position passed is always a header row, so the reused view is always a header-styled
        // text view.
        pinned = adapter.getView(adapter.getPositionForSection(adapter.getSectionForPosition(first)), pinned, this);
        // Full list width and the header's own natural height.
        pinned.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        pinned.layout(0, 0, getWidth(), pinned.getMeasuredHeight());
        int offset = 0;
        // When the row just below the top one is the next group's header, the pinned header shifts
        // up by any overlap: with height 40 and that row's top at 25, the offset is -15; at 40 or
        // lower it stays 0.
        if (getChildCount() > 1 && first + 1 < adapter.getCount() && adapter.isSectionHeader(first + 1)) {
            // 下一组的标题把当前标题顶上去
            offset = Math.min(0, getChildAt(1).getTop() - pinned.getMeasuredHeight());
        }
        // Save and restore keep the shift from affecting anything drawn later.
        canvas.save();
        canvas.translate(0, offset);
        pinned.draw(canvas);
        canvas.restore();
    }

    public interface PinnedItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int section, int position, long id);

        void onSectionClick(AdapterView<?> parent, View view, int section, long id);
    }

    /**
     * 分组列表的适配器：数据按 sectionOf 分组（保持首次出现的顺序），每组前一行标题
     */
    public abstract static class SectionedAdapter<T> extends BaseAdapter {
        private final Context context;
        /**
         * Group names, in the same order as the item groups below, so index i in both lists is one
         * group.
         */
        private final List<String> sections = new ArrayList<>();
        private final List<List<T>> groups = new ArrayList<>();

        protected SectionedAdapter(Context context) {
            this.context = context;
        }

        protected abstract String sectionOf(T item);

        protected abstract String textOf(T item);

        public void setData(List<T> data) {
            // Insertion order keeps groups in first-appearance order and gathers items of one key
            // even when they are far apart: [x:A, y:B, z:A] gives A=[x, z], B=[y].
            Map<String, List<T>> map = new LinkedHashMap<>();
            for (T item : data) {
                String key = sectionOf(item);
                if (!map.containsKey(key)) {
                    map.put(key, new ArrayList<T>());
                }
                map.get(key).add(item);
            }
            sections.clear();
            sections.addAll(map.keySet());
            groups.clear();
            groups.addAll(map.values());
            notifyDataSetChanged();
        }

        public String[] getSections() {
            // Returns a new array, so callers cannot change the stored names through it.
            return sections.toArray(new String[0]);
        }

        /**
         * 组名对应的组号，没有时 -1
         */
        public int getSection(String name) {
            return sections.indexOf(name);
        }

        /**
         * 组标题行在列表中的位置
         */
        public int getPositionForSection(int section) {
            // Each earlier group takes its size plus one header row: with sizes [2, 3], group 1's
            // header is at 2 + 1 = 3.
            int position = 0;
            for (int i = 0; i < section; i++) {
                position += groups.get(i).size() + 1;
            }
            return position;
        }

        public int getSectionForPosition(int position) {
            int section = 0;
            // Positions 0..size belong to a group (header plus items); with sizes [2, 3], position
            // 4 skips 3 rows and lands on group 1. Positions must be below getCount, or the loop
            // runs past the last group.
            while (position > groups.get(section).size()) {
                position -= groups.get(section).size() + 1;
                section++;
            }
            return section;
        }

        public boolean isSectionHeader(int position) {
            // A row is a header when it equals its own group's header position.
            return getPositionForSection(getSectionForPosition(position)) == position;
        }

        public T getItem(int section, int position) {
            return groups.get(section).get(position);
        }

        @Override
        public int getCount() {
            // The header position of the group after the last one is the total row count: sizes
            // [2, 3] give 7.
            return getPositionForSection(groups.size());
        }

        @Override
        public Object getItem(int position) {
            int section = getSectionForPosition(position);
            int index = position - getPositionForSection(section) - 1;
            // An index of -1 marks the header row, which returns the group name instead of an
            // item.
            return index < 0 ? sections.get(section) : groups.get(section).get(index);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Header and item rows are recycled apart, because padding and background are set only
            // when a view is first created.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return isSectionHeader(position) ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            boolean header = isSectionHeader(position);
            TextView text = (TextView) convertView;
            if (text == null) {
                text = new TextView(context);
                // Headers get 4dp padding, with 16dp on the left; items get 12dp on every side.
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, header ? 4 : 12, context.getResources().getDisplayMetrics());
                text.setPadding(padding * (header ? 4 : 1), padding, padding, padding);
                // Header and item rows get different background colors.
                text.setBackgroundColor(header ? Color.parseColor("#EEEEEE") : Color.WHITE);
            }
            Object item = getItem(position);
            // The unchecked cast holds because every row that is not a header returns an item of
            // type T.
            text.setText(header ? (String) item : textOf((T) item));
            return text;
        }
    }
}
