/*
 * Connects HomeFragment's annotated fields to views in its layout and later clears them. bind
 * returns a HomeFragmentBinding whose constructor looks up each required view by id and casts it
 * to the field's type. It also attaches debounced click listeners on tv_city and rl_empty that
 * call the fragment's onClick and onEmptyClick. The binding keeps its own references to those two
 * views so unbind can remove their listeners. unbind nulls every field it set and then the target
 * itself, so a second unbind throws IllegalStateException.
 */
package com.brarono.ebusiness.presale;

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

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new HomeFragmentBinding<T>(target, finder, source);
  }

  protected static class HomeFragmentBinding<T extends HomeFragment> implements Unbinder {
    /**
     * Set in the constructor and nulled at the end of unbind. A null value is how unbind
     * recognises bindings that are already cleared.
     */
    protected T target;

    /**
     * Held here because unbind nulls target.tvCity before it removes the listener, so the view
     * cannot be reached through the fragment at that point.
     */
    private View tvCityView;

    private View rlEmptyView;

    protected HomeFragmentBinding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup fails if the id is absent from source. The quoted text names the
      // field in that error.
      target.cbBanner = finder.findRequiredViewAsType(source, R.id.cb_banner, "field 'cbBanner'", ConvenientBanner.class);
      target.llRco = finder.findRequiredViewAsType(source, R.id.ll_rco, "field 'llRco'", LinearLayout.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      // tv_city is looked up once, and that same view becomes the field, the stored reference and
      // the click source.
      view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
      target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
      tvCityView = view;
      // The DebouncingOnClickListener wrapper keeps a quick double tap from starting
      // CityListActivity twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick();
        }
      });
      target.linHead = finder.findRequiredViewAsType(source, R.id.lin_head, "field 'linHead'", RelativeLayout.class);
      target.tabs = finder.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
      target.pager = finder.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
      target.scrollayout = finder.findRequiredViewAsType(source, R.id.scrollayout, "field 'scrollayout'", ScrollableLayout.class);
      target.tipPic = finder.findRequiredViewAsType(source, R.id.tip_pic, "field 'tipPic'", ImageView.class);
      target.tvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
      // rl_empty gets the same handling as tv_city: a field, a stored view and a click that calls
      // onEmptyClick.
      view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty' and method 'onEmptyClick'");
      target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
      rlEmptyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onEmptyClick();
        }
      });
      target.frLoading = finder.findRequiredViewAsType(source, R.id.fr_loading, "field 'frLoading'", FrameLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A repeated unbind reaches this check, because the last step of a successful unbind sets
      // target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.cbBanner = null;
      target.llRco = null;
      target.tvTitle = null;
      target.tvCity = null;
      target.linHead = null;
      target.tabs = null;
      target.pager = null;
      target.scrollayout = null;
      target.tipPic = null;
      target.tvTip = null;
      target.rlEmpty = null;
      target.frLoading = null;

      // The listeners are removed after the fields are cleared, so the views no longer hold
      // anonymous classes that reference the target.
      tvCityView.setOnClickListener(null);
      tvCityView = null;
      rlEmptyView.setOnClickListener(null);
      rlEmptyView = null;

      this.target = null;
    }
  }
}
