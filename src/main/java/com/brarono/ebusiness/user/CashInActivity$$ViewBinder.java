/*
 * Binds CashInActivity's annotated fields to its layout and sends taps on the confirm button, back
 * icon, right-hand title text and history button to onClick. bind creates an unbinder whose
 * constructor performs every lookup. Each id must therefore be present and of the expected class,
 * or Butter Knife throws with the quoted description. The four clickable views are also kept in
 * private fields, because unbind must remove their listeners as well as null the twelve target
 * fields. A second unbind call throws, since target is cleared at the end of the first.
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

public class CashInActivity$$ViewBinder<T extends CashInActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new CashInViewUnbinder<>(target, finder, source);
  }

  protected static class CashInViewUnbinder<T extends CashInActivity> implements Unbinder {
    protected T target;

    private View btnSureView;

    private View backImgView;

    private View tvRightView;

    private View btnHisView;

    protected CashInViewUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Views bound both to a field and to a click use findRequiredView and then castView, so one
      // lookup serves both the field and the listener.
      view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
      target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
      btnSureView = view;
      // The debouncing listener ignores a tap that arrives before the previous tap has been
      // handled, so a quick double tap on confirm does not run onClick twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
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
      view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
      target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
      tvRightView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      // imgAdd and imgShare are looked up as required fields even though no click is bound to
      // them, so the layout must still contain both ids.
      target.imgAdd = finder.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
      target.imgShare = finder.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
      target.titleHead = finder.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", RelativeLayout.class);
      target.txtTip = finder.findRequiredViewAsType(source, R.id.txt_tip, "field 'txtTip'", TextView.class);
      target.edtAdrr = finder.findRequiredViewAsType(source, R.id.edt_adrr, "field 'edtAdrr'", EditText.class);
      target.txtBankName = finder.findRequiredViewAsType(source, R.id.txt_bank_name, "field 'txtBankName'", TextView.class);
      target.txtBankNum = finder.findRequiredViewAsType(source, R.id.txt_bank_num, "field 'txtBankNum'", TextView.class);
      view = finder.findRequiredView(source, R.id.btn_his, "field 'btnHis' and method 'onClick'");
      target.btnHis = finder.castView(view, R.id.btn_his, "field 'btnHis'");
      btnHisView = view;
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

      target.btnSure = null;
      target.backImg = null;
      target.commonTitleText = null;
      target.tvRight = null;
      target.imgAdd = null;
      target.imgShare = null;
      target.titleHead = null;
      target.txtTip = null;
      target.edtAdrr = null;
      target.txtBankName = null;
      target.txtBankNum = null;
      target.btnHis = null;

      // Clearing the listeners removes the references these views hold back to the activity, since
      // each anonymous listener captures target.
      btnSureView.setOnClickListener(null);
      btnSureView = null;
      backImgView.setOnClickListener(null);
      backImgView = null;
      tvRightView.setOnClickListener(null);
      tvRightView = null;
      btnHisView.setOnClickListener(null);
      btnHisView = null;

      // Nulling target last arms the check at the top of unbind against a repeat call.
      this.target = null;
    }
  }
}
