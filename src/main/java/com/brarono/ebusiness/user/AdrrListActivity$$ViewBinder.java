/*
 * Connects AdrrListActivity's annotated fields to views in its layout and routes taps on the back
 * and add icons to onViewClicked. bind returns an unbinder whose constructor does all the lookups
 * at once. Each view id must therefore exist in the inflated layout, or Butter Knife throws an
 * error that includes the quoted field text. The unbinder keeps the two clickable views so unbind
 * can detach their listeners. It may run only once, because a second call finds target already
 * null and throws.
 */
package com.brarono.ebusiness.user;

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

public class AdrrListActivity$$ViewBinder<T extends AdrrListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new AdrrListViewUnbinder<>(target, finder, source);
  }

  protected static class AdrrListViewUnbinder<T extends AdrrListActivity> implements Unbinder {
    protected T target;

    private View backImgView;

    private View imgAddView;

    /**
     * A missing id, or a view of the wrong class for findRequiredViewAsType, throws here, during
     * binding, rather than later when the field is first used.
     */
    protected AdrrListViewUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.tipPic = finder.findRequiredViewAsType(source, R.id.tip_pic, "field 'tipPic'", ImageView.class);
      target.tvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
      target.rlEmpty = finder.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
      target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
      backImgView = view;
      // The debouncing listener drops a tap that arrives before the previous one has been handled,
      // so a quick double tap on back calls onViewClicked once.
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
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tipPic = null;
      target.tvTip = null;
      target.rlEmpty = null;
      target.backImg = null;
      target.commonTitleText = null;
      target.tvRight = null;
      target.titleHead = null;
      target.imgAdd = null;
      target.rcyView = null;

      // Detaching the listeners matters because each anonymous listener captures the final target,
      // which would keep the activity reachable from its views.
      backImgView.setOnClickListener(null);
      backImgView = null;
      imgAddView.setOnClickListener(null);
      imgAddView = null;

      // Clearing target last is what makes a later unbind call fail the check above.
      this.target = null;
    }
  }
}
