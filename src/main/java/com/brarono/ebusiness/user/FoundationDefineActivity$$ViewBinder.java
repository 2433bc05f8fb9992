/*
 * Wires the fund description screen: the back image and title text go into the activity's fields,
 * and back taps go to onViewClicked. The unbinder keeps the activity and the clicked view until
 * unbind clears both, and it refuses to run twice.
 */
package com.brarono.ebusiness.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;

public class FoundationDefineActivity$$ViewBinder<T extends FoundationDefineActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new FoundationDefineActivityUnbinder<>(target, finder, source);
  }

  protected static class FoundationDefineActivityUnbinder<T extends FoundationDefineActivity> implements Unbinder {
    protected T target;

    private View viewBack;

    protected FoundationDefineActivityUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Looked up as a plain View first because the same instance is needed for the field cast,
      // the stored reference and the click listener.
      View view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
      target.backImg = (ImageView) finder.castView(view, R.id.back_img, "field 'backImg'");
      viewBack = view;
      // The debouncing listener ignores taps that arrive in quick succession and passes the rest
      // to onViewClicked.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.backImg = null;
      target.commonTitleText = null;

      // The listener holds the activity through its captured target, so it is removed before the
      // reference is dropped.
      viewBack.setOnClickListener(null);
      viewBack = null;

      this.target = null;
    }
  }
}
