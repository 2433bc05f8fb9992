/*
 * Connects the views of PayAcitivity's layout to the activity's fields and sends clicks on five of
 * them to the activity's single onClick method. bind returns a ViewBinding whose constructor does
 * every lookup and listener setup at once. unbind undoes all of it and may run only once. The view
 * fields keep the clickable views so their listeners can still be removed after the activity's own
 * fields are nulled.
 */
package com.brarono.ebusiness.shoppingcart;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;

public class PayAcitivity$$ViewBinder<T extends PayAcitivity> implements ViewBinder<T> {
  /**
   * The returned Unbinder is the only handle for undoing this binding, so the caller must keep it
   * until teardown.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new PayAcitivity$$ViewBinder.ViewBinding<>(target, finder, source);
  }

  protected static class ViewBinding<T extends com.brarono.ebusiness.shoppingcart.PayAcitivity> implements Unbinder {
    /**
     * Stays set while bound. unbind sets it to null, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * These references to the five clickable views let unbind detach their listeners without going
     * through target fields that it has already cleared.
     */
    private View backImgView;

    private View tvPayView;

    private View tvAliView;

    private View tvWechatView;

    private View tvWalletView;

    protected ViewBinding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws if the id is missing from source. The description string names the
      // field and method in that error.
      view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
      target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
      backImgView = view;
      // All five listeners call the same target.onClick, which tells the views apart by id. The
      // debouncing base class filters rapid repeat clicks before doClick runs.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      // findRequiredViewAsType looks up and casts in one step. Views bound this way get no click
      // listener.
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      target.tvAount = finder.findRequiredViewAsType(source, R.id.tv_aount, "field 'tvAount'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
      target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
      tvPayView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      target.llFarmers = finder.findRequiredViewAsType(source, R.id.ll_farmers, "field 'llFarmers'", LinearLayout.class);
      target.llBangfu = finder.findRequiredViewAsType(source, R.id.ll_bangfu, "field 'llBangfu'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'onClick'");
      target.tvWechat = finder.castView(view, R.id.tv_wechat, "field 'tvWechat'");
      tvWechatView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_ali, "field 'tvAli' and method 'onClick'");
      target.tvAli = finder.castView(view, R.id.tv_ali, "field 'tvAli'");
      tvAliView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      target.tvCashAount = finder.findRequiredViewAsType(source, R.id.tv_cash_aount, "field 'tvCashAount'", TextView.class);
      target.llCash = finder.findRequiredViewAsType(source, R.id.ll_cash, "field 'llCash'", LinearLayout.class);
      target.tvCashTitle = finder.findRequiredViewAsType(source, R.id.tv_cash_title, "field 'tvCashTitle'", TextView.class);
      // The pay-method row is bound as a RadioGroup, so the layout element must be one or the cast
      // fails.
      target.llPayGroup = finder.findRequiredViewAsType(source, R.id.ll_pay_group, "field 'llPayGroup'", RadioGroup.class);
      view = finder.findRequiredView(source, R.id.tv_wallet, "field 'tvWallet' and method 'onClick'");
      target.tvWallet = finder.castView(view, R.id.tv_wallet, "field 'tvWallet'");
      tvWalletView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      target.walletnum = finder.findRequiredViewAsType(source, R.id.walletnum, "field 'walletnum'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind a second time fails here rather than silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every bound field lets the activity drop its references to the view hierarchy.
      target.backImg = null;
      target.commonTitleText = null;
      target.tvAount = null;
      target.tvPay = null;
      target.llFarmers = null;
      target.llBangfu = null;
      target.tvWechat = null;
      target.tvAli = null;
      target.tvCashAount = null;
      target.llCash = null;
      target.tvCashTitle = null;
      target.llPayGroup = null;
      target.tvWallet = null;
      target.walletnum = null;

      // Removing the listeners breaks the link from each view back to target held by the anonymous
      // classes.
      backImgView.setOnClickListener(null);
      backImgView = null;
      tvPayView.setOnClickListener(null);
      tvPayView = null;
      tvWechatView.setOnClickListener(null);
      tvWechatView = null;
      tvAliView.setOnClickListener(null);
      tvAliView = null;
      tvWalletView.setOnClickListener(null);
      tvWalletView = null;

      // Cleared last, so the check above catches any later unbind call.
      this.target = null;
    }
  }
}
