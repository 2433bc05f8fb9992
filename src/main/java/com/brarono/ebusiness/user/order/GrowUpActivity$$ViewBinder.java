/*
 * Wires GrowUpActivity's annotated fields and its back-button click to views found in a source,
 * and can undo that wiring. bind hands the work to GrowUpActivityUnbinder, whose constructor looks
 * up every view at once and stores it in the target's fields. unbind later nulls those fields and
 * detaches the click listener, and it can run only once.
 */
package com.brarono.ebusiness.user.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;

public class GrowUpActivity$$ViewBinder<T extends GrowUpActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // All lookups happen eagerly in the unbinder's constructor, so a bound target has every
        // field set before bind returns.
        return new GrowUpActivityUnbinder<>(target, finder, source);
    }

    protected static class GrowUpActivityUnbinder<T extends GrowUpActivity> implements Unbinder {
        private View backImgView;

        protected T target;

        protected GrowUpActivityUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // The description string names the field and method that need this id, so a failed
            // lookup can say what was missing.
            view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
            target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
            // The raw view is kept here because unbind nulls target.backImg before it clears the
            // listener.
            backImgView = view;
            // The debouncing listener collapses rapid repeat taps into a single onClick call on
            // the target.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick();
                }
            });
            target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
            target.frContent = finder.findRequiredViewAsType(source, R.id.fr_content, "field 'frContent'", FrameLayout.class);
            target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
            target.tvNos = finder.findRequiredViewAsType(source, R.id.tv_nos, "field 'tvNos'", TextView.class);
            target.llNum = finder.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
            target.llNos = finder.findRequiredViewAsType(source, R.id.ll_nos, "field 'llNos'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // target is nulled at the end of unbind, so a second call fails here instead of
            // touching stale views.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.backImg = null;
            target.commonTitleText = null;
            target.frContent = null;
            target.tvNum = null;
            target.tvNos = null;
            target.llNum = null;
            target.llNos = null;

            // Clearing the listener drops the anonymous class's reference to the target, so the
            // view no longer keeps the activity reachable.
            backImgView.setOnClickListener(null);
            backImgView = null;

            this.target = null;
        }
    }
}
