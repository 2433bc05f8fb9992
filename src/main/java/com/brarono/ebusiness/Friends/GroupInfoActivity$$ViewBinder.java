/*
 * Shows the views of a GroupInfoActivity and connects its clickable rows to groupinfonclick, then
 * undoes both on unbind. bind returns an ActivityUnbinder whose constructor does every lookup at
 * once and stores each found view in the activity's package-visible field. Eight of those views
 * also get a debouncing click listener and are kept in private fields so the listener can be
 * removed later. unbind must follow bind and may run only once: it clears the activity fields,
 * detaches the eight listeners and drops the target reference, and that last step makes a second
 * call throw.
 */
package com.brarono.ebusiness.Friends;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;

/**
 * The type bound T lets a subclass of GroupInfoActivity reuse the same bindings, since every field
 * written below is declared on GroupInfoActivity.
 */
public class GroupInfoActivity$$ViewBinder<T extends GroupInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // All lookups happen in the unbinder's constructor, so the returned object is already fully
    // bound; the caller must keep it as the only way to undo the bindings, as GroupInfoActivity
    // does in its unbinder field.
    return new GroupInfoActivity$$ViewBinder.ActivityUnbinder<>(target, finder, source);
  }

  protected static class ActivityUnbinder<T extends GroupInfoActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared only at the end of unbind, so null here means the
     * bindings were already released.
     */
    protected T target;

    /**
     * These eight fields exist only so unbind can remove the click listeners; the matching
     * activity fields are nulled separately and would not reach the listeners.
     */
    private View backClickView;

    private View groupOutClickView;

    private View groupNameEditeClickView;

    private View groupManegerEditeClickView;

    private View groupMemberEditeClickView;

    private View groupNotifiEditeClickView;

    private View groupTopClickView;

    private View groupNoBreakClickView;

    /**
     * Binds views in a fixed order and fails on the first required id that is missing from the
     * inflated layout, so an activity field may be left unassigned if a later lookup throws.
     */
    protected ActivityUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails when the id is absent, and the description names both the field and
      // the click method so that error points at what needs the view; the one view found then
      // serves both purposes.
      view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'groupinfonclick'");
      // castView converts the plain View to the field's declared type, which for backImg is
      // ImageView.
      target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
      backClickView = view;
      // DebouncingOnClickListener filters rapid repeat clicks, so a double tap reaches
      // groupinfonclick once; the anonymous class captures target, which is why unbind must detach
      // it.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.groupinfonclick(clickedView);
        }
      });
      // Views with no click handler go through findRequiredViewAsType, which finds and casts in
      // one call, so no extra reference to them is kept here.
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
      target.imgAdd = finder.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
      target.imgShare = finder.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
      target.groupinfo = finder.findRequiredViewAsType(source, R.id.groupinfo, "field 'groupinfo'", TextView.class);
      target.titleHead = finder.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", RelativeLayout.class);
      target.groupName = finder.findRequiredViewAsType(source, R.id.groupName, "field 'groupName'", TextView.class);
      target.groupNumber = finder.findRequiredViewAsType(source, R.id.groupNumber, "field 'groupNumber'", TextView.class);
      target.groupManager = finder.findRequiredViewAsType(source, R.id.groupManager, "field 'groupManager'", TextView.class);
      target.groupmeber = finder.findRequiredViewAsType(source, R.id.groupmeber, "field 'groupmeber'", TextView.class);
      target.more = finder.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
      target.groupMembers = finder.findRequiredViewAsType(source, R.id.groupMembers, "field 'groupMembers'", RecyclerView.class);
      target.groupNotifi = finder.findRequiredViewAsType(source, R.id.groupNotifi, "field 'groupNotifi'", TextView.class);
      // groupTop is a Switch; the activity later adds its own checked-change listener to it, and
      // that works alongside this click listener because the two are separate listener slots on
      // the view.
      view = finder.findRequiredView(source, R.id.groupTop, "field 'groupTop' and method 'groupinfonclick'");
      target.groupTop = finder.castView(view, R.id.groupTop, "field 'groupTop'");
      groupTopClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.groupinfonclick(clickedView);
        }
      });
      view = finder.findRequiredView(source, R.id.groupNoBreak, "field 'groupNoBreak' and method 'groupinfonclick'");
      target.groupNoBreak = finder.castView(view, R.id.groupNoBreak, "field 'groupNoBreak'");
      groupNoBreakClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.groupinfonclick(clickedView);
        }
      });
      target.groupCreateTime = finder.findRequiredViewAsType(source, R.id.groupCreateTime, "field 'groupCreateTime'", TextView.class);
      view = finder.findRequiredView(source, R.id.groupOut, "field 'groupOut' and method 'groupinfonclick'");
      target.groupOut = finder.castView(view, R.id.groupOut, "field 'groupOut'");
      groupOutClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.groupinfonclick(clickedView);
        }
      });
      view = finder.findRequiredView(source, R.id.groupNameEdite, "field 'groupNameEdite' and method 'groupinfonclick'");
      target.groupNameEdite = finder.castView(view, R.id.groupNameEdite, "field 'groupNameEdite'");
      groupNameEditeClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.groupinfonclick(clickedView);
        }
      });
      // groupNumEdite is bound as a field only and gets no click listener, unlike the other rows
      // whose ids appear in the activity's @OnClick list.
      target.groupNumEdite = finder.findRequiredViewAsType(source, R.id.groupNumEdite, "field 'groupNumEdite'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.groupManegerEdite, "field 'groupManegerEdite' and method 'groupinfonclick'");
      target.groupManegerEdite = finder.castView(view, R.id.groupManegerEdite, "field 'groupManegerEdite'");
      groupManegerEditeClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.groupinfonclick(clickedView);
        }
      });
      view = finder.findRequiredView(source, R.id.groupMemberEdite, "field 'groupMemberEdite' and method 'groupinfonclick'");
      target.groupMemberEdite = finder.castView(view, R.id.groupMemberEdite, "field 'groupMemberEdite'");
      groupMemberEditeClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.groupinfonclick(clickedView);
        }
      });
      view = finder.findRequiredView(source, R.id.groupNotifiEdite, "field 'groupNotifiEdite' and method 'groupinfonclick'");
      target.groupNotifiEdite = finder.castView(view, R.id.groupNotifiEdite, "field 'groupNotifiEdite'");
      groupNotifiEditeClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.groupinfonclick(clickedView);
        }
      });
      target.managerHead = finder.findRequiredViewAsType(source, R.id.managerHead, "field 'managerHead'", ImageView.class);
    }

    @Override
    public void unbind() {
      // Copied to a local so the null check and all the clearing below act on one reference, even
      // though this.target is reset only at the end.
      T target = this.target;
      // A repeat call lands here, since the final step below sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling these fields is what the activity's own null checks rely on, in showMembers and in
      // the announcement handler codes, to notice that the views are gone after onDestroy.
      target.backImg = null;
      target.commonTitleText = null;
      target.tvRight = null;
      target.imgAdd = null;
      target.imgShare = null;
      target.groupinfo = null;
      target.titleHead = null;
      target.groupName = null;
      target.groupNumber = null;
      target.groupManager = null;
      target.groupmeber = null;
      target.more = null;
      target.groupMembers = null;
      target.groupNotifi = null;
      target.groupTop = null;
      target.groupNoBreak = null;
      target.groupCreateTime = null;
      target.groupOut = null;
      target.groupNameEdite = null;
      target.groupNumEdite = null;
      target.groupManegerEdite = null;
      target.groupMemberEdite = null;
      target.groupNotifiEdite = null;
      target.managerHead = null;

      // Each listener holds the activity through its captured target, so clearing it here breaks
      // the link from the view tree back to the activity.
      backClickView.setOnClickListener(null);
      backClickView = null;
      groupOutClickView.setOnClickListener(null);
      groupOutClickView = null;
      groupNameEditeClickView.setOnClickListener(null);
      groupNameEditeClickView = null;
      groupManegerEditeClickView.setOnClickListener(null);
      groupManegerEditeClickView = null;
      groupMemberEditeClickView.setOnClickListener(null);
      groupMemberEditeClickView = null;
      groupNotifiEditeClickView.setOnClickListener(null);
      groupNotifiEditeClickView = null;
      groupTopClickView.setOnClickListener(null);
      groupTopClickView = null;
      groupNoBreakClickView.setOnClickListener(null);
      groupNoBreakClickView = null;

      this.target = null;
    }
  }
}
