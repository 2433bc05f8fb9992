/*
 * Connects OnSaleFragment's annotated view fields to its inflated layout and later disconnects
 * them. bind creates a FragmentUnbinder whose constructor looks up each required view by id in
 * source and assigns it to the target fragment. It also keeps the tv_city view locally and
 * attaches a debounced click listener that forwards to target.onClick. unbind clears every field,
 * detaches that listener and drops the target, so it can run only once; a second call throws.
 */
package com.brarono.ebusiness.onsale;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.widget.ScrollableLayout;
import com.brarono.ebusiness.widget.cbanner.ConvenientBanner;

public class OnSaleFragment$$ViewBinder<T extends OnSaleFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new FragmentUnbinder<>(target, finder, source);
  }

  /**
   * Holds the fragment between binding and unbinding; a null value marks the bindings as already
   * cleared.
   */
  protected static class FragmentUnbinder<T extends OnSaleFragment> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.tvCity because unbind nulls that field first and still needs the view
     * afterwards to remove its click listener.
     */
    private View cityView;

    protected FragmentUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
      // string names the field in that error message.
      target.cbBanner = finder.findRequiredViewAsType(source, R.id.cb_banner, "field 'cbBanner'", ConvenientBanner.class);
      target.llRco = finder.findRequiredViewAsType(source, R.id.ll_rco, "field 'llRco'", LinearLayout.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      // Looked up untyped first so one view can serve both the field and the click binding;
      // castView then checks that it is a TextView.
      cityView = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
      target.tvCity = (TextView) finder.castView(cityView, R.id.tv_city, "field 'tvCity'");
      // The debouncing listener filters rapid repeated taps, so one burst of taps calls onClick
      // once.
      cityView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick();
        }
      });
      target.linHead = finder.findRequiredViewAsType(source, R.id.lin_head, "field 'linHead'", RelativeLayout.class);
      target.tabs = finder.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
      target.pager = finder.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
      target.scrollayout = finder.findRequiredViewAsType(source, R.id.scrollayout, "field 'scrollayout'", ScrollableLayout.class);
      target.frLoading = finder.findRequiredViewAsType(source, R.id.fr_loading, "field 'frLoading'", FrameLayout.class);
      target.tipPic = finder.findRequiredViewAsType(source, R.id.tip_pic, "field 'tipPic'", ImageView.class);
      target.tvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
      target.rlEmpty = finder.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind, since the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.cbBanner = null;
      target.llRco = null;
      target.tvTitle = null;
      target.tvCity = null;
      target.linHead = null;
      target.tabs = null;
      target.pager = null;
      target.scrollayout = null;
      target.frLoading = null;
      target.tipPic = null;
      target.tvTip = null;
      target.rlEmpty = null;

      // Removing the listener drops the anonymous class's reference to target, so the view no
      // longer holds the fragment.
      cityView.setOnClickListener(null);
      cityView = null;

      this.target = null;
    }
  }
}
