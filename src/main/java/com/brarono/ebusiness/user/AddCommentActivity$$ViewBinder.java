/*
 * Binds AddCommentActivity's views to its fields and sends clicks on two views to its onClick.
 * bind only creates an ActivityUnbinder. That object's constructor looks up the views, fills the
 * target's four view fields and sets debouncing click listeners on the submit button and the back
 * icon. unbind later nulls those fields, removes both listeners and can run only once.
 */
package com.brarono.ebusiness.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class AddCommentActivity$$ViewBinder<T extends AddCommentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new AddCommentActivity$$ViewBinder.ActivityUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and both clicked views, so unbind can detach exactly the listeners set here.
   */
  protected static class ActivityUnbinder<T extends AddCommentActivity> implements Unbinder {
    protected T target;

    private View tvBtnView;

    private View backImgView;

    protected ActivityUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      target.rcyView = finder.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", SuperRecyclerView.class);
      target.rlEmpty = finder.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
      // One lookup serves both the tvBtn field and its click listener. The view is also kept in
      // tvBtnView so unbind can still remove the listener after clearing the field.
      View view = finder.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onClick'");
      target.tvBtn = finder.castView(view, R.id.tv_btn, "field 'tvBtn'");
      tvBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // back_img has no field on the target, so this held reference is the only way unbind can
      // reach it.
      view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
      backImgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.commonTitleText = null;
      target.rcyView = null;
      target.rlEmpty = null;
      target.tvBtn = null;

      tvBtnView.setOnClickListener(null);
      tvBtnView = null;
      backImgView.setOnClickListener(null);
      backImgView = null;

      this.target = null;
    }
  }
}
