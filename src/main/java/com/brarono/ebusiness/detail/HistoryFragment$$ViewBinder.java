/*
 * Wires the views of a HistoryFragment layout into the fragment's fields and later clears them.
 * bind hands the work to HistoryViewUnbinder. Its constructor looks up each view by id in source
 * and assigns it to the matching field of target. unbind nulls those same five fields and drops
 * its own target reference, so calling unbind a second time throws.
 */
package com.brarono.ebusiness.detail;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;

public class HistoryFragment$$ViewBinder<T extends HistoryFragment> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
      return new HistoryViewUnbinder<>(target, finder, source);
    }

    protected static class HistoryViewUnbinder<T extends HistoryFragment> implements Unbinder {
      protected T target;

      protected HistoryViewUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing from source or the view is not of
        // the given class. The quoted field name is what that error reports.
        target.frLoading = finder.findRequiredViewAsType(source, R.id.fr_loading, "field 'frLoading'", FrameLayout.class);
        target.tipPic = finder.findRequiredViewAsType(source, R.id.tip_pic, "field 'tipPic'", ImageView.class);
        target.tvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.rlEmpty = finder.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
        target.flowView = finder.findRequiredViewAsType(source, R.id.flow_view, "field 'flowView'", LinearLayout.class);
      }

      @Override
      public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.frLoading = null;
        target.tipPic = null;
        target.tvTip = null;
        target.rlEmpty = null;
        target.flowView = null;

        // Clearing target last is what makes the null check above reject a repeated unbind.
        this.target = null;
      }
    }
  }
