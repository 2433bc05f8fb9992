/*
 * Binds ChooseAdrrListActivity's empty-state panel, title bar and SuperRecyclerView to its layout,
 * and sends clicks on the back image and the add image to onViewClicked. AddressListViewUnbinder
 * does all nine lookups in its constructor and keeps the two clickable views. unbind uses those
 * views to remove their listeners after nulling the fields, and a second unbind throws.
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

public class ChooseAdrrListActivity$$ViewBinder<T extends ChooseAdrrListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new AddressListViewUnbinder<>(target, finder, source);
  }

  protected static class AddressListViewUnbinder<T extends ChooseAdrrListActivity> implements Unbinder {
    protected T target;

    private View backImgView;

    private View imgAddView;

    protected AddressListViewUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // The three empty-state views are bound first. The activity shows either rlEmpty or rcyView,
      // never both.
      target.tipPic = finder.findRequiredViewAsType(source, R.id.tip_pic, "field 'tipPic'", ImageView.class);
      target.tvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
      target.rlEmpty = finder.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
      View view;
      // Fails with this description if back_img is missing, naming both the field and the click
      // method that need it.
      view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
      target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
      backImgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
      target.titleHead = finder.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onViewClicked'");
      target.imgAdd = finder.castView(view, R.id.img_add, "field 'imgAdd'");
      imgAddView = view;
      // Both clickable views share one handler, and onViewClicked tells them apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The typed lookup also checks that the view really is a SuperRecyclerView before assigning
      // it.
      target.rcyView = finder.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", SuperRecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is null only after an earlier unbind, whose last step clears it.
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

      backImgView.setOnClickListener(null);
      backImgView = null;
      imgAddView.setOnClickListener(null);
      imgAddView = null;

      this.target = null;
    }
  }
}
