/*
 * Butter Knife binder for the farm list fragment. tv_area is both stored on the target and wired
 * to target.chooseArea through a debouncing listener. The three total texts, the recycler view and
 * the empty layout are only stored. unbind clears all six fields, removes the area listener and
 * drops the target.
 */
package com.brarono.ebusiness.farm;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class FarmListFragment$$ViewBinder<T extends FarmListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new FarmListFragmentUnbinder<>(target, finder, source);
  }

  protected static class FarmListFragmentUnbinder<T extends FarmListFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can take the chooseArea listener off tv_area.
     */
    private View tvAreaView;

    protected FarmListFragmentUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // One lookup serves both the field and the click binding, so its description names both for
      // the error message.
      view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'chooseArea'");
      // castView checks that the found view is a TextView before it is assigned to the field.
      target.tvArea = (TextView) finder.castView(view, R.id.tv_area, "field 'tvArea'");
      tvAreaView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.chooseArea();
        }
      });

      target.tvAmountTotal = finder.findRequiredViewAsType(source, R.id.tv_amount_total, "field 'tvAmountTotal'", TextView.class);
      target.tvPeopleTotal = finder.findRequiredViewAsType(source, R.id.tv_people_total, "field 'tvPeopleTotal'", TextView.class);
      target.tvGoodsTotal = finder.findRequiredViewAsType(source, R.id.tv_goods_total, "field 'tvGoodsTotal'", TextView.class);
      target.rcyView = finder.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", SuperRecyclerView.class);
      target.rlEmpty = finder.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A repeated unbind fails here, since target is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvAmountTotal = null;
      target.tvPeopleTotal = null;
      target.tvGoodsTotal = null;
      target.rcyView = null;
      target.rlEmpty = null;
      target.tvArea = null;

      tvAreaView.setOnClickListener(null);
      tvAreaView = null;

      this.target = null;
    }
  }
}
