/*
 * Generated ButterKnife binder that looks up the five views of a PreSaleLimitFragment layout by
 * id, assigns them to the fragment's fields, and returns an Unbinder that sets them back to null.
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

public class PreSaleLimitFragment$$ViewBinder<T extends com.brarono.ebusiness.presale.PreSaleLimitFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Each call builds a new Binding, so every bound view hierarchy has its own Unbinder.
    return new Binding<>(target, finder, source);
  }

  protected static class Binding<T extends com.brarono.ebusiness.presale.PreSaleLimitFragment> implements Unbinder {
    /**
     * Stays set while bound; unbind nulls it, which lets a repeated unbind be detected.
     */
    protected T target;

    protected Binding(T target, Finder finder, Object source) {
      this.target = target;

      // The description string names the field in the exception ButterKnife throws when the id is
      // missing or the view is of another type.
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
