/*
 * Connects MemberActivity's view fields to its layout: bind creates a GroupMemberBinding, whose
 * constructor looks up each view by id through the Finder and assigns it to the matching field,
 * and the returned Unbinder clears those fields again. Binding must happen before the activity
 * reads any of these fields, and unbind may run only once.
 */
package com.brarono.ebusiness.Friends;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;

public class MemberActivity$$ViewBinder<T extends MemberActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Each call returns a new binding that holds the target until unbind clears it.
        return new 	GroupMemberBinding<>(target, finder, source);
    }

    protected static class 	GroupMemberBinding<T extends MemberActivity> implements Unbinder {
        protected T target;

        protected 	GroupMemberBinding(T target, Finder finder, Object source) {
            this.target = target;

            // The Finder looks the id up in source and casts it to the given class; the quoted
            // field name is only used in the error raised when the view is missing or has another
            // type.
            target.backTxt = finder.findRequiredViewAsType(source, R.id.back_txt, "field 'backTxt'", TextView.class);
            target.backImg = finder.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
            target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
            target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
            target.imgAdd = finder.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
            target.imgShare = finder.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
            target.groupinfo = finder.findRequiredViewAsType(source, R.id.groupinfo, "field 'groupinfo'", TextView.class);
            target.titleHead = finder.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", RelativeLayout.class);
            target.recycleviewmember = finder.findRequiredViewAsType(source, R.id.recycleviewmember, "field 'recycleviewmember'", RecyclerView.class);
        }

        @Override
        public void unbind() {
            	T target = this.target;
                // A second unbind finds target already null and throws, so unbind must run only
                // once per bind.
                if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.backTxt = null;
            target.backImg = null;
            target.commonTitleText = null;
            target.tvRight = null;
            target.imgAdd = null;
            target.imgShare = null;
            target.groupinfo = null;
            target.titleHead = null;
            target.recycleviewmember = null;

    // Dropping the target reference is what makes any later unbind call fail.
    this.target = null;
        }
    }
}
