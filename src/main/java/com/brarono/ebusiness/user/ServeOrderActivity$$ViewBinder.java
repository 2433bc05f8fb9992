/*
 * Binds the after-sale screen's back image and title text to the activity and sends debounced back
 * taps to its no-argument onClick. unbind clears both fields and the listener, and a second call
 * throws.
 */
package com.brarono.ebusiness.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;

public class ServeOrderActivity$$ViewBinder<T extends ServeOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ServeOrderActivity> implements Unbinder {
    protected T target;

    private View viewBackImg;

    /**
     * target is captured by the listener below, which is why unbind must remove that listener.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
      // The cast type comes from the target field's declared type, ImageView.
      target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
      viewBackImg = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // onClick takes no view, so the tapped view is not passed on.
          target.onClick();
        }
      });
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end, so this makes a second unbind fail loudly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.backImg = null;
      target.commonTitleText = null;

      // Removing the listener drops the view's hold on the activity.
      viewBackImg.setOnClickListener(null);
      viewBackImg = null;

      this.target = null;
    }
  }
}
