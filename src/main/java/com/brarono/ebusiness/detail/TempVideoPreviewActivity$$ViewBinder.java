/*
 * Binds the loading overlay of TempVideoPreviewActivity into its frLoading field and clears it
 * again on unbind. bind does the lookup at once through FrLoadingUnbinder, which keeps the
 * activity until unbind.
 */
package com.brarono.ebusiness.detail;

import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;

public class TempVideoPreviewActivity$$ViewBinder<T extends TempVideoPreviewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new FrLoadingUnbinder<>(target, finder, source);
  }

  protected static class FrLoadingUnbinder<T extends TempVideoPreviewActivity> implements Unbinder {
    protected T target;

    protected FrLoadingUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A missing or wrongly typed fr_loading view makes this throw during binding, not later.
      target.frLoading = finder.findRequiredViewAsType(source, R.id.fr_loading, "field 'frLoading'", FrameLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Once the bindings are cleared, target is null, so a repeated unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.frLoading = null;

      this.target = null;
    }
  }
}
