/*
 * Binds the views of the OrderUnpickDetailActivity layout to that activity's fields and sends
 * clicks on the back image and the pay button to its onClick(View). bind creates an
 * OrderUnpickDetailUnbinder, whose constructor does every lookup. The returned Unbinder may be
 * called only once; after that, the activity's view fields are null and both listeners are
 * removed.
 */
package com.brarono.ebusiness.user.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class OrderUnpickDetailActivity$$ViewBinder<T extends OrderUnpickDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new OrderUnpickDetailUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target and the two clickable views so that unbind can detach their listeners. The
   * target field also serves as the flag that shows unbind has already run.
   */
  protected static class OrderUnpickDetailUnbinder<T extends OrderUnpickDetailActivity> implements Unbinder {
    protected T target;

    private View viewBackImg;

    private View viewTvPay;

    protected OrderUnpickDetailUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws an exception that quotes this description when back_img is missing
      // from source. A layout without that id therefore fails here at bind time, not later as a
      // null field.
      view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
      target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
      viewBackImg = view;
      // DebouncingOnClickListener drops a repeated click that arrives while an earlier one is
      // still pending, so a quick double tap does not call onClick twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      target.rcyView = finder.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", SuperRecyclerView.class);
      target.rlEmpty = finder.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
      target.tvFarmer = finder.findRequiredViewAsType(source, R.id.tv_farmer, "field 'tvFarmer'", TextView.class);
      target.tvAmount = finder.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
      target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
      target.tvNo = finder.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
      target.llHelp = finder.findRequiredViewAsType(source, R.id.ll_help, "field 'llHelp'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
      target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
      viewTvPay = view;
      // Both clickable views forward to the same onClick method, which tells them apart by view
      // id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call reaches this check because the first call set target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.backImg = null;
      target.commonTitleText = null;
      target.rcyView = null;
      target.rlEmpty = null;
      target.tvFarmer = null;
      target.tvAmount = null;
      target.tvTime = null;
      target.tvNo = null;
      target.llHelp = null;
      target.tvPay = null;

      // Removing the listeners drops the references they captured to the activity, so the views no
      // longer keep it reachable.
      viewBackImg.setOnClickListener(null);
      viewBackImg = null;
      viewTvPay.setOnClickListener(null);
      viewTvPay = null;

      this.target = null;
    }
  }
}
