/*
 * Binds the edit-announcement screen's four views into its fields and sends clicks on the back
 * image and on groupinfo to its onclick. The returned Unbinder later clears those fields and
 * listeners. All lookups happen in the constructor, so a required id that is absent from the
 * layout fails when binding runs, not when the view is first used.
 */
package com.brarono.ebusiness.Friends;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;

public class EditeNotifiActivity$$ViewBinder<T extends EditeNotifiActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ViewBindingUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the two clickable views whose listeners it set, so that unbind can detach them after the
   * target's fields are cleared.
   */
  protected static class ViewBindingUnbinder<T extends EditeNotifiActivity> implements Unbinder {
    protected T target;

    private View backImgView;

    private View groupInfoView;

    protected ViewBindingUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onclick'");
      target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
      backImgView = view;
      // The debouncing listener collapses rapid repeated taps, so one burst of taps does not start
      // several onclick calls.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onclick(p0);
        }
      });
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      view = finder.findRequiredView(source, R.id.groupinfo, "field 'groupinfo' and method 'onclick'");
      target.groupinfo = finder.castView(view, R.id.groupinfo, "field 'groupinfo'");
      groupInfoView = view;
      // This is the same debounced path as the back image, and onclick tells the two apart by view
      // id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onclick(p0);
        }
      });
      target.editextnotifi = finder.findRequiredViewAsType(source, R.id.editextnotifi, "field 'editextnotifi'", EditText.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is nulled at the end of unbind, so a second unbind call throws here instead of
      // failing on null views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.backImg = null;
      target.commonTitleText = null;
      target.groupinfo = null;
      target.editextnotifi = null;

      // Clearing the listeners stops the views from holding on to the target through the anonymous
      // listeners.
      backImgView.setOnClickListener(null);
      backImgView = null;
      groupInfoView.setOnClickListener(null);
      groupInfoView = null;

      this.target = null;
    }
  }
}
