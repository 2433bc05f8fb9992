/*
 * Connects a CashListActivity to its inflated views. bind creates an unbinder whose constructor
 * looks up each required view by resource id in the source and stores it in the activity's fields.
 * It also gives the back and add views debounced click listeners that forward to the activity's
 * onViewClicked. The unbinder keeps the activity and both clickable views, so unbind can later
 * null the fields, detach the listeners and drop its own references. unbind works once per bind.
 */
package com.brarono.ebusiness.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

/**
 * The type parameter lets the same binder serve any subclass of CashListActivity.
 */
public class CashListActivity$$ViewBinder<T extends CashListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new CashListUnbinder<>(target, finder, source);
  }

  /**
   * A non-null target means the bindings are live; unbind sets it to null to mark them cleared.
   */
  protected static class CashListUnbinder<T extends CashListActivity> implements Unbinder {
    protected T target;

    /**
     * Kept separately because unbind nulls the activity's backImg field before it detaches this
     * view's listener.
     */
    private View backImgView;

    private View imgAddView;

    protected CashListUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // If the id is missing or the view has another class, ButterKnife throws, and the quoted
      // text names the field in that error.
      target.frLoading = finder.findRequiredViewAsType(source, R.id.fr_loading, "field 'frLoading'", FrameLayout.class);
      target.tipPic = finder.findRequiredViewAsType(source, R.id.tip_pic, "field 'tipPic'", ImageView.class);
      target.tvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
      target.rlEmpty = finder.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
      // Fetched as a plain View because it serves both the field and the click handler; castView
      // then narrows it for the field.
      view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
      target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
      backImgView = view;
      // The debouncing listener ignores a second click that arrives before the first has been
      // handled, so a quick double tap calls onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
      target.titleHead = finder.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onViewClicked'");
      target.imgAdd = finder.castView(view, R.id.img_add, "field 'imgAdd'");
      imgAddView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.rcyView = finder.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", SuperRecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws rather than running the clearing steps again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.frLoading = null;
      target.tipPic = null;
      target.tvTip = null;
      target.rlEmpty = null;
      target.backImg = null;
      target.commonTitleText = null;
      target.tvRight = null;
      target.titleHead = null;
      target.imgAdd = null;
      target.rcyView = null;

      // Detaching the listeners stops these views from calling back into an activity whose fields
      // are already null.
      backImgView.setOnClickListener(null);
      backImgView = null;
      imgAddView.setOnClickListener(null);
      imgAddView = null;

      this.target = null;
    }
  }
}
