/*
 * Generated ButterKnife binding for GroupListActivity: bind() creates an unbinder whose
 * constructor finds the title bar views, tab strip, pager and loading frame in source and stores
 * them into the activity. Only the back image gets a click listener, which forwards to
 * onViewClicked, and the unbinder keeps that one view so unbind() can detach it after nulling the
 * fields.
 */
package com.brarono.ebusiness.user;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.brarono.ebusiness.R;

public class GroupListActivity$$ViewBinder<T extends GroupListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new GroupListActivityUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the back view until unbind(); target is set to null at the end to mark
   * the bindings released.
   */
  protected static class GroupListActivityUnbinder<T extends GroupListActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind() can remove the back view's listener.
     */
    private View viewBack;

    protected GroupListActivityUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Fetched untyped first so the same instance can be cast into the field and given a
      // listener.
      View view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
      target.backImg = (ImageView) finder.castView(view, R.id.back_img, "field 'backImg'");
      viewBack = view;
      // The listener captures target and passes the clicked view to onViewClicked.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
      target.titleHead = finder.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", RelativeLayout.class);
      target.tabs = finder.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
      target.pager = finder.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
      target.frLoading = finder.findRequiredViewAsType(source, R.id.fr_loading, "field 'frLoading'", FrameLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind() fails here, since target was cleared by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.backImg = null;
      target.commonTitleText = null;
      target.tvRight = null;
      target.titleHead = null;
      target.tabs = null;
      target.pager = null;
      target.frLoading = null;

      // Removing the listener drops the back view's reference to the activity through the captured
      // target.
      viewBack.setOnClickListener(null);
      viewBack = null;

      this.target = null;
    }
  }
}
