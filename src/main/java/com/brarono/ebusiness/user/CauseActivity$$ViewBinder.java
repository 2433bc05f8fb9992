/*
 * Connects a CauseActivity to its inflated views. bind creates an unbinder whose constructor looks
 * up each required view by id and stores it in the activity's matching field. Seven of those views
 * (back, right title text, the four date tabs and the cash row) also get debounced listeners that
 * all forward to the one onViewClicked method, which tells them apart by id. The unbinder keeps
 * the activity and those seven views so unbind can null every field, detach each listener and drop
 * its own references. Calling unbind a second time throws.
 */
package com.brarono.ebusiness.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class CauseActivity$$ViewBinder<T extends CauseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new CauseUnbinder<>(target, finder, source);
  }

  /**
   * target is the bound activity while bindings are live; unbind sets it to null.
   */
  protected static class CauseUnbinder<T extends CauseActivity> implements Unbinder {
    protected T target;

    /**
     * One reference is held for each view that has a click listener, seven in all, because unbind
     * nulls the activity's fields before it removes the listeners.
     */
    private View backImgView;

    private View tvRightView;

    private View btnTodayView;

    private View btnMonthView;

    private View btnAllView;

    private View btnMoreView;

    private View rlCashView;

    protected CauseUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Views that take clicks are fetched as plain View first: one lookup feeds both the field,
      // through castView, and the listener.
      view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
      target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
      backImgView = view;
      // The debouncing listener ignores a click that arrives before the previous one has been
      // handled, so a fast double tap reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      // The right-hand title text is clickable here; the activity uses this click to open another
      // screen.
      view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
      target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
      tvRightView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      // imgAdd is bound only as a field in this screen, with no listener attached.
      target.imgAdd = finder.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
      target.titleHead = finder.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", RelativeLayout.class);
      target.total = finder.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
      target.ti = finder.findRequiredViewAsType(source, R.id.ti, "field 'ti'", TextView.class);
      target.txtTig = finder.findRequiredViewAsType(source, R.id.txt_tig, "field 'txtTig'", TextView.class);
      target.llRco = finder.findRequiredViewAsType(source, R.id.ll_rco, "field 'llRco'", LinearLayout.class);
      target.frLoading = finder.findRequiredViewAsType(source, R.id.fr_loading, "field 'frLoading'", FrameLayout.class);
      target.tipPic = finder.findRequiredViewAsType(source, R.id.tip_pic, "field 'tipPic'", ImageView.class);
      target.tvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
      view = finder.findRequiredView(source, R.id.btn_today, "field 'btnToday' and method 'onViewClicked'");
      target.btnToday = finder.castView(view, R.id.btn_today, "field 'btnToday'");
      btnTodayView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      // The underline views are declared as plain View, so findRequiredView needs no class check
      // or cast.
      target.lineToday = finder.findRequiredView(source, R.id.line_today, "field 'lineToday'");
      view = finder.findRequiredView(source, R.id.btn_month, "field 'btnMonth' and method 'onViewClicked'");
      target.btnMonth = finder.castView(view, R.id.btn_month, "field 'btnMonth'");
      btnMonthView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.lineMonth = finder.findRequiredView(source, R.id.line_month, "field 'lineMonth'");
      view = finder.findRequiredView(source, R.id.btn_all, "field 'btnAll' and method 'onViewClicked'");
      target.btnAll = finder.castView(view, R.id.btn_all, "field 'btnAll'");
      btnAllView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.lineAll = finder.findRequiredView(source, R.id.line_all, "field 'lineAll'");
      view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
      target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
      btnMoreView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.lineMore = finder.findRequiredView(source, R.id.line_more, "field 'lineMore'");
      target.vControler = finder.findRequiredViewAsType(source, R.id.v_controler, "field 'vControler'", LinearLayout.class);
      // The recycler is bound by type like the other plain fields, and the activity sets it up
      // after binding.
      target.rcyView = finder.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", SuperRecyclerView.class);
      target.emp = finder.findRequiredViewAsType(source, R.id.emp, "field 'emp'", LinearLayout.class);
      // The cash row is the last of the seven clickable views and forwards to the same
      // onViewClicked as the tabs.
      view = finder.findRequiredView(source, R.id.rl_cash, "field 'rlCash' and method 'onViewClicked'");
      target.rlCash = finder.castView(view, R.id.rl_cash, "field 'rlCash'");
      rlCashView = view;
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
      // A null target means unbind has already run, so a repeat call fails here before touching
      // any field.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // The activity's fields are cleared first, then the listeners are removed through the
      // unbinder's own view references, which remain valid for that step.
      target.backImg = null;
      target.commonTitleText = null;
      target.tvRight = null;
      target.imgAdd = null;
      target.titleHead = null;
      target.total = null;
      target.ti = null;
      target.txtTig = null;
      target.llRco = null;
      target.frLoading = null;
      target.tipPic = null;
      target.tvTip = null;
      target.btnToday = null;
      target.lineToday = null;
      target.btnMonth = null;
      target.lineMonth = null;
      target.btnAll = null;
      target.lineAll = null;
      target.btnMore = null;
      target.lineMore = null;
      target.vControler = null;
      target.rcyView = null;
      target.emp = null;
      target.rlCash = null;

      // Every listener set in the constructor is removed here, so none of the seven views can call
      // back into the activity after unbind.
      backImgView.setOnClickListener(null);
      backImgView = null;
      tvRightView.setOnClickListener(null);
      tvRightView = null;
      btnTodayView.setOnClickListener(null);
      btnTodayView = null;
      btnMonthView.setOnClickListener(null);
      btnMonthView = null;
      btnAllView.setOnClickListener(null);
      btnAllView = null;
      btnMoreView.setOnClickListener(null);
      btnMoreView = null;
      rlCashView.setOnClickListener(null);
      rlCashView = null;

      // Nulling target last is what makes a second unbind throw.
      this.target = null;
    }
  }
}
