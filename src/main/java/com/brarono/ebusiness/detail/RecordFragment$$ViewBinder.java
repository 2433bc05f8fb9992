/*
 * Wires the four views of a RecordFragment layout into the fragment's fields and later clears
 * them. bind creates a RecordViewUnbinder, whose constructor finds each required view by id in
 * source and assigns it to target. unbind nulls those fields and then forgets target, so a second
 * unbind call throws.
 */
package com.brarono.ebusiness.detail;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class RecordFragment$$ViewBinder<T extends RecordFragment> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
      return new RecordViewUnbinder<>(target, finder, source);
    }

    protected static class RecordViewUnbinder<T extends RecordFragment> implements Unbinder {
      protected T target;

      protected RecordViewUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup fails if the id is absent from source or the view has another type. The
        // quoted name appears in that error.
        target.rcyView = finder.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", SuperRecyclerView.class);
        target.tipPic = finder.findRequiredViewAsType(source, R.id.tip_pic, "field 'tipPic'", ImageView.class);
        target.tvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.rlEmpty = finder.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
      }

      @Override
      public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rcyView = null;
        target.tipPic = null;
        target.tvTip = null;
        target.rlEmpty = null;

        // Nulling target last lets the check at the top of unbind detect a repeated call.
        this.target = null;
      }
    }
  }
