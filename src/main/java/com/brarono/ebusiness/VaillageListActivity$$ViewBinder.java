/*
 * Butter Knife binding for VaillageListActivity. The holder finds the list, index bar, title and
 * right-hand text views by ID and assigns them to the activity's fields. It sends debounced clicks
 * on tv_right and back_img to the activity's onClick. It keeps both clicked views so unbind can
 * remove their listeners, then clears the activity's fields and its own target. Every lookup is
 * required, so a layout missing any of these IDs fails during bind.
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

// Generated code from Butter Knife. Do not modify!
public class VaillageListActivity$$ViewBinder<T extends com.brarono.ebusiness.VaillageListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new BindingHolder<>(target, finder, source);
  }

  protected static class BindingHolder<T extends com.brarono.ebusiness.VaillageListActivity> implements Unbinder {
    protected T target;

    private View tvRightView;

    private View backImgView;

    protected BindingHolder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mListView = finder.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", PinnedHeaderListView.class);
      target.mBladeView = finder.findRequiredViewAsType(source, R.id.blade_view, "field 'mBladeView'", BladeView.class);
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      // tv_right is both a bound field and a click source, so it is looked up once and the same
      // view is used for the cast and for the listener.
      view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
      target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
      tvRightView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
          final View p0
        ) {
          target.onClick(p0);
        }
      });
      // back_img only has a click binding; no activity field receives this view.
      view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
      backImgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
          final View p0
        ) {
          target.onClick(p0);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // Calling unbind a second time throws, because the first call clears target at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mListView = null;
      target.mBladeView = null;
      target.commonTitleText = null;
      target.tvRight = null;

      tvRightView.setOnClickListener(null);
      tvRightView = null;
      backImgView.setOnClickListener(null);
      backImgView = null;

      this.target = null;
    }
  }
}
