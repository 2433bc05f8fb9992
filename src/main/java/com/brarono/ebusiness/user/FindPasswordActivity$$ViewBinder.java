/*
 * Generated ButterKnife binding for FindPasswordActivity: bind() hands back an unbinder whose
 * constructor looks up each annotated view in source, stores it into the activity's fields and
 * wires three clickable views to the activity's single onClick. The unbinder keeps its own
 * references to those three views, so unbind() can null the activity's fields and then detach the
 * listeners. Construction must come first; unbind() may run only once.
 */
package com.brarono.ebusiness.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;

public class FindPasswordActivity$$ViewBinder<T extends FindPasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new FindPasswordUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the three clickable views between binding and unbind(); clearing target
   * marks the bindings as released.
   */
  protected static class FindPasswordUnbinder<T extends FindPasswordActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind() can remove the listener; the activity's own field is nulled before the
     * listeners are detached.
     */
    private View viewAuthCode;

    private View viewSure;

    private View viewBack;

    protected FindPasswordUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.edtMobile = finder.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
      // A view that is both a field and a click source is fetched untyped first, then cast, so the
      // same instance can also get a listener.
      view = finder.findRequiredView(source, R.id.tv_auth_code, "field 'tvAuthCode' and method 'onClick'");
      target.tvAuthCode = (TextView) finder.castView(view, R.id.tv_auth_code, "field 'tvAuthCode'");
      viewAuthCode = view;
      // All three listeners forward to the same target.onClick, which tells the views apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.edtAuthCode = finder.findRequiredViewAsType(source, R.id.edt_auth_code, "field 'edtAuthCode'", EditText.class);
      target.edtPassword = finder.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
      target.edtConfimPassword = finder.findRequiredViewAsType(source, R.id.edt_confim_password, "field 'edtConfimPassword'", EditText.class);
      view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
      target.btnSure = (Button) finder.castView(view, R.id.btn_sure, "field 'btnSure'");
      viewSure = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
      target.backImg = (ImageView) finder.castView(view, R.id.back_img, "field 'backImg'");
      viewBack = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind() fails here, because the last step below sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.edtMobile = null;
      target.tvAuthCode = null;
      target.edtAuthCode = null;
      target.edtPassword = null;
      target.edtConfimPassword = null;
      target.btnSure = null;
      target.backImg = null;
      target.commonTitleText = null;

      // The listeners capture target, so removing them drops the views' hold on the activity.
      viewAuthCode.setOnClickListener(null);
      viewAuthCode = null;
      viewSure.setOnClickListener(null);
      viewSure = null;
      viewBack.setOnClickListener(null);
      viewBack = null;

      this.target = null;
    }
  }
}
