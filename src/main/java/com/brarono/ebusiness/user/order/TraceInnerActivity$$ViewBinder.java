/*
 * Binds the internal-logistics screen's title, list and empty view, and routes taps on the back
 * image to the activity's onClick. Unlike the pick-history binder, it only uses the back image as
 * a click target and does not store it in an activity field. The unbinder does all lookups in its
 * constructor, and unbind nulls the fields and removes the listener exactly once.
 */
package com.brarono.ebusiness.user.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class TraceInnerActivity$$ViewBinder<T extends TraceInnerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new TraceInnerUnbinder<>(target, finder, source);
  }

  protected static class TraceInnerUnbinder<T extends TraceInnerActivity> implements Unbinder {
    protected T target;

    /**
     * The only reference to the back image, kept so that unbind can clear its listener.
     */
    private View backImgView;

    protected TraceInnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      target.rcyView = finder.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", SuperRecyclerView.class);
      target.rlEmpty = finder.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
      // A required lookup, so binding fails if the layout has no back_img view.
      backImgView = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
      backImgView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The final line nulls target, so any later call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.commonTitleText = null;
      target.rcyView = null;
      target.rlEmpty = null;

      // Detaching the listener releases its reference to target along with the view.
      backImgView.setOnClickListener(null);
      backImgView = null;

      this.target = null;
    }
  }
}
