/*
 * Feeds a ListView-style widget with a list of EMGroup objects. Each row shows the same group
 * icon, circle-cropped through Glide, next to that group's name. Rows reuse recycled views through
 * a tag-held ViewHolder.
 */
package com.brarono.ebusiness.Friends.uiadpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.utils.Db_utils.GlideCircleTransform;
import com.brarono.ebusiness.R;

import java.util.ArrayList;
import java.util.List;

public class FriendGroupAdapt extends BaseAdapter {
    List<EMGroup> groups = new ArrayList<>();
    Context context;

    /**
     * The raw List is stored, not copied, so later changes by the caller show up on the next
     * redraw. Elements must be EMGroup, because getView calls getGroupName on them.
     */
    public FriendGroupAdapt(Context context, List groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the group, so callers must index the list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;

        // A new row is inflated only when there is no recycled view; otherwise the holder saved in
        // the tag gives the child views without another lookup.
        if (convertView == null) {

            viewHolder = new ViewHolder();

            convertView = View.inflate(context, R.layout.friendsitem, null);

            viewHolder.head = (ImageView) convertView.findViewById(R.id.friends_head);

            viewHolder.name = (TextView) convertView.findViewById(R.id.friends_name);

            convertView.setTag(viewHolder);

        } else viewHolder = (ViewHolder) convertView.getTag();
        // The icon is loaded again on every bind even though it never varies, so a recycled row
        // always ends up with the group image.
        Glide.with(context).load(Integer.valueOf(R.mipmap.imggroup)).transform(new BitmapTransformation[]{new GlideCircleTransform(context)}).into(viewHolder.head);
        viewHolder.name.setText(groups.get(position).getGroupName());

        return convertView;
    }

    static class ViewHolder {
        public ImageView head;
        public TextView name;
    }


}
