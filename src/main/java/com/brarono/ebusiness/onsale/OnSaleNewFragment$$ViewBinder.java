/*
 * Connects OnSaleNewFragment's five layout views to its fields and clears them again. bind returns
 * a NewViewUnbinder that does the lookups in its constructor, searching source by resource id. Its
 * unbind reverses this by nulling the same five fields and then its own target reference.
 */
package com.brarono.ebusiness.onsale;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class OnSaleNewFragment$$ViewBinder<T extends OnSaleNewFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new NewViewUnbinder<>(target, finder, source);
  }

  protected static class NewViewUnbinder<T extends OnSaleNewFragment> implements Unbinder {
    protected T target;

    protected NewViewUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup is required, so the layout must contain each id with a view of the stated
      // class or binding fails.
      target.rcyView = finder.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", SuperRecyclerView.class);
      target.frLoading = finder.findRequiredViewAsType(source, R.id.fr_loading, "field 'frLoading'", FrameLayout.class);
      target.tipPic = finder.findRequiredViewAsType(source, R.id.tip_pic, "field 'tipPic'", ImageView.class);
      target.tvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
      target.rlEmpty = finder.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rcyView = null;
      target.frLoading = null;
      target.tipPic = null;
      target.tvTip = null;
      target.rlEmpty = null;

      // Clearing target releases the fragment and arms the null check above, so a later unbind
      // throws instead of running twice.
      this.target = null;
    }
  }
}
