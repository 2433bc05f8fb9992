/*
 * Wires the fragment's layout views to its fields and sends their clicks to one handler, then
 * undoes that wiring on request. bind passes all the work to FragmentUnbinder. Its constructor
 * looks up each view in the source through the Finder and stores it into the target's
 * package-visible fields. For each clickable view it also attaches a debouncing listener that
 * forwards to target.onClick. The unbinder keeps its own reference to every clickable view, so
 * unbind can remove those listeners even for views the fragment has no field for. unbind is valid
 * once after construction; a second call throws.
 */
package com.brarono.ebusiness.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brarono.ebusiness.R;

/**
 * Generic over subclasses of UserFragment, so one binder serves the fragment and any class
 * extending it, as long as the bound fields stay reachable from this package.
 */
public class UserFragment$$ViewBinder<T extends UserFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All binding happens inside the FragmentUnbinder constructor. The returned object is the only
    // handle that can later clear the bindings, so a caller that wants to unbind must keep it.
    return new FragmentUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target plus one View per click-bound id. These fields exist so unbind can remove
   * listeners; three clickable views (tv_adr, tv_wallets, tv_share) have no field on the target
   * and are reachable only through them.
   */
  protected static class FragmentUnbinder<T extends UserFragment> implements Unbinder {
    /**
     * Set to null at the end of unbind, which is what makes a repeated unbind throw.
     */
    protected T target;

    private View viewSdvPic;

    private View viewLlUser;

    private View viewLlMyorder;

    private View viewTvPending;

    private View viewTvPayed;

    private View viewTvFinish;

    private View viewTvCancel;

    private View viewTvRongyu;

    private View viewTvShiye;

    private View viewTvFav;

    private View viewTvMsg;

    private View viewTvSet;

    private View viewTvAdr;

    private View viewTvWallets;

    private View viewTvShare;

    protected FragmentUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType fails with the quoted description when the id is missing or the
      // view has another type. Every id listed here must therefore exist in the layout behind
      // source.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      // A view that is both a field and a click target is fetched once as a plain View and then
      // cast. The same instance is stored on the target and kept locally for removing the listener
      // later.
      view = finder.findRequiredView(source, R.id.sdv_pic, "field 'sdvPic' and method 'onClick'");
      target.sdvPic = (SimpleDraweeView) finder.castView(view, R.id.sdv_pic, "field 'sdvPic'");
      viewSdvPic = view;
      // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
      // the main thread, so a fast double tap normally reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // Every click target shares this single handler; the fragment tells them apart by view
          // id.
          target.onClick(v);
        }
      });
      target.tvLogin = finder.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
      target.tvDianzhang = finder.findRequiredViewAsType(source, R.id.tv_dianzhang, "field 'tvDianzhang'", TextView.class);
      target.tvSign = finder.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_user, "field 'llUser' and method 'onClick'");
      target.llUser = (RelativeLayout) finder.castView(view, R.id.ll_user, "field 'llUser'");
      viewLlUser = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      // rlUser is bound only as a field and gets no click listener.
      target.rlUser = finder.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.ll_myorder, "field 'llMyorder' and method 'onClick'");
      target.llMyorder = (LinearLayout) finder.castView(view, R.id.ll_myorder, "field 'llMyorder'");
      viewLlMyorder = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_pending, "field 'tvPending' and method 'onClick'");
      target.tvPending = (TextView) finder.castView(view, R.id.tv_pending, "field 'tvPending'");
      viewTvPending = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      // tvCount is field-only as well; the fragment changes its text and visibility but never
      // receives clicks from it.
      target.tvCount = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_payed, "field 'tvPayed' and method 'onClick'");
      target.tvPayed = (TextView) finder.castView(view, R.id.tv_payed, "field 'tvPayed'");
      viewTvPayed = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onClick'");
      target.tvFinish = (TextView) finder.castView(view, R.id.tv_finish, "field 'tvFinish'");
      viewTvFinish = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
      target.tvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
      viewTvCancel = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_rongyu, "field 'tvRongyu' and method 'onClick'");
      target.tvRongyu = (TextView) finder.castView(view, R.id.tv_rongyu, "field 'tvRongyu'");
      viewTvRongyu = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_shiye, "field 'tvShiye' and method 'onClick'");
      target.tvShiye = (TextView) finder.castView(view, R.id.tv_shiye, "field 'tvShiye'");
      viewTvShiye = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_fav, "field 'tvFav' and method 'onClick'");
      target.tvFav = (TextView) finder.castView(view, R.id.tv_fav, "field 'tvFav'");
      viewTvFav = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg' and method 'onClick'");
      target.tvMsg = (TextView) finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
      viewTvMsg = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_set, "field 'tvSet' and method 'onClick'");
      target.tvSet = (TextView) finder.castView(view, R.id.tv_set, "field 'tvSet'");
      viewTvSet = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      // The description names only a method, not a field. Nothing is assigned on the target, and
      // the local reference is what keeps the view reachable for unbind.
      view = finder.findRequiredView(source, R.id.tv_adr, "method 'onClick'");
      viewTvAdr = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_wallets, "method 'onClick'");
      viewTvWallets = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_share, "method 'onClick'");
      viewTvShare = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      // Read into a local first, so the null check and the field clearing below act on the same
      // reference.
      T target = this.target;
      // Reached by a second unbind call, after target was cleared at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the target's fields lets the old view tree be collected while the fragment object
      // itself stays alive.
      target.tvTitle = null;
      target.sdvPic = null;
      target.tvLogin = null;
      target.tvDianzhang = null;
      target.tvSign = null;
      target.llUser = null;
      target.rlUser = null;
      target.llMyorder = null;
      target.tvPending = null;
      target.tvCount = null;
      target.tvPayed = null;
      target.tvFinish = null;
      target.tvCancel = null;
      target.tvRongyu = null;
      target.tvShiye = null;
      target.tvFav = null;
      target.tvMsg = null;
      target.tvSet = null;

      // Each listener is removed before its reference is dropped. Every anonymous listener
      // captures target, so a view that still held its listener would keep the fragment reachable.
      viewSdvPic.setOnClickListener(null);
      viewSdvPic = null;
      viewLlUser.setOnClickListener(null);
      viewLlUser = null;
      viewLlMyorder.setOnClickListener(null);
      viewLlMyorder = null;
      viewTvPending.setOnClickListener(null);
      viewTvPending = null;
      viewTvPayed.setOnClickListener(null);
      viewTvPayed = null;
      viewTvFinish.setOnClickListener(null);
      viewTvFinish = null;
      viewTvCancel.setOnClickListener(null);
      viewTvCancel = null;
      viewTvRongyu.setOnClickListener(null);
      viewTvRongyu = null;
      viewTvShiye.setOnClickListener(null);
      viewTvShiye = null;
      viewTvFav.setOnClickListener(null);
      viewTvFav = null;
      viewTvMsg.setOnClickListener(null);
      viewTvMsg = null;
      viewTvSet.setOnClickListener(null);
      viewTvSet = null;
      viewTvAdr.setOnClickListener(null);
      viewTvAdr = null;
      viewTvWallets.setOnClickListener(null);
      viewTvWallets = null;
      viewTvShare.setOnClickListener(null);
      viewTvShare = null;

      // Cleared last to mark the unbinder as spent; any later unbind call throws at the check
      // above.
      this.target = null;
    }
  }
}
