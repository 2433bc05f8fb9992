/*
 * Connects PhoViewActivity's pager and counter fields to views in the bound layout and clears them
 * again on unbind. bind returns an unbinder whose constructor does the lookups, so the fields are
 * set as soon as bind returns. The fields are assigned directly, which needs them to be visible in
 * this package.
 */
package com.brarono.ebusiness.widget;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;

public class PhoViewActivity$$ViewBinder<T extends PhoViewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PhoViewActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A required lookup throws if the id is missing or the view is of another class.
      target.vpPhoto = finder.findRequiredViewAsType(source, R.id.vp_photo, "field 'vpPhoto'", ViewPager.class);
      target.tvIndex = finder.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbinding twice throws, because the first call cleared the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.vpPhoto = null;
      target.tvIndex = null;

      // Dropping the target lets the activity be collected even if the unbinder is kept.
      this.target = null;
    }
  }
}
