/*
 * Binds ChatActivity's views to its fields and sends clicks on the back text and the group-info
 * view to its onclick method, then undoes all of it on unbind. bind hands the work to a
 * ChatBinding. Its constructor fills the target's fields from the source and keeps the two
 * clickable views, so unbind can later detach their listeners. Each binding may be unbound at most
 * once.
 */
package com.brarono.ebusiness.Friends;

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

public class ChatActivity$$ViewBinder<T extends ChatActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new ChatBinding<>(target, finder, source);
  }

  /**
   * Holds the target and the two views that were given listeners; these references are the only
   * state unbind needs.
   */
  protected static class ChatBinding<T extends ChatActivity> implements Unbinder {
    protected T target;

    private View view2131296338;

    private View view2131296534;

    protected ChatBinding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The back text is both a field and a click source, so it is looked up once, cast into the
      // field and kept for unbind.
      view = finder.findRequiredView(source, R.id.back_txt, "field 'backTxt' and method 'onclick'");
      target.backTxt = finder.castView(view, R.id.back_txt, "field 'backTxt'");
      view2131296338 = view;
      // The debouncing listener passes the click on to onclick, which tells the two views apart by
      // id.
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
      target.titleHead = finder.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", RelativeLayout.class);
      target.edietextContent = finder.findRequiredViewAsType(source, R.id.edietext_content, "field 'edietextContent'", EditText.class);
      target.buttonSend = finder.findRequiredViewAsType(source, R.id.button_send, "field 'buttonSend'", Button.class);
      view = finder.findRequiredView(source, R.id.groupinfo, "field 'groupinfo' and method 'onclick'");
      target.groupinfo = finder.castView(view, R.id.groupinfo, "field 'groupinfo'");
      view2131296534 = view;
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
      // A null target marks this binding as already unbound, so a second call fails here instead
      // of touching cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.backTxt = null;
      target.backImg = null;
      target.commonTitleText = null;
      target.tvRight = null;
      target.imgAdd = null;
      target.imgShare = null;
      target.titleHead = null;
      target.edietextContent = null;
      target.buttonSend = null;
      target.groupinfo = null;

      // Listeners are removed before the stored views are dropped, so the views stop holding the
      // anonymous listeners that reference the target.
      view2131296338.setOnClickListener(null);
      view2131296338 = null;
      view2131296534.setOnClickListener(null);
      view2131296534 = null;

      this.target = null;
    }
  }
}
