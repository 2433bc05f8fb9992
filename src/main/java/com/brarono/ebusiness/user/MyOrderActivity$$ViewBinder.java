/*
 * Binds MyOrderActivity's back button, title, tab strip and pager from a source, and routes
 * back_img clicks to the no-argument onClick. InnerUnbinder keeps the back view so its listener
 * can still be removed after the target's fields are nulled. Every lookup is required, so a
 * missing id fails during construction, and a second unbind throws.
 */
package com.brarono.ebusiness.user;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.brarono.ebusiness.R;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends MyOrderActivity> implements Unbinder {
        protected T target;

        private View viewBackImg;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
            target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
            viewBackImg = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // onClick takes no view argument because back_img is the only view wired to
                    // it.
                    target.onClick();
                }
            });
            target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
            target.tabs = finder.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
            target.pager = finder.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means the bindings were already cleared by an earlier unbind.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.backImg = null;
            target.commonTitleText = null;
            target.tabs = null;
            target.pager = null;

            // Removal goes through the saved reference, since target.backImg is already null.
            viewBackImg.setOnClickListener(null);
            viewBackImg = null;

            // Clearing target makes any repeat unbind hit the guard above.
            this.target = null;
        }
    }
}
