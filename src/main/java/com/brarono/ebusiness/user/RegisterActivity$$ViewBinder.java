/*
 * Connects RegisterActivity to its layout for ButterKnife. bind hands back a RegisterBinder whose
 * constructor looks up each required view in the source and stores it in the activity's field.
 * Four of those views (the code request text, the register button, the login text and the back
 * icon) also get a debouncing click listener that forwards to the activity's onClick. The same
 * binder undoes all of this in unbind, which may run only once per bind.
 */
package com.brarono.ebusiness.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Callers keep the returned Unbinder; its unbind clears exactly what this constructor set up.
    return new RegisterActivity$$ViewBinder.RegisterBinder<>(target, finder, source);
  }

  protected static class RegisterBinder<T extends RegisterActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from the activity's fields so unbind can still reach the view to remove its
     * listener after those fields are set to null.
     */
    private View viewTvAuthCode;

    private View viewBtnRegister;

    private View viewTvLogin;

    private View viewBackImg;

    protected RegisterBinder(final T target, Finder finder, Object source) {
      this.target = target;

      // view is reused for the four clickable lookups; each one is found untyped first so the same
      // object can be cast into the field, kept for unbind and given a listener.
      View view;
      // Each lookup throws with the quoted field name if the id is missing from the layout, so the
      // layout must contain every id bound here.
      target.edtMobile = finder.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
      view = finder.findRequiredView(source, R.id.tv_auth_code, "field 'tvAuthCode' and method 'onClick'");
      target.tvAuthCode = finder.castView(view, R.id.tv_auth_code, "field 'tvAuthCode'");
      viewTvAuthCode = view;
      // All four views pass taps through a debouncing listener to the one onClick method, which
      // tells them apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.edtAuthCode = finder.findRequiredViewAsType(source, R.id.edt_auth_code, "field 'edtAuthCode'", EditText.class);
      target.edtPassword = finder.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
      view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
      target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
      viewBtnRegister = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
      target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
      viewTvLogin = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
      target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
      viewBackImg = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
      target.titleHead = finder.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", RelativeLayout.class);
      target.edtPasswordConfirm = finder.findRequiredViewAsType(source, R.id.edt_password_confirm, "field 'edtPasswordConfirm'", EditText.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws here instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.edtMobile = null;
      target.tvAuthCode = null;
      target.edtAuthCode = null;
      target.edtPassword = null;
      target.btnRegister = null;
      target.tvLogin = null;
      target.backImg = null;
      target.commonTitleText = null;
      target.tvRight = null;
      target.titleHead = null;
      target.edtPasswordConfirm = null;

      // The listeners are removed through the stored views because the activity's fields were
      // already nulled above; this also drops the anonymous listeners, which capture target.
      viewTvAuthCode.setOnClickListener(null);
      viewTvAuthCode = null;
      viewBtnRegister.setOnClickListener(null);
      viewBtnRegister = null;
      viewTvLogin.setOnClickListener(null);
      viewTvLogin = null;
      viewBackImg.setOnClickListener(null);
      viewBackImg = null;

      // Clearing target last is what makes the check at the top reject a repeat call.
      this.target = null;
    }
  }
}
