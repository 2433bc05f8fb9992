/*
 * Generated ButterKnife binding for GroupFragment: the unbinder's constructor finds five views in
 * source and stores them into the fragment's fields, and unbind() nulls them. No listeners are
 * attached, so no views are kept besides the target.
 */
package com.brarono.ebusiness.user;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class GroupFragment$$ViewBinder<T extends GroupFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new GroupFragmentUnbinder<>(target, finder, source);
  }

  /**
   * Holds the fragment only until unbind(), which sets it to null.
   */
  protected static class GroupFragmentUnbinder<T extends GroupFragment> implements Unbinder {
    protected T target;

    /**
     * Each lookup fails if the view is missing or of another type, so the layout must contain all
     * five ids.
     */
    protected GroupFragmentUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.frLoading = finder.findRequiredViewAsType(source, R.id.fr_loading, "field 'frLoading'", FrameLayout.class);
      target.tipPic = finder.findRequiredViewAsType(source, R.id.tip_pic, "field 'tipPic'", ImageView.class);
      target.tvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
      target.rlEmpty = finder.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
      target.rcyView = finder.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", SuperRecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind() a second time fails here because target was cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.frLoading = null;
      target.tipPic = null;
      target.tvTip = null;
      target.rlEmpty = null;
      target.rcyView = null;

      this.target = null;
    }
  }
}
