/*
 * Binds the views of AddAdrrActivity's layout into its fields and sends clicks on four of them to
 * its onClick. bind creates a ViewUnbinder, and its constructor does every lookup at once against
 * the given source. The unbinder keeps the clickable views so that unbind can detach their
 * listeners and null the target's fields. unbind may run only once per bind.
 */
package com.brarono.ebusiness.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;

public class AddAdrrActivity$$ViewBinder<T extends AddAdrrActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All binding happens in the ViewUnbinder constructor, so the returned object is already fully
    // wired.
    return new ViewUnbinder<>(target, finder, source);
  }

  protected static class ViewUnbinder<T extends AddAdrrActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove the click listener; the matching field on the target is
     * cleared separately.
     */
    private View btnSureView;

    private View backImgView;

    private View edtCityView;

    private View txtDefView;

    protected ViewUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails with the quoted description in its message if the id is absent, so
      // every id used here must exist in the inflated layout.
      view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
      target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
      btnSureView = view;
      // DebouncingOnClickListener drops clicks that arrive right after one it has handled, so a
      // quick double tap on confirm reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
      target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
      backImgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      // Views with no click handler are found and cast in one call and need no retained reference.
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      target.edtName = finder.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
      target.edtPhone = finder.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
      target.edtAdrr = finder.findRequiredViewAsType(source, R.id.edt_adrr, "field 'edtAdrr'", EditText.class);
      view = finder.findRequiredView(source, R.id.txt_def, "field 'txtDef' and method 'onClick'");
      target.txtDef = finder.castView(view, R.id.txt_def, "field 'txtDef'");
      txtDefView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.edt_city, "field 'edtCity' and method 'onClick'");
      target.edtCity = finder.castView(view, R.id.edt_city, "field 'edtCity'");
      edtCityView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnSure = null;
      target.backImg = null;
      target.commonTitleText = null;
      target.edtName = null;
      target.edtPhone = null;
      target.edtAdrr = null;
      target.txtDef = null;
      target.edtCity = null;

      // Removing the listeners drops the anonymous classes' hold on target, which they capture as
      // a final variable.
      btnSureView.setOnClickListener(null);
      btnSureView = null;
      backImgView.setOnClickListener(null);
      backImgView = null;
      txtDefView.setOnClickListener(null);
      txtDefView = null;
      edtCityView.setOnClickListener(null);
      edtCityView = null;

      // Cleared last, so the null check above now marks the bindings as released.
      this.target = null;
    }
  }
}
