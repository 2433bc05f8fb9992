/*
 * Connects ChangePasswordActivity's annotated fields to the views in its layout, and sends clicks
 * on the back image and the confirm button to the activity's onClick. bind hands all the work to
 * PasswordViewUnbinder. Its constructor does every lookup at once and keeps the two clickable
 * views, so that unbind can later detach their listeners and clear the fields.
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

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new PasswordViewUnbinder<>(target, finder, source);
  }

  protected static class PasswordViewUnbinder<T extends ChangePasswordActivity> implements Unbinder {
    protected T target;

    private View backImgView;

    private View btnSureView;

    protected PasswordViewUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails with this description if the layout has no view with this id, so a
      // renamed id shows up when the activity binds rather than later as a null field.
      view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
      target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
      backImgView = view;
      // The debouncing listener filters rapid repeat clicks and passes the view to onClick, which
      // tells the two buttons apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      target.edtOldPassword = finder.findRequiredViewAsType(source, R.id.edt_old_password, "field 'edtOldPassword'", EditText.class);
      target.edtNewPassword = finder.findRequiredViewAsType(source, R.id.edt_new_password, "field 'edtNewPassword'", EditText.class);
      target.edtNewRepassword = finder.findRequiredViewAsType(source, R.id.edt_new_repassword, "field 'edtNewRepassword'", EditText.class);
      view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
      target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
      btnSureView = view;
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
      // A second unbind finds target already null and throws, because the last step below clears
      // it.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.backImg = null;
      target.commonTitleText = null;
      target.edtOldPassword = null;
      target.edtNewPassword = null;
      target.edtNewRepassword = null;
      target.btnSure = null;

      // Listeners are removed through the views kept here, not through target, because the target
      // fields were nulled just above.
      backImgView.setOnClickListener(null);
      backImgView = null;
      btnSureView.setOnClickListener(null);
      btnSureView = null;

      this.target = null;
    }
  }
}
