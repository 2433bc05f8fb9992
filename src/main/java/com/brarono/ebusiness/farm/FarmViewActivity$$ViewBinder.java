/*
 * Connects FarmViewActivity to its layout through ButterKnife. bind creates a FarmViewUnbinder,
 * whose constructor looks up seven views into the activity's fields and gives eight more views a
 * debouncing click listener that forwards to the activity's onClick. The unbinder keeps its own
 * references to those eight views so that unbind can remove their listeners, and then it nulls the
 * activity fields and its own target. unbind may run only once per binding, because a second call
 * throws.
 */
package com.brarono.ebusiness.farm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FarmViewActivity$$ViewBinder<T extends FarmViewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder is the caller's only handle for clearing these bindings later.
    return new FarmViewUnbinder<>(target, finder, source);
  }

  protected static class FarmViewUnbinder<T extends FarmViewActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared at the end of unbind; a null value here is how unbind
     * detects a repeated call.
     */
    protected T target;

    /**
     * Each of these eight fields holds a view that got a click listener. They are kept only so
     * unbind can detach the listeners, since the activity has no field for these views.
     */
    private View backImgView;

    private View tvDonateView;

    private View tvHelpView;

    private View tvShareView;

    private View tvJoinView;

    private View tvLoveGoodsView;

    private View tvBuyersView;

    private View tvHistoryView;

    /**
     * Every lookup is required, so findRequiredView and findRequiredViewAsType fail when an id is
     * missing from source, and the description string names the field or method in that failure.
     */
    protected FarmViewUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Reused for each clickable view; its value is copied into the matching field before the
      // next lookup overwrites it.
      View view;
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      target.ivLogo = finder.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", SimpleDraweeView.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.tvRemark = finder.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
      target.tvInfo = finder.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
      target.tvAssist = finder.findRequiredViewAsType(source, R.id.tv_assist, "field 'tvAssist'", TextView.class);
      target.llGoods = finder.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
      backImgView = view;
      // ButterKnife's DebouncingOnClickListener holds back further clicks until the current one
      // has been handled, so a rapid double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // Captures the constructor's final target parameter, not the field, so clearing
          // this.target does not affect it; unbind detaches the listener instead.
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_donate, "method 'onClick'");
      tvDonateView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_help, "method 'onClick'");
      tvHelpView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_share, "method 'onClick'");
      tvShareView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_join, "method 'onClick'");
      tvJoinView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_love_goods, "method 'onClick'");
      tvLoveGoodsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_buyers, "method 'onClick'");
      tvBuyersView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_history, "method 'onClick'");
      tvHistoryView = view;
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
      // A second unbind fails here, because target was nulled at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.commonTitleText = null;
      target.ivLogo = null;
      target.tvTitle = null;
      target.tvRemark = null;
      target.tvInfo = null;
      target.tvAssist = null;
      target.llGoods = null;

      // The listener is removed before the reference is dropped, because the field is the only way
      // left to reach the view. Each anonymous listener holds the activity, so removing it stops
      // the view from keeping the activity reachable.
      backImgView.setOnClickListener(null);
      backImgView = null;
      tvDonateView.setOnClickListener(null);
      tvDonateView = null;
      tvHelpView.setOnClickListener(null);
      tvHelpView = null;
      tvShareView.setOnClickListener(null);
      tvShareView = null;
      tvJoinView.setOnClickListener(null);
      tvJoinView = null;
      tvLoveGoodsView.setOnClickListener(null);
      tvLoveGoodsView = null;
      tvBuyersView.setOnClickListener(null);
      tvBuyersView = null;
      tvHistoryView.setOnClickListener(null);
      tvHistoryView = null;

      // Cleared last; this is what makes the check at the top reject a second call.
      this.target = null;
    }
  }
}
