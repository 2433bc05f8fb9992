/*
 * Binds ChargeCardActivity's title bar, card number field and commit button to its layout, and
 * sends clicks on the back text and the commit button to the activity's onclick. All ten fields
 * are looked up in the constructor of ChargeCardViewUnbinder. It keeps only the two clickable
 * views, so unbind can detach their listeners after clearing the fields. Calling unbind a second
 * time throws.
 */
package com.brarono.ebusiness.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;

public class ChargeCardActivity$$ViewBinder<T extends ChargeCardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ChargeCardViewUnbinder<>(target, finder, source);
  }

  protected static class ChargeCardViewUnbinder<T extends ChargeCardActivity> implements Unbinder {
    protected T target;

    private View backTxtView;

    private View commitView;

    protected ChargeCardViewUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Fails with this description if the layout has no back_txt view, so a mismatch between
      // layout and activity surfaces at bind time.
      view = finder.findRequiredView(source, R.id.back_txt, "field 'backTxt' and method 'onclick'");
      target.backTxt = finder.castView(view, R.id.back_txt, "field 'backTxt'");
      backTxtView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // onclick has package access in ChargeCardActivity. The binder can call it only because
          // both classes are in the same package.
          target.onclick(p0);
        }
      });
      // The views from here through editextcardnumber are only assigned and get no listener.
      // findRequiredViewAsType also checks that each view has the expected class.
      target.backImg = finder.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
      target.imgAdd = finder.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
      target.imgShare = finder.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
      target.groupinfo = finder.findRequiredViewAsType(source, R.id.groupinfo, "field 'groupinfo'", TextView.class);
      target.titleHead = finder.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", RelativeLayout.class);
      target.editextcardnumber = finder.findRequiredViewAsType(source, R.id.editextcardnumber, "field 'editextcardnumber'", EditText.class);
      view = finder.findRequiredView(source, R.id.commit, "field 'commit' and method 'onclick'");
      target.commit = finder.castView(view, R.id.commit, "field 'commit'");
      commitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onclick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Throws on a second call, because the last line of this method clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.backTxt = null;
      target.backImg = null;
      target.commonTitleText = null;
      target.tvRight = null;
      target.imgAdd = null;
      target.imgShare = null;
      target.groupinfo = null;
      target.titleHead = null;
      target.editextcardnumber = null;
      target.commit = null;

      // Listeners are removed through the kept views, since the target fields are already null at
      // this point.
      backTxtView.setOnClickListener(null);
      backTxtView = null;
      commitView.setOnClickListener(null);
      commitView = null;

      this.target = null;
    }
  }
}
