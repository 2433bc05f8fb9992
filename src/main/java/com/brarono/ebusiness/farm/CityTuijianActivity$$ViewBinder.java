/*
 * Butter Knife binder for the recommended-county screen. The constructor stores the title text and
 * county ListView on the target. It attaches debouncing listeners to back_img and tv_sure that
 * both call target.onClick, which tells them apart by view id. unbind clears the two fields,
 * removes both listeners and drops the target.
 */
package com.brarono.ebusiness.farm;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;

public class CityTuijianActivity$$ViewBinder<T extends CityTuijianActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new CityTuijianViewUnbinder<>(target, finder, source);
  }

  protected static class CityTuijianViewUnbinder<T extends CityTuijianActivity> implements Unbinder {
    protected T target;

    /**
     * The two clickable views are kept so unbind can remove exactly the listeners it added.
     */
    private View backImgView;

    private View tvSureView;

    protected CityTuijianViewUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      target.lvCounty = finder.findRequiredViewAsType(source, R.id.lv_county, "field 'lvCounty'", ListView.class);
      view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
      backImgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // The same local is reused for the second clickable view, after the first has been saved in
      // backImgView.
      view = finder.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
      tvSureView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call fails here because target was nulled by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.commonTitleText = null;
      target.lvCounty = null;

      backImgView.setOnClickListener(null);
      backImgView = null;
      tvSureView.setOnClickListener(null);
      tvSureView = null;

      this.target = null;
    }
  }
}
