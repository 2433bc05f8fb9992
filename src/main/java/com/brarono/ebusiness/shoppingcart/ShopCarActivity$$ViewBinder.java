/*
 * Binds ShopCarActivity's title text and content frame by id. The back image gets no field, only a
 * debouncing click listener that calls the activity's no-argument onClick. Because no field holds
 * that view, the unbinder keeps its own reference so unbind can remove the listener. unbind clears
 * the fields and target, and throws if it is called again.
 */
package com.brarono.ebusiness.shoppingcart;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;

public class ShopCarActivity$$ViewBinder<T extends ShopCarActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ShopCarUnbinder<>(target, finder, source);
  }

  protected static class ShopCarUnbinder<T extends ShopCarActivity> implements Unbinder {
    protected T target;

    private View backImgView;

    protected ShopCarUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      target.frContent = finder.findRequiredViewAsType(source, R.id.fr_content, "field 'frContent'", FrameLayout.class);
      // The description names only the method because this view is not stored on the activity.
      view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
      backImgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means the bindings were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.commonTitleText = null;
      target.frContent = null;

      backImgView.setOnClickListener(null);
      backImgView = null;

      this.target = null;
    }
  }
}
