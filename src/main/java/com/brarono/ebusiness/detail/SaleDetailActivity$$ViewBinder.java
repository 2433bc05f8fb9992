/*
 * Wires the sale detail screen's views to the fields of a SaleDetailActivity and routes clicks on
 * nine of them to its onViewClicked method. bind hands all the work to InnerUnbinder, whose
 * constructor looks up each view by resource id in the given source, stores it on the target and
 * attaches a debouncing click listener where one is needed. InnerUnbinder also keeps its own
 * reference to every clickable view, so that unbind can later detach those listeners and clear
 * every field it set. unbind can run once per bind; a second call throws.
 */
package com.brarono.ebusiness.detail;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.brarono.ebusiness.R;

public class SaleDetailActivity$$ViewBinder<T extends com.brarono.ebusiness.detail.SaleDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Binding happens entirely in the constructor, so the returned Unbinder is already live when
    // it is returned; the caller keeps it to release the views later.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound target plus one View reference per click listener; the target is set to null
   * at the end of unbind, and that is how a repeated unbind is detected.
   */
  protected static class InnerUnbinder<T extends com.brarono.ebusiness.detail.SaleDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the listener; the target's own field for the same view is
     * cleared separately.
     */
    private View tvTipView;

    private View rlEmptyView;

    private View imgFaView;

    private View imgShareView;

    private View addShopView;

    private View txBuyView;

    private View rlShopcarView;

    /**
     * back_img and img_fav have no matching field on the target, so these references are their
     * only handle, used solely to detach the listener.
     */
    private View backImgView;

    private View imgFavView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType fails with the quoted description in its message if the id is
      // absent from source or the view has another type, so the layout must contain every id
      // listed here.
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      target.titleHead = finder.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", RelativeLayout.class);
      target.tabs = finder.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
      target.pager = finder.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
      target.frLoading = finder.findRequiredViewAsType(source, R.id.fr_loading, "field 'frLoading'", FrameLayout.class);
      target.tipPic = finder.findRequiredViewAsType(source, R.id.tip_pic, "field 'tipPic'", ImageView.class);
      // A view that is both a field and a click target is found once as a plain View, then cast to
      // the field's type, and is also stored locally for unbind.
      view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip' and method 'onViewClicked'");
      target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
      tvTipView = view;
      // Every listener calls the same onViewClicked, which switches on the clicked view's id; the
      // debouncing base class drops a click that arrives before the previous one has been handled.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty' and method 'onViewClicked'");
      target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
      rlEmptyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.txTotal = finder.findRequiredViewAsType(source, R.id.tx_total, "field 'txTotal'", TextView.class);
      view = finder.findRequiredView(source, R.id.img_fa, "field 'imgFa' and method 'onViewClicked'");
      target.imgFa = finder.castView(view, R.id.img_fa, "field 'imgFa'");
      imgFaView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
      target.imgShare = finder.castView(view, R.id.img_share, "field 'imgShare'");
      imgShareView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.add_shop, "field 'addShop' and method 'onViewClicked'");
      target.addShop = finder.castView(view, R.id.add_shop, "field 'addShop'");
      addShopView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.txtSt = finder.findRequiredViewAsType(source, R.id.txt_st, "field 'txtSt'", TextView.class);
      view = finder.findRequiredView(source, R.id.tx_buy, "field 'txBuy' and method 'onViewClicked'");
      target.txBuy = finder.castView(view, R.id.tx_buy, "field 'txBuy'");
      txBuyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvCarNum = finder.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
      view = finder.findRequiredView(source, R.id.rl_shopcar, "field 'rlShopcar' and method 'onViewClicked'");
      target.rlShopcar = finder.castView(view, R.id.rl_shopcar, "field 'rlShopcar'");
      rlShopcarView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Only a click handler is bound here, yet the view is still required, so the layout must
      // contain it even though the target has no field for it.
      view = finder.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
      backImgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.img_fav, "method 'onViewClicked'");
      imgFavView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // The target is nulled at the end of this method, so a second call fails fast here instead
      // of touching views that were already released.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target.commonTitleText = null;
      this.target.titleHead = null;
      this.target.tabs = null;
      this.target.pager = null;
      this.target.frLoading = null;
      this.target.tipPic = null;
      this.target.tvTip = null;
      this.target.rlEmpty = null;
      this.target.txTotal = null;
      this.target.imgFa = null;
      this.target.imgShare = null;
      this.target.addShop = null;
      this.target.txtSt = null;
      this.target.txBuy = null;
      this.target.tvCarNum = null;
      this.target.rlShopcar = null;

      // The anonymous listeners capture target, so removing them cuts the link from the views back
      // to the activity.
      tvTipView.setOnClickListener(null);
      tvTipView = null;
      rlEmptyView.setOnClickListener(null);
      rlEmptyView = null;
      imgFaView.setOnClickListener(null);
      imgFaView = null;
      imgShareView.setOnClickListener(null);
      imgShareView = null;
      addShopView.setOnClickListener(null);
      addShopView = null;
      txBuyView.setOnClickListener(null);
      txBuyView = null;
      rlShopcarView.setOnClickListener(null);
      rlShopcarView = null;
      backImgView.setOnClickListener(null);
      backImgView = null;
      imgFavView.setOnClickListener(null);
      imgFavView = null;

      this.target = null;
    }
  }
}
