/*
 * Binds OrderDetailActivity's annotated fields to views found in a source and routes clicks on two
 * views to its onClick(View). bind creates OrderDetailActivityUnbinder, which looks up every view
 * in its constructor. unbind nulls the target's fields and removes both click listeners, and it
 * can be called once only.
 */
package com.brarono.ebusiness.user.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Every lookup is done by the unbinder's constructor, so the target's fields are set when
        // bind returns.
        return new OrderDetailActivityUnbinder<>(target, finder, source);
    }

    protected static class OrderDetailActivityUnbinder<T extends OrderDetailActivity> implements Unbinder {
        private View backImgView;

        private View tvOpView;

        protected T target;

        protected OrderDetailActivityUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // Each description string names the field and method that need the id, for the error
            // raised when the view is absent.
            view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
            target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
            // The raw views are held here so unbind can clear their listeners after the target's
            // fields are nulled.
            backImgView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // Both listeners call the same onClick(v) and pass the clicked view, so the
                    // activity tells them apart by id.
                    target.onClick(v);
                }
            });
            target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
            target.rcyView = finder.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", SuperRecyclerView.class);
            target.rlEmpty = finder.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
            view = finder.findRequiredView(source, R.id.tv_op, "field 'tvOp' and method 'onClick'");
            target.tvOp = finder.castView(view, R.id.tv_op, "field 'tvOp'");
            tvOpView = view;
            // A debouncing listener here too, so a quick double tap on tv_op gives a single call.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // unbind ends by nulling target, so a repeated call throws here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.backImg = null;
            target.commonTitleText = null;
            target.rcyView = null;
            target.rlEmpty = null;
            target.tvOp = null;

            // Removing both listeners ends the views' references to the target through the
            // anonymous classes.
            backImgView.setOnClickListener(null);
            backImgView = null;
            tvOpView.setOnClickListener(null);
            tvOpView = null;

            this.target = null;
        }
    }
}
