/*
 * ButterKnife binding for the group-name screen. bind hands the work to ViewBindingUnbinder, whose
 * constructor looks up each required view by id, casts it and stores it in the matching activity
 * field. The back text and the save view also get click listeners that forward to the activity's
 * onclick. unbind reverses this by nulling the fields and listeners, and it can succeed only once
 * per binding.
 */
package com.brarono.ebusiness.Friends;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;

public class EditeGroupNameActivity$$ViewBinder<T extends EditeGroupNameActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ViewBindingUnbinder<>(target, finder, source);
  }

  protected static class ViewBindingUnbinder<T extends EditeGroupNameActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can clear this view's click listener. The activity field holds the
     * same view.
     */
    private View backTxtView;

    private View groupInfoView;

    protected ViewBindingUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description names the field and method that need this view. ButterKnife puts it in the
      // error it raises when the id is not found in the source.
      view = finder.findRequiredView(source, R.id.back_txt, "field 'backTxt' and method 'onclick'");
      target.backTxt = finder.castView(view, R.id.back_txt, "field 'backTxt'");
      backTxtView = view;
      // ButterKnife's DebouncingOnClickListener filters out rapid repeat clicks before calling
      // doClick, so a double tap does not run onclick twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onclick(p0);
        }
      });
      target.backImg = finder.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
      target.imgAdd = finder.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
      target.imgShare = finder.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
      view = finder.findRequiredView(source, R.id.groupinfo, "field 'groupinfo' and method 'onclick'");
      target.groupinfo = finder.castView(view, R.id.groupinfo, "field 'groupinfo'");
      groupInfoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onclick(p0);
        }
      });
      target.titleHead = finder.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", RelativeLayout.class);
      target.editextgroupname = finder.findRequiredViewAsType(source, R.id.editextgroupname, "field 'editextgroupname'", EditText.class);
    }

    @Override
    public void unbind() {
      // A null target means unbind has already run, so a second call fails at once instead of
      // touching cleared views.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.backTxt = null;
      target.backImg = null;
      target.commonTitleText = null;
      target.tvRight = null;
      target.imgAdd = null;
      target.imgShare = null;
      target.groupinfo = null;
      target.titleHead = null;
      target.editextgroupname = null;

      // Removing the listeners stops these views from holding the activity through the anonymous
      // listener classes.
      backTxtView.setOnClickListener(null);
      backTxtView = null;
      groupInfoView.setOnClickListener(null);
      groupInfoView = null;

      this.target = null;
    }
  }
}
