/*
 * Binds the confirm-order screen's views by id from the given source into the activity's fields,
 * and routes clicks on the back image and the pay text to the activity's onClick through
 * debouncing listeners. The InnerUnbinder holds the target and the two clickable views so that
 * unbind can clear every bound field and detach both listeners. A second unbind throws
 * IllegalStateException.
 */
package com.brarono.ebusiness.shoppingcart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class ComfirmOrderActivity$$ViewBinder<T extends ComfirmOrderActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Each bind call creates a new unbinder, and all of the view lookups happen in its
    // constructor.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ComfirmOrderActivity> implements Unbinder {
    protected T target;

    /**
     * The clickable views are kept here because unbind has to remove their listeners after the
     * target's fields are set to null.
     */
    private View backImgView;

    private View tvPayView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails when the id is missing from the source layout, so every id listed
      // here must exist in activity_confirm_order.
      view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
      target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
      backImgView = view;
      // The debouncing listener drops clicks that follow too soon after an earlier one, so a fast
      // double tap on pay does not call onClick twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
      target.rcyView = finder.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", SuperRecyclerView.class);
      target.tvTotal = finder.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
      target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
      tvPayView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.llBottom = finder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, since the last step below clears it.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.backImg = null;
      target.commonTitleText = null;
      target.tvRight = null;
      target.rcyView = null;
      target.tvTotal = null;
      target.tvPay = null;
      target.llBottom = null;

      // Clearing the listeners releases the anonymous classes that captured the target, so the
      // activity is not kept alive through its views.
      backImgView.setOnClickListener(null);
      backImgView = null;
      tvPayView.setOnClickListener(null);
      tvPayView = null;

      this.target = null;
    }
  }
}
