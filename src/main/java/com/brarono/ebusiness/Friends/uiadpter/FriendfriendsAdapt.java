/*
 * Shows a list of Strings as rows that all use one fixed icon beside the text. It follows the same
 * inflate-once, tag-held ViewHolder pattern as the group adapter.
 */
package com.brarono.ebusiness.Friends.uiadpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarono.ebusiness.R;

import java.util.ArrayList;
import java.util.List;

public class FriendfriendsAdapt extends BaseAdapter {
    List<String> names = new ArrayList<>();
    Context context;

    /**
     * The raw list is stored as given. Each element must be a String, because getView passes it
     * straight to setText.
     */
    public FriendfriendsAdapt(Context context, List names) {
        this.context = context;
        this.names = names;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        // Gives back the position, not the name.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;

        if (convertView == null) {

            viewHolder = new ViewHolder();

            convertView = View.inflate(context, R.layout.friendsitem, null);

            viewHolder.head = (ImageView) convertView.findViewById(R.id.friends_head);

            viewHolder.name = (TextView) convertView.findViewById(R.id.friends_name);

            convertView.setTag(viewHolder);

        } else viewHolder = (ViewHolder) convertView.getTag();
        // Every row gets the same image resource, whatever its position or name.
        viewHolder.head.setImageResource(R.mipmap.add_yelow_ic);
        viewHolder.name.setText(names.get(position));

        return convertView;
    }

    static class ViewHolder {
        public ImageView head;
        public TextView name;
    }

}
