/*
 * Wires MsgListActivity's views. The binder constructor looks up ten required views in source and
 * assigns them to the target's fields. Only back_img also gets a debouncing click listener, which
 * calls target.onViewClicked. unbind() nulls those fields, detaches that one listener through the
 * binder's own reference and drops the target, so a second call throws.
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
import com.brarono.ebusiness.widget.RecyclerViewPager;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

// Generated code from Butter Knife. Do not modify!
public class MsgListActivity$$ViewBinder<T extends com.brarono.ebusiness.user.MsgListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen while the binder is constructed, so source must already hold the inflated
    // views.
    return new MsgListActivityBinder<>(target, finder, source);
  }

  protected static class MsgListActivityBinder<T extends MsgListActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the click listener from the back button.
     */
    private View backImg;

    protected MsgListActivityBinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.tipPic = finder.findRequiredViewAsType(source, R.id.tip_pic, "field 'tipPic'", ImageView.class);
      target.tvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
      target.rlEmpty = finder.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
      // One lookup serves both the field cast below and the listener, which is why the description
      // names both.
      view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
      target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
      backImg = view;
      // Butter Knife's debouncing listener ignores further clicks until the current one has been
      // dispatched.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      target.imgAdd = finder.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
      target.rcyView = finder.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", SuperRecyclerView.class);
      target.vpPager = finder.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", RecyclerViewPager.class);
      target.flyLayout = finder.findRequiredViewAsType(source, R.id.fly_layout, "field 'flyLayout'", FrameLayout.class);
      // Assigned as a plain View, so no typed cast is needed.
      target.viewBg = finder.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    }

    @Override
    public void unbind() {
      // target is set to null at the end of unbind, so a repeat call fails here.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");


      this.target.tipPic = null;
      this.target.tvTip = null;
      this.target.rlEmpty = null;
      this.target.backImg = null;
      this.target.commonTitleText = null;
      this.target.imgAdd = null;
      this.target.rcyView = null;
      this.target.vpPager = null;
      this.target.flyLayout = null;
      this.target.viewBg = null;

      // Clearing the listener releases the anonymous class that captured target.
      backImg.setOnClickListener(null);
      backImg=null;

      // Cleared last, so the guard stays false until every reference is released.
      this.target = null;
    }
  }
}
