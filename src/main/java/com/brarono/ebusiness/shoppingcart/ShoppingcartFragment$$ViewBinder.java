/*
 * Binds the shopping cart fragment's views and two click handlers from a ButterKnife Finder
 * source, and releases them again. bind returns a ViewBinding whose constructor looks up each
 * required view by id and writes it into the fragment's fields. It also routes clicks on the
 * empty-cart panel and the buy button to the fragment's onViewClicked through debouncing
 * listeners. The two clickable views are also kept inside the binding, so unbind can detach their
 * listeners after it has cleared the fragment's fields.
 */
package com.brarono.ebusiness.shoppingcart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class ShoppingcartFragment$$ViewBinder<T extends ShoppingcartFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ViewBinding<>(target, finder, source);
  }

  protected static class ViewBinding<T extends ShoppingcartFragment> implements Unbinder {
    protected T target;

    private View rlEmptyView;

    private View txtBuyView;

    /**
     * ButterKnife's required lookups throw when an id is absent from the source, so binding stops
     * at the first missing view.
     */
    protected ViewBinding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.rcyView = finder.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", SuperRecyclerView.class);
      target.linBt = finder.findRequiredViewAsType(source, R.id.lin_bt, "field 'linBt'", LinearLayout.class);
      target.tipPic = finder.findRequiredViewAsType(source, R.id.tip_pic, "field 'tipPic'", ImageView.class);
      target.tvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
      view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty' and method 'onViewClicked'");
      target.rlEmpty = (RelativeLayout) finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
      // Keeps its own reference because unbind nulls target.rlEmpty before it removes this view's
      // listener.
      rlEmptyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.txtCount = finder.findRequiredViewAsType(source, R.id.txt_count, "field 'txtCount'", TextView.class);
      view = finder.findRequiredView(source, R.id.txt_buy, "field 'txtBuy' and method 'onViewClicked'");
      target.txtBuy = (TextView) finder.castView(view, R.id.txt_buy, "field 'txtBuy'");
      txtBuyView = view;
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
      // unbind can run only once, because target is nulled at the end. A second call throws
      // instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rcyView = null;
      target.linBt = null;
      target.tipPic = null;
      target.tvTip = null;
      target.rlEmpty = null;
      target.txtCount = null;
      target.txtBuy = null;

      // Detaching the listeners drops the anonymous classes' hold on the fragment that they
      // captured as target.
      rlEmptyView.setOnClickListener(null);
      rlEmptyView = null;
      txtBuyView.setOnClickListener(null);
      txtBuyView = null;

      this.target = null;
    }
  }
}
