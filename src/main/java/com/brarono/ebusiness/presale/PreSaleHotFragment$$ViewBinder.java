/*
 * Generated ButterKnife binder that finds the five views of a PreSaleHotFragment layout by id,
 * stores them in the fragment's package-private fields, and returns an Unbinder that nulls those
 * fields again.
 */
package com.brarono.ebusiness.presale;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class PreSaleHotFragment$$ViewBinder<T extends com.brarono.ebusiness.presale.PreSaleHotFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // A fresh Binding is made on every call, so each bound view hierarchy gets its own Unbinder.
    return new Binding<>(target, finder, source);
  }

  protected static class Binding<T extends com.brarono.ebusiness.presale.PreSaleHotFragment> implements Unbinder {
    /**
     * Non-null while bound; unbind clears it, and that is how a second unbind is detected and
     * rejected.
     */
    protected T target;

    protected Binding(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted text names the field in the exception ButterKnife raises when the id is absent
      // or the view has a different type.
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

      this.target = null;
    }
  }
}
