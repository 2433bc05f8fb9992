/*
 * Binds an ApplyPickActivity's view fields by looking up each required view in the source through
 * the Finder. It wires the back image, the address row and the pay button to the activity's
 * onClick method. bind returns an Unbinder that holds the target and those three views, so that
 * unbind can null every bound field and remove the listeners. unbind throws if the bindings were
 * already cleared.
 */
package com.brarono.ebusiness.user.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;

public class ApplyPickActivity$$ViewBinder<T extends ApplyPickActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ApplyPickUnbinder<>(target, finder, source);
  }

  /**
   * Holds one activity's bindings. Every lookup happens in the constructor, so a missing required
   * id fails at bind time rather than on first use.
   */
  protected static class ApplyPickUnbinder<T extends ApplyPickActivity> implements Unbinder {
    protected T target;

    /**
     * The three clickable views are kept here because unbind nulls the target's fields before
     * detaching their listeners.
     */
    private View backImgView;

    private View rlParentView;

    private View tvPayView;

    protected ApplyPickUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description text names the field and its click method for the error raised when the
      // view is missing.
      view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
      target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
      backImgView = view;
      // Quick repeated taps are debounced before onClick runs, which matters for the pay button
      // that submits a request.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvTag = finder.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
      target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
      target.tvAdd = finder.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
      // Making the whole address row clickable lets onClick open the address chooser.
      view = finder.findRequiredView(source, R.id.rl_parent, "field 'rlParent' and method 'onClick'");
      target.rlParent = finder.castView(view, R.id.rl_parent, "field 'rlParent'");
      rlParentView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvLeft = finder.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
      target.edtNeed = finder.findRequiredViewAsType(source, R.id.edt_need, "field 'edtNeed'", EditText.class);
      // The pay button is both stored and clickable, because the activity enables or disables it
      // by the remaining count.
      view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
      target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
      tvPayView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.ivRight = finder.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target shows the bindings were cleared already.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.backImg = null;
      target.commonTitleText = null;
      target.tvName = null;
      target.tvTag = null;
      target.tvAddress = null;
      target.tvAdd = null;
      target.rlParent = null;
      target.tvLeft = null;
      target.edtNeed = null;
      target.tvPay = null;
      target.ivRight = null;

      // Removing listeners keeps clicks from reaching the activity once its fields are null.
      backImgView.setOnClickListener(null);
      backImgView = null;
      rlParentView.setOnClickListener(null);
      rlParentView = null;
      tvPayView.setOnClickListener(null);
      tvPayView = null;

      // The final null marks this binding as spent for the guard above.
      this.target = null;
    }
  }
}
