/*
 * Wires MyFundationActivity's fourteen bound fields to views in its layout and releases them on
 * unbind. The FundationBindings constructor finds each required view and assigns it to the target.
 * For four clickable views it also attaches a debounced listener: back_img and tv_right call the
 * target's onClick, while img_share and back_txt call onViewClicked. The holder keeps those four
 * views so that unbind can clear their listeners after nulling the target's fields, and a second
 * unbind throws.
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

public class MyFundationActivity$$ViewBinder<T extends com.brarono.ebusiness.user.MyFundationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each bind call gets a new holder, and the returned Unbinder is the only way to clear these
    // bindings.
    return new FundationBindings<>(target, finder, source);
  }

  protected static class FundationBindings<T extends com.brarono.ebusiness.user.MyFundationActivity> implements Unbinder {
    protected T target;

    /**
     * This field and the three after it exist only so that unbind can detach the listeners set in
     * the constructor.
     */
    private View backImgView;

    private View tvRightView;

    private View shareView;

    private View backTxtView;

    protected FundationBindings(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each findRequiredViewAsType throws if the id is absent or the view has another class, so
      // all fourteen ids must exist in the activity's layout.
      target.frLoading = finder.findRequiredViewAsType(source, R.id.fr_loading, "field 'frLoading'", FrameLayout.class);
      target.tipPic = finder.findRequiredViewAsType(source, R.id.tip_pic, "field 'tipPic'", ImageView.class);
      target.tvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
      target.rlEmpty = finder.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
      // The description names both the field and the method, so a failed lookup reports which
      // binding needed the view.
      view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
      target.backImg = (ImageView) finder.castView(view, R.id.back_img, "field 'backImg'");
      backImgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // back_img and tv_right go to onClick rather than onViewClicked; changing the target
          // method must match the ids in the activity's @OnClick annotations.
          target.onClick(p0);
        }
      });
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
      target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
      tvRightView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.titleHead = finder.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", RelativeLayout.class);
      target.imgAdd = finder.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
      target.rcyView = finder.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", SuperRecyclerView.class);
      view = finder.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
      target.imgShare = (ImageView) finder.castView(view, R.id.img_share, "field 'imgShare'");
      shareView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // img_share and back_txt go to onViewClicked, matching the ids in that method's @OnClick
          // annotation.
          target.onViewClicked(p0);
        }
      });
      target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
      view = finder.findRequiredView(source, R.id.back_txt, "field 'backTxt' and method 'onViewClicked'");
      target.backTxt = (TextView) finder.castView(view, R.id.back_txt, "field 'backTxt'");
      backTxtView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.groupinfo = finder.findRequiredViewAsType(source, R.id.groupinfo, "field 'groupinfo'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // this.target is nulled at the end of unbind, so this check rejects a second call.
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
      target.tvContent = null;
      target.backTxt = null;
      target.groupinfo = null;

      // Listeners are detached after the target's fields are cleared, and the holder's own view
      // references are then dropped as well.
      backImgView.setOnClickListener(null);
      backImgView = null;
      tvRightView.setOnClickListener(null);
      tvRightView = null;
      shareView.setOnClickListener(null);
      shareView = null;
      backTxtView.setOnClickListener(null);
      backTxtView = null;

      this.target = null;
    }
  }
}
