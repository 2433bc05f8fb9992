/*
 * Connects OnSaleHotFragment's five annotated view fields to its inflated layout and clears them
 * again. bind returns a HotFragmentUnbinder whose constructor performs every lookup and assigns
 * each result to the target. No click listeners are attached, so unbind only nulls the fields and
 * then the stored target, which makes a second unbind throw.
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

public class OnSaleHotFragment$$ViewBinder<T extends OnSaleHotFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new HotFragmentUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the fragment so that unbind can later null the same fields this constructor filled.
   */
  protected static class HotFragmentUnbinder<T extends OnSaleHotFragment> implements Unbinder {
    protected T target;

    protected HotFragmentUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails if the id is absent or the view has another type; the quoted string
      // names the field in that message.
      target.rcyView = finder.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", SuperRecyclerView.class);
      target.frLoading = finder.findRequiredViewAsType(source, R.id.fr_loading, "field 'frLoading'", FrameLayout.class);
      target.tipPic = finder.findRequiredViewAsType(source, R.id.tip_pic, "field 'tipPic'", ImageView.class);
      target.tvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
      target.rlEmpty = finder.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rcyView = null;
      target.frLoading = null;
      target.tipPic = null;
      target.tvTip = null;
      target.rlEmpty = null;

      this.target = null;
    }
  }
}
