/*
 * Connects RongYuActivity to its layout for ButterKnife. The binder's constructor finds each
 * required view, assigns it to the activity's field, and wires the back icon and the share icon to
 * the activity's onViewClicked through debouncing listeners. unbind reverses this by nulling every
 * field, removing both listeners and dropping the target; a repeat call is rejected.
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

public class RongYuActivity$$ViewBinder<T extends RongYuActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The returned Unbinder is what clears these bindings later; bind itself keeps no state.
    return new RongYuActivity$$ViewBinder.RongYuBinder<>(target, finder, source);
  }

  protected static class RongYuBinder<T extends RongYuActivity> implements Unbinder {
    protected T target;

    /**
     * Held separately so both listeners can still be removed after the activity's fields are
     * cleared.
     */
    private View viewBackImg;

    private View viewImgShare;

    protected RongYuBinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A missing id makes the lookup throw with the quoted field name, and a typed lookup such as
      // the SuperRecyclerView one also fails if the view has a different type.
      target.frLoading = finder.findRequiredViewAsType(source, R.id.fr_loading, "field 'frLoading'", FrameLayout.class);
      target.tipPic = finder.findRequiredViewAsType(source, R.id.tip_pic, "field 'tipPic'", ImageView.class);
      target.tvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
      target.rlEmpty = finder.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
      target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
      viewBackImg = view;
      // Both clickable views forward to the single onViewClicked method, which tells them apart by
      // id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
      target.titleHead = finder.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", RelativeLayout.class);
      target.imgAdd = finder.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
      target.rcyView = finder.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", SuperRecyclerView.class);
      view = finder.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
      target.imgShare = finder.castView(view, R.id.img_share, "field 'imgShare'");
      viewImgShare = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind, since target is nulled only at the end of the first one.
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
      target.imgShare = null;

      // The stored views are used here because target.backImg and target.imgShare are already null
      // at this point.
      viewBackImg.setOnClickListener(null);
      viewBackImg = null;
      viewImgShare.setOnClickListener(null);
      viewImgShare = null;

      this.target = null;
    }
  }
}
