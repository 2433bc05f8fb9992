/*
 * Wires DetailFragment's view fields and click handling to an inflated layout through ButterKnife,
 * and undoes that wiring later. bind returns a DetailUnbinder whose constructor looks up each
 * required view by id, casts it to the field's type and stores it on the fragment. Four clickable
 * views also get a debouncing listener that forwards to onViewClicked. The unbinder keeps its own
 * references to those four views so unbind can detach their listeners after nulling every fragment
 * field, and a second unbind call is rejected.
 */
package com.brarono.ebusiness.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.widget.TipView;
import com.brarono.ebusiness.widget.cbanner.ConvenientBanner;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

/**
 * Entry point that ButterKnife.bind uses for DetailFragment; it holds no state, because all of it
 * lives in the returned unbinder.
 */
public class DetailFragment$$ViewBinder<T extends DetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen in the constructor, so every field is assigned before bind returns.
    return new DetailUnbinder<>(target, finder, source);
  }

  /**
   * Owns one binding session: target stays the fragment until unbind clears it, and a null target
   * also marks the session as already unbound.
   */
  protected static class DetailUnbinder<T extends DetailFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the listener set on bt_a; the fragment's own btA field is
     * nulled separately.
     */
    private View viewBtA;

    private View viewBtD;

    private View viewInfo;

    private View viewAllComment;

    /**
     * source is the root view from onCreateView; every lookup is required, so a layout lacking any
     * of these ids fails here instead of leaving a null field.
     */
    protected DetailUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The quoted string only names the field in the error raised when the id is missing or the
      // view has another type.
      target.frLoading = finder.findRequiredViewAsType(source, R.id.fr_loading, "field 'frLoading'", FrameLayout.class);
      target.tvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
      target.rlEmpty = finder.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
      target.tipPic = finder.findRequiredViewAsType(source, R.id.tip_pic, "field 'tipPic'", ImageView.class);
      target.cbBanner = finder.findRequiredViewAsType(source, R.id.cb_banner, "field 'cbBanner'", ConvenientBanner.class);
      target.txName = finder.findRequiredViewAsType(source, R.id.tx_name, "field 'txName'", TextView.class);
      target.txPrice = finder.findRequiredViewAsType(source, R.id.tx_price, "field 'txPrice'", TextView.class);
      // Looked up untyped first because the same view is needed both for the btA field and for the
      // listener below.
      view = finder.findRequiredView(source, R.id.bt_a, "field 'btA' and method 'onViewClicked'");
      target.btA = (TextView) finder.castView(view, R.id.bt_a, "field 'btA'");
      viewBtA = view;
      // The debouncing listener filters rapid repeated taps; all four listeners call the same
      // onViewClicked, which tells them apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.txNum = finder.findRequiredViewAsType(source, R.id.tx_num, "field 'txNum'", TextView.class);
      view = finder.findRequiredView(source, R.id.bt_d, "field 'btD' and method 'onViewClicked'");
      target.btD = (TextView) finder.castView(view, R.id.bt_d, "field 'btD'");
      viewBtD = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.llRco = finder.findRequiredViewAsType(source, R.id.ll_rco, "field 'llRco'", LinearLayout.class);
      target.llContent = finder.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
      target.flowView = finder.findRequiredViewAsType(source, R.id.flow_view, "field 'flowView'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.info, "field 'info' and method 'onViewClicked'");
      target.info = (RelativeLayout) finder.castView(view, R.id.info, "field 'info'");
      viewInfo = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvAmout = finder.findRequiredViewAsType(source, R.id.tv_amout, "field 'tvAmout'", TextView.class);
      target.tvIncome = finder.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
      target.tvKu = finder.findRequiredViewAsType(source, R.id.tv_ku, "field 'tvKu'", TextView.class);
      target.txtTime = finder.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
      target.ivFp = finder.findRequiredViewAsType(source, R.id.iv_fp, "field 'ivFp'", ImageView.class);
      target.tvHelp = finder.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
      target.tvComNum = finder.findRequiredViewAsType(source, R.id.tv_com_num, "field 'tvComNum'", TextView.class);
      target.rcyComments = finder.findRequiredViewAsType(source, R.id.rcy_comments, "field 'rcyComments'", SuperRecyclerView.class);
      target.tipView = finder.findRequiredViewAsType(source, R.id.tip_view, "field 'tipView'", TipView.class);
      target.tvTag = finder.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
      target.txZhouqi = finder.findRequiredViewAsType(source, R.id.tx_zhouqi, "field 'txZhouqi'", TextView.class);
      target.txRiqi = finder.findRequiredViewAsType(source, R.id.tx_riqi, "field 'txRiqi'", TextView.class);
      target.growLayout = finder.findRequiredViewAsType(source, R.id.growLayout, "field 'growLayout'", LinearLayout.class);
      target.pingjia = finder.findRequiredViewAsType(source, R.id.pingjia, "field 'pingjia'", LinearLayout.class);
      target.scrollayout = finder.findRequiredViewAsType(source, R.id.scrollayout, "field 'scrollayout'", ScrollView.class);
      // tv_all_comment has no fragment field, so viewAllComment is the only reference to it.
      view = finder.findRequiredView(source, R.id.tv_all_comment, "method 'onViewClicked'");
      viewAllComment = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is null only after an earlier unbind, so a second call throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Nulling the fields drops the fragment's hold on the destroyed view tree; fragment code
      // that runs afterwards sees null in every one of them.
      target.frLoading = null;
      target.tvTip = null;
      target.rlEmpty = null;
      target.tipPic = null;
      target.cbBanner = null;
      target.txName = null;
      target.txPrice = null;
      target.btA = null;
      target.txNum = null;
      target.btD = null;
      target.llRco = null;
      target.llContent = null;
      target.flowView = null;
      target.info = null;
      target.tvName = null;
      target.tvAmout = null;
      target.tvIncome = null;
      target.tvKu = null;
      target.txtTime = null;
      target.ivFp = null;
      target.tvHelp = null;
      target.tvComNum = null;
      target.rcyComments = null;
      target.tipView = null;
      target.tvTag = null;
      target.txZhouqi = null;
      target.txRiqi = null;
      target.growLayout = null;
      target.pingjia = null;
      target.scrollayout = null;

      // Each listener captures target, so clearing them stops the views from keeping the fragment
      // reachable and from routing taps to it.
      viewBtA.setOnClickListener(null);
      viewBtA = null;
      viewBtD.setOnClickListener(null);
      viewBtD = null;
      viewInfo.setOnClickListener(null);
      viewInfo = null;
      viewAllComment.setOnClickListener(null);
      viewAllComment = null;

      this.target = null;
    }
  }
}
