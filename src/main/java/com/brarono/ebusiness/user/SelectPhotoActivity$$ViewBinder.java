/*
 * Wires the photo picker's views: the back image, the done text and the album text each get a
 * field and a debounced listener that all call the activity's single onClick. The grid and title
 * only get fields. Each clickable view is also kept in its own field so unbind can remove all
 * three listeners and null every bound field, after which the unbinder cannot be used again.
 */
package com.brarono.ebusiness.user;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;

public class SelectPhotoActivity$$ViewBinder<T extends SelectPhotoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new SelectPhotoUnbinder<>(target, finder, source);
  }

  protected static class SelectPhotoUnbinder<T extends SelectPhotoActivity> implements Unbinder {
    protected T target;

    private View viewBack;

    private View viewRight;

    private View viewAlbum;

    protected SelectPhotoUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // One local is reused for all three clickable views; each is copied to its own field before
      // the next lookup overwrites it.
      View view;
      view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
      target.backImg = (ImageView) finder.castView(view, R.id.back_img, "field 'backImg'");
      viewBack = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      // tv_right is bound even in single-pick mode; the activity only changes its visibility.
      view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
      target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
      viewRight = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      // The album text opens the album popup through the same onClick, which tells the three views
      // apart by id.
      view = finder.findRequiredView(source, R.id.tv_album, "field 'tvAlbum' and method 'onClick'");
      target.tvAlbum = (TextView) finder.castView(view, R.id.tv_album, "field 'tvAlbum'");
      viewAlbum = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      // The grid needs no listener here; the activity sets its item click listener itself.
      target.gvPhoto = finder.findRequiredViewAsType(source, R.id.gv_photo, "field 'gvPhoto'", GridView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Reusing the unbinder after it has cleared its target throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.backImg = null;
      target.commonTitleText = null;
      target.tvRight = null;
      target.tvAlbum = null;
      target.gvPhoto = null;

      // Each of the three listeners captures the activity, so each one is removed before its view
      // reference is dropped.
      viewBack.setOnClickListener(null);
      viewBack = null;
      viewRight.setOnClickListener(null);
      viewRight = null;
      viewAlbum.setOnClickListener(null);
      viewAlbum = null;

      this.target = null;
    }
  }
}
