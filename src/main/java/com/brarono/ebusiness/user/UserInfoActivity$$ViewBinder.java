/*
 * Wires the user-info screen's views into an activity and later releases them. bind creates a
 * ViewUnbinder, whose constructor looks up each required view in the source, stores it in the
 * matching activity field, and attaches debounced click listeners to the back icon, the head row
 * and the right-hand title button, all forwarding to the activity's onClick. unbind reverses this:
 * it nulls each field, removes the three listeners and clears the target, so a second call fails.
 */
package com.brarono.ebusiness.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brarono.ebusiness.R;

/**
 * Entry point used by ButterKnife.bind; the type bound must be UserInfoActivity or a subclass,
 * because the fields are assigned directly on it.
 */
public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ViewUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound target and the three clickable views; a null target marks the bindings as
   * already cleared.
   */
  protected static class ViewUnbinder<T extends UserInfoActivity> implements Unbinder {
    protected T target;

    /**
     * These three references exist only so unbind can remove click listeners: unbind nulls the
     * target's own fields first, so these are the remaining way to reach the views.
     */
    private View backImgView;

    private View llHeadView;

    private View tvRightView;

    /**
     * Every lookup is required: if an id is absent from the layout, findRequiredView throws and
     * the description string names the missing field, so a layout edit that drops a view fails at
     * bind time rather than later as a null field.
     */
    protected ViewUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // For clickable views the raw View is fetched once, cast into the field and kept, and that
      // same View gets the listener; the description names both field and method so a missing id
      // reports both.
      view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
      target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
      backImgView = view;
      // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables it
      // after the previous one, so a quick double tap on back does not call onBackPressed twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      // The remaining views are fetched and type-checked in one call; a view of another class
      // makes findRequiredViewAsType throw instead of leaving a wrongly typed field.
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      target.tvInvent = finder.findRequiredViewAsType(source, R.id.tv_invent, "field 'tvInvent'", TextView.class);
      target.llInvent = finder.findRequiredViewAsType(source, R.id.ll_invent, "field 'llInvent'", LinearLayout.class);
      target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
      target.llPhone = finder.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
      // tvName is looked up as EditText to match the activity field; the layout must supply an
      // editable view here because the nickname typed by the user is read from it.
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
      target.llName = finder.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
      target.tvIdcard = finder.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
      target.llIdcard = finder.findRequiredViewAsType(source, R.id.ll_idcard, "field 'llIdcard'", LinearLayout.class);
      target.tvCity = finder.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
      target.llCity = finder.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
      target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
      target.llAddress = finder.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
      target.tvDegress = finder.findRequiredViewAsType(source, R.id.tv_degress, "field 'tvDegress'", TextView.class);
      target.llDegress = finder.findRequiredViewAsType(source, R.id.ll_degress, "field 'llDegress'", LinearLayout.class);
      target.tvIncome = finder.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
      target.llIncome = finder.findRequiredViewAsType(source, R.id.ll_income, "field 'llIncome'", LinearLayout.class);
      target.tvCompaneyType = finder.findRequiredViewAsType(source, R.id.tv_companey_type, "field 'tvCompaneyType'", TextView.class);
      target.llCompaneyType = finder.findRequiredViewAsType(source, R.id.ll_companey_type, "field 'llCompaneyType'", LinearLayout.class);
      target.tvCompaney = finder.findRequiredViewAsType(source, R.id.tv_companey, "field 'tvCompaney'", TextView.class);
      target.llCompaney = finder.findRequiredViewAsType(source, R.id.ll_companey, "field 'llCompaney'", LinearLayout.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.llTitle = finder.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
      target.tvJob = finder.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
      target.llJob = finder.findRequiredViewAsType(source, R.id.ll_job, "field 'llJob'", LinearLayout.class);
      target.tvJoin = finder.findRequiredViewAsType(source, R.id.tv_join, "field 'tvJoin'", TextView.class);
      target.llJoin = finder.findRequiredViewAsType(source, R.id.ll_join, "field 'llJoin'", LinearLayout.class);
      target.tvMarry = finder.findRequiredViewAsType(source, R.id.tv_marry, "field 'tvMarry'", TextView.class);
      target.llMarry = finder.findRequiredViewAsType(source, R.id.ll_marry, "field 'llMarry'", LinearLayout.class);
      target.tvChild = finder.findRequiredViewAsType(source, R.id.tv_child, "field 'tvChild'", TextView.class);
      target.llChild = finder.findRequiredViewAsType(source, R.id.ll_child, "field 'llChild'", LinearLayout.class);
      target.ivHead = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", SimpleDraweeView.class);
      // ll_head and tv_right follow the same fetch, cast, keep, listen pattern as back_img; all
      // three listeners reach the one onClick, which switches on the view id.
      view = finder.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onClick'");
      target.llHead = finder.castView(view, R.id.ll_head, "field 'llHead'");
      llHeadView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
      target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
      tvRightView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    /**
     * Must run at most once; a second call finds target null and throws IllegalStateException.
     */
    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing the fields keeps the activity from holding the view tree after unbinding.
      target.backImg = null;
      target.commonTitleText = null;
      target.tvInvent = null;
      target.llInvent = null;
      target.tvPhone = null;
      target.llPhone = null;
      target.tvName = null;
      target.llName = null;
      target.tvIdcard = null;
      target.llIdcard = null;
      target.tvCity = null;
      target.llCity = null;
      target.tvAddress = null;
      target.llAddress = null;
      target.tvDegress = null;
      target.llDegress = null;
      target.tvIncome = null;
      target.llIncome = null;
      target.tvCompaneyType = null;
      target.llCompaneyType = null;
      target.tvCompaney = null;
      target.llCompaney = null;
      target.tvTitle = null;
      target.llTitle = null;
      target.tvJob = null;
      target.llJob = null;
      target.tvJoin = null;
      target.llJoin = null;
      target.tvMarry = null;
      target.llMarry = null;
      target.tvChild = null;
      target.llChild = null;
      target.ivHead = null;
      target.llHead = null;
      target.tvRight = null;

      // Removing the listeners drops the views' link to the anonymous listeners, which capture
      // target.
      backImgView.setOnClickListener(null);
      backImgView = null;
      llHeadView.setOnClickListener(null);
      llHeadView = null;
      tvRightView.setOnClickListener(null);
      tvRightView = null;

      // Clearing target last is what makes the guard at the top reject a repeated call.
      this.target = null;
    }
  }
}
