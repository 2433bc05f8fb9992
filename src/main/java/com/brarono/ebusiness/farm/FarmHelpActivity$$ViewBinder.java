/*
 * Butter Knife binder for the farm help form. The constructor stores the title, farmer-name text
 * and amount field on the target. It gives back_img and tv_submit debouncing listeners that both
 * call target.onClick. unbind nulls the three fields, detaches both listeners and drops the
 * target.
 */
package com.brarono.ebusiness.farm;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;

public class FarmHelpActivity$$ViewBinder<T extends FarmHelpActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new FarmHelpUnbinder<>(target, finder, source);
  }

  protected static class FarmHelpUnbinder<T extends FarmHelpActivity> implements Unbinder {
    protected T target;

    private View backImgView;

    /**
     * Kept with backImgView so unbind can remove both listeners it installed.
     */
    private View tvSubmitView;

    protected FarmHelpUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      // Looked up with an expected type, so the view with this id in the layout has to be an
      // EditText.
      target.etAmount = finder.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
      view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
      backImgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
      tvSubmitView = view;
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
      // Fails if unbind already ran, because that call cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.commonTitleText = null;
      target.tvName = null;
      target.etAmount = null;

      backImgView.setOnClickListener(null);
      backImgView = null;
      tvSubmitView.setOnClickListener(null);
      tvSubmitView = null;

      this.target = null;
    }
  }
}
