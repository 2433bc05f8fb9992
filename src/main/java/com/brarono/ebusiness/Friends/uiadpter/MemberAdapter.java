/*
 * A RecyclerView adapter that shows group members as circle-cropped avatars only.
 * onCreateViewHolder and onBindViewHolder hand off to public helpers that inflate memberitem and
 * bind a member by position. The members list is shared with the caller, and getItemCount reads
 * its size each time.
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

public class MemberAdapter extends RecyclerView.Adapter {
    Context context;
    List<FriemdGroupMember> members;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds only because every holder comes from createMemberHolder through
        // onCreateViewHolder.
        MemberHolder memberHolder = (MemberHolder) holder;
        bindMember(memberHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMemberHolder(parent, viewType);
    }

    public MemberAdapter(Context context, List<FriemdGroupMember> members) {
        this.context = context;
        this.members = members;
        // Calling size here means a null list throws at construction, not later when binding.
        Log.d("成员：", members.size() + "");
    }

    public MemberHolder createMemberHolder(ViewGroup parent, int viewType) {
        // The view is inflated against the parent with attachToRoot false, so the parent's layout
        // params apply but the RecyclerView still adds the view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.memberitem, parent, false);
        return new MemberHolder(inflate);
    }

    public void bindMember(MemberHolder holder, final int position) {
        // A relative headPic is turned into a full URL first. The icon resource is shown while
        // loading and again if loading fails, and the result is circle-cropped.
        Glide.with(context).load(ImageUrlHelper.getFullUrl(members.get(position).getHeadPic())).placeholder(R.mipmap.icon).error(R.mipmap.icon).transform(new BitmapTransformation[]{new GlideCircleTransform(context)}).into(holder.headView);

        // The name and manager views are hidden on every bind, so the row shows only the avatar.
        holder.nameView.setVisibility(View.GONE);
        holder.managerView.setVisibility(View.GONE);

        Log.d("成员：", position + "");
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    /**
     * The child views are looked up once per holder, so binding does no findViewById calls.
     */
    static class MemberHolder extends RecyclerView.ViewHolder {
        ImageView headView;
        TextView nameView;
        TextView managerView;

        public MemberHolder(View itemView) {
            super(itemView);
            headView = (ImageView) itemView.findViewById(R.id.MemberHead);
            nameView = (TextView) itemView.findViewById(R.id.MemberName);
            managerView = (TextView) itemView.findViewById(R.id.MemberManager);

        }
    }

}
