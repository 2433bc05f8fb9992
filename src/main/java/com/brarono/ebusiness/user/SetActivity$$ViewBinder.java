/*
 * Connects SetActivity's view fields and handlers to the inflated layout and later disconnects
 * them. bind creates a Bindings object. Its constructor looks up fifteen views by id and stores
 * each one in the matching target field. It also attaches listeners: six views forward debounced
 * clicks to target.onClick(View), and four switches forward checked changes to
 * target.OnCheckedChangeListener. Bindings keeps its own references to the ten views that got
 * listeners so unbind can remove them. unbind works once: it clears the target fields, detaches
 * every listener it attached and drops the target.
 */
package com.brarono.ebusiness.user;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;

public class SetActivity$$ViewBinder<T extends com.brarono.ebusiness.user.SetActivity> implements ViewBinder<T> {
  /**
   * Returns the Unbinder the caller keeps so it can release these views later; each call builds a
   * fresh Bindings for the given target and source.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new Bindings<>(target, finder, source);
  }

  /**
   * Holds the bound target and the views that carry listeners; one instance lives from a bind call
   * until its unbind.
   */
  protected static class Bindings<T extends com.brarono.ebusiness.user.SetActivity> implements Unbinder {
    protected T target;

    /**
     * These view references exist only so unbind can remove the listeners set in the constructor;
     * the target's own fields are cleared separately.
     */
    private View viewBackImg;

    private View viewTvAbout;

    private View viewBtnLogout;

    private View viewLinePhone;

    private View viewLineGet;

    private View viewTvAdr;

    private View viewSwitchNotifi;

    private View viewSwitchMessage;

    private View viewSwitchVoice;

    private View viewSwitchZhendong;

    /**
     * Every lookup here is required, so a missing id throws and binding stops partway, leaving the
     * fields assigned before it already set on the target.
     */
    protected Bindings(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description names both the field and the method, so the message thrown when the id is
      // absent says which binding lacked its view.
      view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
      // castView casts the found view to the field's declared type, an ImageView for backImg.
      target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
      viewBackImg = view;
      // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick, which
      // passes the clicked view so SetActivity.onClick can switch on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      // Views without handlers are found and type-checked in one call; no reference is kept
      // because there is no listener to remove later.
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      target.tvVesionCode = finder.findRequiredViewAsType(source, R.id.tv_vesion_code, "field 'tvVesionCode'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'onClick'");
      target.tvAbout = finder.castView(view, R.id.tv_about, "field 'tvAbout'");
      viewTvAbout = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onClick'");
      target.btnLogout = finder.castView(view, R.id.btn_logout, "field 'btnLogout'");
      viewBtnLogout = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
      target.titleHead = finder.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.line_phone, "field 'linePhone' and method 'onClick'");
      target.linePhone = finder.castView(view, R.id.line_phone, "field 'linePhone'");
      viewLinePhone = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.line_get, "field 'lineGet' and method 'onClick'");
      target.lineGet = finder.castView(view, R.id.line_get, "field 'lineGet'");
      viewLineGet = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_adr, "field 'tvAdr' and method 'onClick'");
      target.tvAdr = finder.castView(view, R.id.tv_adr, "field 'tvAdr'");
      viewTvAdr = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.backTxt = finder.findRequiredViewAsType(source, R.id.back_txt, "field 'backTxt'", TextView.class);
      // Switches get a plain checked-change listener rather than a debounced one, so every toggle
      // reaches the target; the CompoundButton cast is what exposes setOnCheckedChangeListener.
      view = finder.findRequiredView(source, R.id.switch_notifi, "field 'switchNotifi' and method 'OnCheckedChangeListener'");
      target.switchNotifi = finder.castView(view, R.id.switch_notifi, "field 'switchNotifi'");
      viewSwitchNotifi = view;
      ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
          target.OnCheckedChangeListener(button, isChecked);
        }
      });
      view = finder.findRequiredView(source, R.id.switch_message, "field 'switchMessage' and method 'OnCheckedChangeListener'");
      target.switchMessage = finder.castView(view, R.id.switch_message, "field 'switchMessage'");
      viewSwitchMessage = view;
      ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
          target.OnCheckedChangeListener(button, isChecked);
        }
      });
      view = finder.findRequiredView(source, R.id.switch_voice, "field 'switchVoice' and method 'OnCheckedChangeListener'");
      target.switchVoice = finder.castView(view, R.id.switch_voice, "field 'switchVoice'");
      viewSwitchVoice = view;
      ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
          target.OnCheckedChangeListener(button, isChecked);
        }
      });
      // The id weitch_zhendong is paired with the field switchZhendong; the names differ, so
      // renaming either side must keep this pairing in step.
      view = finder.findRequiredView(source, R.id.weitch_zhendong, "field 'switchZhendong' and method 'OnCheckedChangeListener'");
      target.switchZhendong = finder.castView(view, R.id.weitch_zhendong, "field 'switchZhendong'");
      viewSwitchZhendong = view;
      ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
          target.OnCheckedChangeListener(button, isChecked);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Reading into a local and checking for null makes a second unbind throw instead of touching
      // already cleared state.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the target's fields lets the views be released with the activity, and any later
      // use of them fails with a NullPointerException instead of acting on a stale view.
      target.backImg = null;
      target.commonTitleText = null;
      target.tvVesionCode = null;
      target.tvAbout = null;
      target.btnLogout = null;
      target.tvRight = null;
      target.titleHead = null;
      target.linePhone = null;
      target.lineGet = null;
      target.tvAdr = null;
      target.backTxt = null;
      target.switchNotifi = null;
      target.switchMessage = null;
      target.switchVoice = null;
      target.switchZhendong = null;

      // Removing each listener stops the anonymous handlers, which hold the target, from keeping
      // it reachable through the views.
      viewBackImg.setOnClickListener(null);
      viewBackImg = null;

      viewTvAbout.setOnClickListener(null);
      viewTvAbout = null;

      viewBtnLogout.setOnClickListener(null);
      viewBtnLogout = null;

      viewLinePhone.setOnClickListener(null);
      viewLinePhone = null;

      viewLineGet.setOnClickListener(null);
      viewLineGet = null;

      viewTvAdr.setOnClickListener(null);
      viewTvAdr = null;

      ((CompoundButton) viewSwitchNotifi).setOnCheckedChangeListener(null);
      viewSwitchNotifi = null;

      ((CompoundButton) viewSwitchMessage).setOnCheckedChangeListener(null);
      viewSwitchMessage = null;

      ((CompoundButton) viewSwitchVoice).setOnCheckedChangeListener(null);
      viewSwitchVoice = null;

      ((CompoundButton) viewSwitchZhendong).setOnCheckedChangeListener(null);
      viewSwitchZhendong = null;


      // Clearing target last marks this Bindings as spent for the null check at the top of unbind.
      this.target = null;
    }
  }
}
