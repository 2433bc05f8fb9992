/*
 * Binds the pick-history screen's view fields to views found in the layout source, and sends taps
 * on the back image to the activity's onClick. The returned unbinder does every lookup in its
 * constructor and undoes it all in unbind, which may run only once. Each lookup is a required one,
 * so a view missing from the layout makes binding fail rather than leave a field null.
 */
package com.brarono.ebusiness.user.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class PickHistoryActivity$$ViewBinder<T extends PickHistoryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new PickHistoryUnbinder<>(target, finder, source);
  }

  protected static class PickHistoryUnbinder<T extends PickHistoryActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the back image so that unbind can remove the click listener it attached.
     */
    private View backImgView;

    protected PickHistoryUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The back image serves both as the backImg field and as the click target, so one lookup
      // covers both bindings.
      view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
      target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
      backImgView = view;
      // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a
      // double tap does not press back twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      target.rcyView = finder.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", SuperRecyclerView.class);
      target.rlEmpty = finder.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so a second call fails here instead of touching a
      // released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.backImg = null;
      target.commonTitleText = null;
      target.rcyView = null;
      target.rlEmpty = null;

      // Removing the listener drops the anonymous listener's reference to target, which would
      // otherwise keep the activity reachable from the view.
      backImgView.setOnClickListener(null);
      backImgView = null;

      this.target = null;
    }
  }
}
