/*
 * Binds MainActvity's tab layout from R.id.tablayout into its field, with no click listeners. The
 * returned Unbinder clears that field.
 */
package com.brarono.ebusiness.baseactivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;
import com.flyco.tablayout.CommonTabLayout;

public class MainActvity$$ViewBinder<T extends MainActvity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new MainViewUnbinder<>(target, finder, source);
  }

  protected static class MainViewUnbinder<T extends MainActvity> implements Unbinder {
    protected T target;

    protected MainViewUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // This is a required view, so a layout without R.id.tablayout fails during bind rather than
      // on first use.
      target.tablayout = finder.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is nulled at the end of unbind, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tablayout = null;

      this.target = null;
    }
  }
}
