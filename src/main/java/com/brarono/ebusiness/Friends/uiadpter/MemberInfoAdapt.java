/*
 * A RecyclerView adapter for member details: avatar, nickname, and a role label. The label is "群主"
 * for position 0 and the layout's own label for members whose uid is in memberUids. Click and
 * long-click listeners are passed into each holder when it is created, and the holder reports the
 * tapped position back through the two callback interfaces.
 */
package com.brarono.ebusiness.Friends.uiadpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.Glide;
import com.brarono.ebusiness.Friends.model.FriemdGroupMember;
import com.hyphenate.easeui.utils.Db_utils.GlideCircleTransform;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.util.ImageUrlHelper;

import java.util.List;

public class MemberInfoAdapt extends RecyclerView.Adapter {
    private Context context;
    private List<FriemdGroupMember> members;
    private List<String> memberUids;
    private LayoutInflater inflater;
    /**
     * Both listeners are null until set and are read only in createMemberInfoHolder. Set them
     * before the list first lays out, because holders that already exist keep the listeners they
     * were created with.
     */
    private ItemClickListener itemClickListener = null;
    private ItemLongClickListener itemLongClickListener = null;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MemberInfoHolder memberHolder = (MemberInfoHolder) holder;
        bindMemberInfo(memberHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMemberInfoHolder(parent, viewType);
    }

    public MemberInfoAdapt(Context context, List<FriemdGroupMember> members, List<String> memberUids) {
        this.context = context;
        this.members = members;
        this.memberUids = memberUids;
        // The inflater is taken from the constructor's context, not from the parent's.
        inflater = LayoutInflater.from(context);
    }

    public MemberInfoHolder createMemberInfoHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.memberinfoitem, parent, false);
        return new MemberInfoHolder(inflate, itemClickListener, itemLongClickListener);
    }

    public void bindMemberInfo(MemberInfoHolder holder, final int position) {
        Glide.with(context).load(ImageUrlHelper.getFullUrl(members.get(position).getHeadPic())).placeholder(R.mipmap.icon).error(R.mipmap.icon).transform(new BitmapTransformation[]{new GlideCircleTransform(context)}).into(holder.headView);
            // The text size is set again on every bind, so a recycled row always shows 16.
            holder.nameView.setText(members.get(position).getNickName());
            holder.nameView.setTextSize(16);

        // A member whose uid is in memberUids shows the label text captured from the layout; any
        // other member has the label hidden. Both branches set visibility, so recycled rows do not
        // keep stale state.
        if (!memberUids.contains(members.get(position).getUid())) {
            holder.managerView.setVisibility(View.GONE);
        } else {
            // The label is restored from managerLabel, not left as it was, because a recycled
            // holder may have last shown "群主".
            holder.managerView.setText(holder.managerLabel);
            holder.managerView.setVisibility(View.VISIBLE);
        }
        Log.d("成员：", position + "");
        // This runs after the uid check and overrides it, so the first row always shows "群主" even
        // if its uid is in memberUids.
        if (position == 0) {
            holder.managerView.setText("群主");
            holder.managerView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    public void setOnItemClickListener(ItemClickListener clickListener) {
        itemClickListener = clickListener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener clickListener) {
        itemLongClickListener = clickListener;
    }

    public static class MemberInfoHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        ImageView headView;
        TextView nameView;
        TextView managerView;
        CharSequence managerLabel;
        private ItemClickListener clickListener = null;
        private ItemLongClickListener longClickListener = null;

        public MemberInfoHolder(View itemView, ItemClickListener clickListener, ItemLongClickListener longClickListener) {
            super(itemView);
            this.clickListener = clickListener;
            this.longClickListener = longClickListener;
            headView = (ImageView) itemView.findViewById(R.id.MemberHead);
            nameView = (TextView) itemView.findViewById(R.id.MemberName);
            managerView = (TextView) itemView.findViewById(R.id.MemberManager);
            // The label text from the inflated layout is saved once here, before binding can
            // overwrite it, so it can be put back later.
            managerLabel = managerView.getText();
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks report getAdapterPosition, which follows the adapter's data even while a
            // layout update is pending.
            if (clickListener != null)
                clickListener.onItemClick(v, getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View v) {

            // Long clicks report getLayoutPosition, which can differ from the adapter position
            // until a pending layout pass finishes.
            if (longClickListener != null)
                longClickListener.onItemLongClick(v, getLayoutPosition());
            // Returning true consumes the long press whether or not a listener is set, so no
            // ordinary click follows it.
            return true;
        }
    }

    public interface ItemClickListener {
        void onItemClick(View v, int position);
    }

    public interface ItemLongClickListener {
        void onItemLongClick(View v, int position);
    }
}
