/*
 * Binds the two views that SourceDetailFragment's layout needs into its fields, and clears them
 * again on unbind. bind does every lookup at once in the ViewsUnbinder constructor. The returned
 * unbinder keeps the target until unbind nulls the fields and its own reference.
 */
package com.brarono.ebusiness.detail;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class SourceDetailFragment$$ViewBinder<T extends SourceDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ViewsUnbinder<>(target, finder, source);
  }

  protected static class ViewsUnbinder<T extends SourceDetailFragment> implements Unbinder {
    protected T target;

    protected ViewsUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if either id is missing from the layout or has the wrong
      // type, so binding fails before the fragment touches a null field.
      target.rcyView = finder.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", SuperRecyclerView.class);
      target.rlEmpty = finder.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of clearing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rcyView = null;
      target.rlEmpty = null;

      this.target = null;
    }
  }
}
