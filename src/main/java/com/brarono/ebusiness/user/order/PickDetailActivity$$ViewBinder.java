/*
 * Binds the fields of PickDetailActivity to the views of its layout and sends clicks on the back
 * image to the activity's no-argument onClick. bind passes the work to a PickDetailUnbinder, whose
 * constructor looks up each view in source and throws if a required id is absent. unbind sets each
 * bound field on the activity to null, removes the click listener and clears the target, so it may
 * run only once per bind.
 */
package com.brarono.ebusiness.user.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;

public class PickDetailActivity$$ViewBinder<T extends PickDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new PickDetailUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target and the back image view. The target also serves as the flag that detects a
   * second unbind.
   */
  protected static class PickDetailUnbinder<T extends PickDetailActivity> implements Unbinder {
    protected T target;

    private View viewBackImg;

    protected PickDetailUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws with this description when back_img is not in source, so the
      // message names both the field and the click method.
      view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
      target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
      viewBackImg = view;
      // Only back_img gets a listener, and it calls onClick with no view argument. The debouncing
      // listener drops a repeat click that arrives while the earlier one is still pending.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick();
        }
      });
      // findRequiredViewAsType also checks the view's class. For example, if tv_name is not a
      // TextView, it fails with a message that names the field.
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvTag = finder.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
      target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
      target.tvDname = finder.findRequiredViewAsType(source, R.id.tv_dname, "field 'tvDname'", TextView.class);
      target.tvDeliverNo = finder.findRequiredViewAsType(source, R.id.tv_deliver_no, "field 'tvDeliverNo'", TextView.class);
      target.tvDeliverTime = finder.findRequiredViewAsType(source, R.id.tv_deliver_time, "field 'tvDeliverTime'", TextView.class);
      target.tvFarmer = finder.findRequiredViewAsType(source, R.id.tv_farmer, "field 'tvFarmer'", TextView.class);
      target.tvGname = finder.findRequiredViewAsType(source, R.id.tv_gname, "field 'tvGname'", TextView.class);
      target.tvAmount = finder.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
      target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
      target.tvNo = finder.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
      target.tvOrderNo = finder.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
      target.tvReciveTime = finder.findRequiredViewAsType(source, R.id.tv_recive_time, "field 'tvReciveTime'", TextView.class);
      target.llRecive = finder.findRequiredViewAsType(source, R.id.ll_recive, "field 'llRecive'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is null only after an earlier unbind, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.backImg = null;
      target.commonTitleText = null;
      target.tvName = null;
      target.tvTag = null;
      target.tvAddress = null;
      target.tvDname = null;
      target.tvDeliverNo = null;
      target.tvDeliverTime = null;
      target.tvFarmer = null;
      target.tvGname = null;
      target.tvAmount = null;
      target.tvTime = null;
      target.tvNo = null;
      target.tvOrderNo = null;
      target.tvReciveTime = null;
      target.llRecive = null;

      // Removing the listener drops the reference it captured to the activity.
      viewBackImg.setOnClickListener(null);
      viewBackImg = null;

      this.target = null;
    }
  }
}
