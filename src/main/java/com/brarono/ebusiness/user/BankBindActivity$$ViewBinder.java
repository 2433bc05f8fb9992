/*
 * Binds BankBindActivity's annotated fields to views in its layout and routes taps on the back
 * icon, the confirm button and the right-hand title text to onClick. bind returns an unbinder that
 * does every lookup in its constructor. Each required id must therefore exist in the layout, or
 * Butter Knife throws with the quoted description. The unbinder holds the three clickable views so
 * unbind can remove their listeners, and unbind can run only once.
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

public class BankBindActivity$$ViewBinder<T extends BankBindActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new BankBindViewUnbinder<>(target, finder, source);
  }

  protected static class BankBindViewUnbinder<T extends BankBindActivity> implements Unbinder {
    protected T target;

    private View backImgView;

    private View btnSureView;

    private View tvRightView;

    protected BankBindViewUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
      target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
      backImgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      target.titleHead = finder.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", RelativeLayout.class);
      target.txtTip = finder.findRequiredViewAsType(source, R.id.txt_tip, "field 'txtTip'", TextView.class);
      target.edtName = finder.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
      target.edtBankName = finder.findRequiredViewAsType(source, R.id.edt_bank_name, "field 'edtBankName'", EditText.class);
      target.edtBankNum = finder.findRequiredViewAsType(source, R.id.edt_bank_num, "field 'edtBankNum'", EditText.class);
      view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
      target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
      btnSureView = view;
      // Each listener captures the final target and forwards to the same onClick, which tells the
      // taps apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      // tv_right is bound only for its click: the activity declares no field for it, so unbind
      // clears its listener but has no target field to null.
      view = finder.findRequiredView(source, R.id.tv_right, "method 'onClick'");
      tvRightView = view;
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
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.backImg = null;
      target.commonTitleText = null;
      target.titleHead = null;
      target.txtTip = null;
      target.edtName = null;
      target.edtBankName = null;
      target.edtBankNum = null;
      target.btnSure = null;

      // Removing the listeners drops the references that the anonymous listeners hold to the
      // activity through target.
      backImgView.setOnClickListener(null);
      backImgView = null;
      btnSureView.setOnClickListener(null);
      btnSureView = null;
      tvRightView.setOnClickListener(null);
      tvRightView = null;

      // With target cleared, a second unbind call fails the null check at the top and throws
      // IllegalStateException.
      this.target = null;
    }
  }
}
