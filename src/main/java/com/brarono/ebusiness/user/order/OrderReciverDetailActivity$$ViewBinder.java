/*
 * Connects the views of OrderReciverDetailActivity to its fields and routes taps on the back image
 * and the pay text to its onClick. bind creates a ViewBindingHolder, whose constructor looks up
 * each view by id and assigns it to the target. The holder keeps the two clickable views so that
 * unbind can later detach their listeners and clear every field it set.
 */
package com.brarono.ebusiness.user.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class OrderReciverDetailActivity$$ViewBinder<T extends OrderReciverDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new OrderReciverDetailActivity$$ViewBinder.ViewBindingHolder<>(target, finder, source);
  }

  /**
   * Holds the bound target and the two views that have listeners. unbind works only once: it nulls
   * target, so a second call throws.
   */
  protected static class ViewBindingHolder<T extends OrderReciverDetailActivity> implements Unbinder {
    protected T target;

    private View backImgView;

    private View tvPayView;

    protected ViewBindingHolder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails if the id is absent from the layout and uses the description string
      // in its error. The same view is then cast for the field and kept for listener removal.
      view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
      target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
      backImgView = view;
      // ButterKnife's debouncing listener drops rapid repeat taps before forwarding the tap to the
      // activity's onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      target.rcyView = finder.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", SuperRecyclerView.class);
      target.rlEmpty = finder.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
      target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
      tvPayView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.backImg = null;
      target.commonTitleText = null;
      target.rcyView = null;
      target.rlEmpty = null;
      target.tvPay = null;

      backImgView.setOnClickListener(null);
      backImgView = null;
      tvPayView.setOnClickListener(null);
      tvPayView = null;

      this.target = null;
    }
  }
}
