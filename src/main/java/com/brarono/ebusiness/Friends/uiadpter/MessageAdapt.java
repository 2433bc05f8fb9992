package com.brarono.ebusiness.Friends.uiadpter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.brarono.ebusiness.Friends.model.EMContacts;
import com.hyphenate.easeui.utils.Db_utils.GlideCircleTransform;
import com.brarono.ebusiness.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessageAdapt extends BaseAdapter {
    List<EMContacts> contacts = new ArrayList<>();
    Context context;

    public MessageAdapt(Context context, List groups) {
        this.context = context;
        this.contacts = groups;
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int position) {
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

            convertView = View.inflate(context, R.layout.messageitem, null);

            viewHolder.head = (ImageView) convertView.findViewById(R.id.friends_head);

            viewHolder.name = (TextView) convertView.findViewById(R.id.friends_name);

            viewHolder.time = (TextView) convertView.findViewById(R.id.friends_time);

            viewHolder.lastMessage = (TextView) convertView.findViewById(R.id.friends_lastmessage);

            viewHolder.unread = (TextView) convertView.findViewById(R.id.unread);


            convertView.setTag(viewHolder);

        } else viewHolder = (ViewHolder) convertView.getTag();
        Glide.with(context).load(Integer.valueOf(R.mipmap.imggroup)).transform(new BitmapTransformation[]{new GlideCircleTransform(context)}).into(viewHolder.head);
        if (!TextUtils.isEmpty(contacts.get(position).getUsername()))
            viewHolder.name.setText(contacts.get(position).getUsername());
        if (!TextUtils.isEmpty(contacts.get(position).getLast_time()))
            viewHolder.time.setText(contacts.get(position).getLast_time().split(" ")[1].split(":")[0] + ":" + contacts.get(position).getLast_time().split(" ")[1].split(":")[1]);

        if (!TextUtils.isEmpty(contacts.get(position).getLast_Message()) || !TextUtils.isEmpty(contacts.get(position).getLast_username()))
            viewHolder.lastMessage.setText(contacts.get(position).getLast_username() + ":" + contacts.get(position).getLast_Message());
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(contacts.get(position).getContactId());
        if (conversation != null)
            if (conversation.getUnreadMsgCount() > 0) {
                viewHolder.unread.setVisibility(View.VISIBLE);

                if (getSwitchgetData("message")) {
                    viewHolder.unread.setText(conversation.getUnreadMsgCount() + "");
                }
            } else {
                viewHolder.unread.setVisibility(View.GONE);
            }

        return convertView;
    }

    static class ViewHolder {
        public ImageView head;
        public TextView name;
        public TextView time;
        public TextView lastMessage;
        public TextView unread; /*未读数量*/
    }

    public static String stampToDate(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    public boolean getSwitchgetData(String name) {

        SharedPreferences notifisharedPreferences = EMClient.getInstance().getContext().getSharedPreferences("notifis", Context.MODE_PRIVATE);
        boolean aüswitchOpen = notifisharedPreferences.getBoolean(name, true);
        return aüswitchOpen;
    }
}
