/*
 * Binds CityListActivity's list, index bar and title views from a view source, and wires the back
 * image's click to the activity's onClick. bind returns an unbinder whose constructor does every
 * lookup at once, so a required view that is missing fails there. unbind nulls the target's
 * fields, drops the click listener and clears its own target, so a second unbind throws.
 */
package com.brarono.ebusiness;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.widget.BladeView;
import com.brarono.ebusiness.widget.PinnedHeaderListView;

public class CityListActivity$$ViewBinder<T extends CityListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new CityListViewUnbinder<>(target, finder, source);
  }

  protected static class CityListViewUnbinder<T extends CityListActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener it set on this view.
     */
    private View backView;

    protected CityListViewUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.mListView = finder.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", PinnedHeaderListView.class);
      target.mBladeView = finder.findRequiredViewAsType(source, R.id.blade_view, "field 'mBladeView'", BladeView.class);
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      // The description string names the bound method and is used in the failure message when the
      // view is absent.
      backView = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
      backView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mListView = null;
      target.mBladeView = null;
      target.commonTitleText = null;

      backView.setOnClickListener(null);
      backView = null;

      this.target = null;
    }
  }
}
