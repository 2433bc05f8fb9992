/*
 * Binds a WalletchargeActivity's view fields by looking up each required view in the source
 * through the Finder. It also routes clicks on the back text and the pay button to the activity's
 * onclick method. bind returns an Unbinder that keeps the target and the two clickable views, so
 * that unbind can null every bound field and detach both listeners. unbind is meant to run once
 * per binding, and a second call throws.
 */
package com.brarono.ebusiness.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;

public class WalletchargeActivity$$ViewBinder<T extends WalletchargeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new WalletchargeUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bindings for one activity instance. The constructor performs all lookups, and the
   * activity keeps this object until onDestroy calls unbind.
   */
  protected static class WalletchargeUnbinder<T extends WalletchargeActivity> implements Unbinder {
    protected T target;

    /**
     * Kept separately because unbind nulls target.backTxt before detaching this view's listener.
     */
    private View backTxtView;

    private View tvPayView;

    protected WalletchargeUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string names the field and method so that a lookup failure for a missing
      // id says what needed it.
      view = finder.findRequiredView(source, R.id.back_txt, "field 'backTxt' and method 'onclick'");
      target.backTxt = finder.castView(view, R.id.back_txt, "field 'backTxt'");
      backTxtView = view;
      // Rapid repeated taps are debounced before they reach onclick, which passes the tapped view
      // so the activity can switch on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onclick(p0);
        }
      });
      // The remaining views are only assigned, with no listeners. Only back_txt and tv_pay ever
      // call onclick from here.
      target.backImg = finder.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
      target.imgAdd = finder.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
      target.imgShare = finder.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
      target.groupinfo = finder.findRequiredViewAsType(source, R.id.groupinfo, "field 'groupinfo'", TextView.class);
      target.titleHead = finder.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", RelativeLayout.class);
      target.tvWechat = finder.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", RadioButton.class);
      target.tvAli = finder.findRequiredViewAsType(source, R.id.tv_ali, "field 'tvAli'", RadioButton.class);
      target.llPayGroup = finder.findRequiredViewAsType(source, R.id.ll_pay_group, "field 'llPayGroup'", RadioGroup.class);
      view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onclick'");
      target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
      tvPayView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onclick(p0);
        }
      });
      target.paunum = finder.findRequiredViewAsType(source, R.id.paunum, "field 'paunum'", EditText.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so the bindings cannot be cleared twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.backTxt = null;
      target.backImg = null;
      target.commonTitleText = null;
      target.tvRight = null;
      target.imgAdd = null;
      target.imgShare = null;
      target.groupinfo = null;
      target.titleHead = null;
      target.tvWechat = null;
      target.tvAli = null;
      target.llPayGroup = null;
      target.tvPay = null;
      target.paunum = null;

      // Detaching the listeners stops stale clicks from calling into the activity after it is
      // unbound.
      backTxtView.setOnClickListener(null);
      backTxtView = null;
      tvPayView.setOnClickListener(null);
      tvPayView = null;

      // Clearing the target makes any later unbind call hit the guard above.
      this.target = null;
    }
  }
}
