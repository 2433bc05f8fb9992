package com.brarono.ebusiness.uiadpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.been.CityBean;
import com.brarono.ebusiness.widget.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 城市列表：按首字母分组，每组一行字母，其后是该字母的城市
 */
public class CityListAdapter extends BaseAdapter implements PinnedHeaderListView.SectionedAdapter {

    public interface CityItemClickListener {
        void onCityClick(CityBean city);
    }

    private final Context context;
    private final List<String> sections = new ArrayList<>();
    private final List<List<CityBean>> groups = new ArrayList<>();
    private CityItemClickListener listener;

    public CityListAdapter(Context context) {
        this.context = context;
    }

    public void setOnCityClickListener(CityItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<CityBean> cities) {
        Map<String, List<CityBean>> byLetter = new TreeMap<>();
        for (CityBean city : cities) {
            String letter = TextUtils.isEmpty(city.firstchar) ? "#" : city.firstchar.substring(0, 1).toUpperCase();
            if (!byLetter.containsKey(letter)) {
                byLetter.put(letter, new ArrayList<CityBean>());
            }
            byLetter.get(letter).add(city);
        }
        sections.clear();
        sections.addAll(byLetter.keySet());
        groups.clear();
        groups.addAll(byLetter.values());
        notifyDataSetChanged();
    }

    public String[] getSections() {
        return sections.toArray(new String[0]);
    }

    /** 字母所在的组号，没有为 -1 */
    public int getSection(String letter) {
        return sections.indexOf(letter);
    }

    /** 组头在列表里的位置，没有为 -1 */
    public int getPositionForSection(int section) {
        if (section < 0 || section >= groups.size()) {
            return -1;
        }
        int position = 0;
        for (int i = 0; i < section; i++) {
            position += groups.get(i).size() + 1;
        }
        return position;
    }

    public CityBean getItem(int section, int position) {
        return groups.get(section).get(position);
    }

    @Override
    public int getSectionForPosition(int position) {
        int section = 0;
        while (position > groups.get(section).size()) {
            position -= groups.get(section).size() + 1;
            section++;
        }
        return section;
    }

    @Override
    public int getPositionInSection(int position) {
        return position - getPositionForSection(getSectionForPosition(position)) - 1;
    }

    @Override
    public int getCount() {
        int count = 0;
        for (List<CityBean> group : groups) {
            count += group.size() + 1;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        int inSection = getPositionInSection(position);
        int section = getSectionForPosition(position);
        return inSection < 0 ? sections.get(section) : getItem(section, inSection);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getPositionInSection(position) < 0 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Object item = getItem(position);
        if (item instanceof String) {
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.city_list_section, null);
            }
            ((TextView) convertView.findViewById(R.id.section_name)).setText((String) item);
            return convertView;
        }
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.city_list_item, null);
        }
        ((TextView) convertView.findViewById(R.id.city_name)).setText(((CityBean) item).cityname);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCityClick((CityBean) item);
                }
            }
        });
        return convertView;
    }
}
