/*
 * Wires PayResultActivity's views and clicks through ButterKnife's Finder. bind does all the work
 * by building an unbinder, whose constructor looks up each required view by id and stores it in
 * the activity's field. Three of those views also get a debouncing listener, and each forwards to
 * the activity's single onClick(View). The unbinder keeps its own references to the clickable
 * views so unbind can detach their listeners after the activity fields are nulled. A second unbind
 * throws because the target is already cleared.
 */
package com.brarono.ebusiness.shoppingcart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;

public class PayResultActivity$$ViewBinder<T extends PayResultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder is the only handle for undoing these bindings, so the caller must keep
    // it.
    return new PayResultUnbinder<>(target, finder, source);
  }

  protected static class PayResultUnbinder<T extends PayResultActivity> implements Unbinder {
    protected T target;

    /**
     * Kept separately from target.tvDetail so unbind can still reach the view to remove its
     * listener after that field is set to null.
     */
    private View tvDetailView;

    private View tvBackView;

    private View backTxtView;

    protected PayResultUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A required lookup fails with the quoted description if the id is missing from the layout
      // or the view is not a TextView.
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      target.ivImage = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
      target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
      // The view is fetched untyped first because it is used twice: cast into the field and given
      // a click listener.
      view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onClick'");
      target.tvDetail = (TextView) finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
      tvDetailView = view;
      // The debouncing listener drops extra clicks that arrive in quick succession, so one tap
      // cannot start a screen twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
      target.tvBack = (TextView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
      tvBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
      view = finder.findRequiredView(source, R.id.back_txt, "field 'backTxt' and method 'onClick'");
      target.backTxt = (TextView) finder.castView(view, R.id.back_txt, "field 'backTxt'");
      backTxtView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.backImg = finder.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.commonTitleText = null;
      target.ivImage = null;
      target.tvContent = null;
      target.tvDetail = null;
      target.tvBack = null;
      target.tvTime = null;
      target.backTxt = null;
      target.backImg = null;

      // Removing the listeners stops the views from holding the anonymous listeners, which capture
      // the activity.
      tvDetailView.setOnClickListener(null);
      tvDetailView = null;
      tvBackView.setOnClickListener(null);
      tvBackView = null;
      backTxtView.setOnClickListener(null);
      backTxtView = null;

      this.target = null;
    }
  }
}
