/*
 * Wires LoginActivity's views and click handling. bind() returns a LoginActivityBinder, and its
 * constructor looks up every required view in source at once. It stores typed references in the
 * target's fields and sends clicks on seven views to target.onClick through debouncing listeners.
 * The binder keeps its own references to those seven clickable views so that unbind() can detach
 * their listeners. unbind() then nulls the target's fields and drops the target, so a second call
 * throws.
 */
package com.brarono.ebusiness.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;

// Generated code from Butter Knife. Do not modify!
public class LoginActivity$$ViewBinder<T extends com.brarono.ebusiness.user.LoginActivity> implements ViewBinder<T> {
  /**
   * The returned Unbinder does all its lookups in its constructor, so source must already hold the
   * inflated layout when bind is called.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new LoginActivityBinder<>(target, finder, source);
  }

  /**
   * Owns the target for the life of the binding and releases it in unbind.
   */
  protected static class LoginActivityBinder<T extends com.brarono.ebusiness.user.LoginActivity> implements Unbinder {
    protected T target;
    /**
     * These views are kept only so unbind can clear their click listeners.
     */
    private View loginForget;
    private View btnLogin;
    private View loginRegister;
    private View imgBack;

    /**
     * The three views below have no field on the target, so these are the only references to them
     * kept by the binding.
     */
    private View qqLogin;
    private View weichatLogin;
    private View blogLogin;

    protected LoginActivityBinder(final T target, Finder finder, Object source) {
      this.target = target;

      // One scratch variable reused for each clickable view, so it is looked up once for both its
      // field and its listener.
      View view;
      // findRequiredViewAsType fails if the id is absent from source or the view is not an
      // EditText, and the quoted text names the field in that error.
      target.edtUsrname = finder.findRequiredViewAsType(source, R.id.edt_usrname, "field 'edtUsrname'", EditText.class);
      target.edtPassword = finder.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
      // The description names both the field and the method, since one lookup serves the cast
      // below and the listener.
      view = finder.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onClick'");
      target.tvForget = finder.castView(view, R.id.tv_forget, "field 'tvForget'");
      loginForget = view;
      // Butter Knife's debouncing listener ignores further clicks until the current one has been
      // dispatched, so rapid taps reach onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
      target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
      btnLogin = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
      target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
      loginRegister = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
      target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
      imgBack = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Only a listener is attached here; the target has no field for this view.
      view = finder.findRequiredView(source, R.id.login_qq, "method 'onClick'");
      qqLogin = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.login_weichat, "method 'onClick'");
      weichatLogin = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.login_blog, "method 'onClick'");
      blogLogin = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // target is nulled at the end of unbind, so a second call lands here.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");


      this.target.edtUsrname = null;
      this.target.edtPassword = null;
      this.target.tvForget = null;
      this.target.btnLogin = null;
      this.target.tvRegister = null;
      this.target.imgBack = null;
      
      // Detaching the listener drops the anonymous class that captured target, then the binder's
      // reference goes too.
      loginForget.setOnClickListener(null);
      loginForget=null;
      btnLogin.setOnClickListener(null);
      btnLogin=null;
      loginRegister.setOnClickListener(null);
      loginRegister=null;
      imgBack.setOnClickListener(null);
      imgBack=null;
      qqLogin.setOnClickListener(null);
      qqLogin=null;
      weichatLogin.setOnClickListener(null);
      weichatLogin=null;
      blogLogin.setOnClickListener(null);
      blogLogin=null;

      // Cleared last, so the guard above keeps treating the binding as live until every field and
      // listener is released.
      this.target = null;
    }
  }
}
