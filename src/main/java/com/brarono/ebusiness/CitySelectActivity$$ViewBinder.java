/*
 * Binds CitySelectActivity's city grid from a view source when bind is called, and nulls that
 * field again on unbind. The unbinder keeps its target only until the first unbind.
 */
package com.brarono.ebusiness;

import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class CitySelectActivity$$ViewBinder<T extends CitySelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new CitySelectViewUnbinder<>(target, finder, source);
  }

  protected static class CitySelectViewUnbinder<T extends CitySelectActivity> implements Unbinder {
    protected T target;

    protected CitySelectViewUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.gridviewCity = finder.findRequiredViewAsType(source, R.id.gridview_city, "field 'gridviewCity'", GridView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds the target cleared and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.gridviewCity = null;

      this.target = null;
    }
  }
}
