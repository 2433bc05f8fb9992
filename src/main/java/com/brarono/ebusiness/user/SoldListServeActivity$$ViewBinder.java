/*
 * Binds SoldListServeActivity's back image, title text and SuperRecyclerView to the layout. Only
 * the back image gets a listener: a debounced click that calls the target's no-argument onClick.
 * That makes it the only view Bindings keeps for unbind. unbind nulls the three target fields,
 * removes that listener and throws if called a second time.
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
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class SoldListServeActivity$$ViewBinder<T extends com.brarono.ebusiness.user.SoldListServeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new Bindings<>(target, finder, source);
  }

  protected static class Bindings<T extends com.brarono.ebusiness.user.SoldListServeActivity> implements Unbinder {
    protected T target;

    private View viewBackImg;

    protected Bindings(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
      target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
      viewBackImg = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // The target's onClick takes no view, so the clicked view v is not passed on.
          target.onClick();
        }
      });
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      target.rcyView = finder.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", SuperRecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws here before touching the cleared
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.backImg = null;
      target.commonTitleText = null;
      target.rcyView = null;

      viewBackImg.setOnClickListener(null);

      viewBackImg = null;

      this.target = null;
    }
  }
}
