/*
 * Binds HelpPoorFragment's list view and empty-state view through ButterKnife and clears them
 * again on unbind. No click listeners are attached, so unbinding only nulls the two fields and the
 * target, and a second unbind throws.
 */
package com.brarono.ebusiness.farm;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class HelpPoorFragment$$ViewBinder<T extends HelpPoorFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new HelpPoorFragmentUnbinder<>(target, finder, source);
  }

  protected static class HelpPoorFragmentUnbinder<T extends HelpPoorFragment> implements Unbinder {
    protected T target;

    protected HelpPoorFragmentUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Both lookups are required, so the fragment's layout must contain rcy_view and rl_empty.
      target.rcyView = finder.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", SuperRecyclerView.class);
      target.rlEmpty = finder.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rcyView = null;
      target.rlEmpty = null;

      this.target = null;
    }
  }
}
