/*
 * Generated ButterKnife binder for PreSaleNewFragment: it assigns the five view fields and also
 * attaches a click listener to the rl_empty view that calls the fragment's onClick. Unbind nulls
 * the fields, removes that listener and marks the binding as cleared.
 */
package com.brarono.ebusiness.presale;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class PreSaleNewFragment$$ViewBinder<T extends com.brarono.ebusiness.presale.PreSaleNewFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new Binding<>(target, finder, source);
  }

  protected static class Binding<T extends com.brarono.ebusiness.presale.PreSaleNewFragment> implements Unbinder {
    protected T target;

    /**
     * Keeps the rl_empty view so that unbind can remove its listener after the fragment's own
     * field has been nulled.
     */
    private View view2131296801;

    /**
     * target is final because the anonymous click listener below captures it.
     */
    protected Binding(final T target, Finder finder, Object source) {
      this.target = target;

      target.rcyView = finder.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", SuperRecyclerView.class);
      target.frLoading = finder.findRequiredViewAsType(source, R.id.fr_loading, "field 'frLoading'", FrameLayout.class);
      target.tipPic = finder.findRequiredViewAsType(source, R.id.tip_pic, "field 'tipPic'", ImageView.class);
      target.tvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
      // Looked up once as a plain View because it serves both the rlEmpty field and the click
      // handler; castView then checks that it is a RelativeLayout.
      View view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty' and method 'onClick'");
      target.rlEmpty = (RelativeLayout) finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
      view2131296801 = view;
      // ButterKnife's debouncing listener ignores further clicks until the current one has been
      // handled on the main thread.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws here before it reaches view2131296801, which the first call already
      // nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rcyView = null;
      target.frLoading = null;
      target.tipPic = null;
      target.tvTip = null;
      target.rlEmpty = null;

      view2131296801.setOnClickListener(null);
      view2131296801 = null;

      this.target = null;
    }
  }
}
