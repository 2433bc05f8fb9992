/*
 * Binds SourceDetailActivity's five view fields by resource id and routes clicks on back_img to
 * its no-argument onClick. The InnerUnbinder constructor does all the binding. unbind clears the
 * fields, detaches the back button's listener and nulls the target, so a second unbind throws.
 */
package com.brarono.ebusiness.detail;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.brarono.ebusiness.R;

public class SourceDetailActivity$$ViewBinder<T extends com.brarono.ebusiness.detail.SourceDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.brarono.ebusiness.detail.SourceDetailActivity> implements Unbinder {
    protected T target;

    /**
     * back_img has no field on the target; this reference exists only so unbind can remove its
     * listener.
     */
    private View backImgView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      target.tabs = finder.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
      target.pager = finder.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
      target.frLoading = finder.findRequiredViewAsType(source, R.id.fr_loading, "field 'frLoading'", FrameLayout.class);
      target.rlEmpty = finder.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
      // The view is required even though only a click handler is bound, so the layout must contain
      // it.
      view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
      backImgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
    }

    @Override
    public void unbind() {
      // A null target marks bindings that an earlier unbind has already released.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target.commonTitleText = null;
      this.target.tabs = null;
      this.target.pager = null;
      this.target.frLoading = null;
      this.target.rlEmpty = null;

      backImgView.setOnClickListener(null);
      backImgView = null;

      this.target = null;
    }
  }
}
