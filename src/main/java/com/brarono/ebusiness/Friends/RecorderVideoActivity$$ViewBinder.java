/*
 * Binds the recording screen's preview surface and start button, and sends button clicks to its
 * onclick. The returned Unbinder clears both fields and the button's listener.
 */
package com.brarono.ebusiness.Friends;

import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;

public class RecorderVideoActivity$$ViewBinder<T extends RecorderVideoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ViewBindingUnbinder<>(target, finder, source);
  }

  protected static class ViewBindingUnbinder<T extends RecorderVideoActivity> implements Unbinder {
    protected T target;

    private View recorderStartView;

    protected ViewBindingUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The surface gets no listener; it is only the target for the recorder's preview.
      target.recorderSurface = finder.findRequiredViewAsType(source, R.id.recorder_surface, "field 'recorderSurface'", SurfaceView.class);
      view = finder.findRequiredView(source, R.id.recorder_start, "field 'recorderStart' and method 'onclick'");
      target.recorderStart = finder.castView(view, R.id.recorder_start, "field 'recorderStart'");
      recorderStartView = view;
      // A debounced listener, so rapid repeated taps are collapsed and do not start and stop
      // recording within one burst.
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
      // The target is nulled at the end of unbind, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recorderSurface = null;
      target.recorderStart = null;

      // Detaching the listener stops the button from holding on to the activity.
      recorderStartView.setOnClickListener(null);
      recorderStartView = null;

      this.target = null;
    }
  }
}
