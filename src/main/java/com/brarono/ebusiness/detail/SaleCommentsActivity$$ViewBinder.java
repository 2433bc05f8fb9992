/*
 * Wires a SaleCommentsActivity layout to the activity. The constructor of SaleCommentsViewUnbinder
 * assigns the title text, list and empty view to target's fields, and attaches a click listener to
 * back_img that calls target.onClick(). unbind nulls the three fields, removes that listener, and
 * drops both references. After that, a second unbind call throws.
 */
package com.brarono.ebusiness.detail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class SaleCommentsActivity$$ViewBinder<T extends SaleCommentsActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
      return new SaleCommentsViewUnbinder<>(target, finder, source);
    }

    protected static class SaleCommentsViewUnbinder<T extends SaleCommentsActivity> implements Unbinder {
      protected T target;

      private View backImgView;

      protected SaleCommentsViewUnbinder(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
        target.rcyView = finder.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", SuperRecyclerView.class);
        target.rlEmpty = finder.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
        // back_img has no field on the activity, so the view is looked up only to attach the click
        // handler.
        view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
        // The view is kept so unbind can remove the listener, which holds a reference to target.
        backImgView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap triggers one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick();
          }
        });
      }

      @Override
      public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.commonTitleText = null;
        target.rcyView = null;
        target.rlEmpty = null;

        // The listener is removed before the reference is dropped, so the back button no longer
        // reaches the cleared activity.
        backImgView.setOnClickListener(null);
        backImgView = null;

        this.target = null;
      }
    }
  }
