/*
 * Connects an OrderUnpayDetailActivity to its layout. bind looks up each required view by resource
 * id, stores it in the matching activity field, and sends clicks on the back image, confirm and
 * cancel views to the activity's single onClick through debouncing listeners. The returned
 * unbinder keeps those three clickable views so that unbind can detach their listeners and clear
 * every field, and it can be used only once.
 */
package com.brarono.ebusiness.user.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class OrderUnpayDetailActivity$$ViewBinder<T extends OrderUnpayDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All lookups run in the unbinder's constructor, so every field is filled and every
        // listener attached by the time bind returns.
        return new OrderUnpayDetailUnbinder<>(target, finder, source);
    }

    /**
     * Holds the target and the clickable views between bind and unbind; a null target marks the
     * bindings as already cleared.
     */
    protected static class OrderUnpayDetailUnbinder<T extends OrderUnpayDetailActivity> implements Unbinder {
        protected T target;
        /**
         * Kept apart from the target's fields because unbind nulls those fields first and still
         * needs these references to remove the listeners.
         */
        private View backImgView;
        private View tvOkView;
        private View tvCancelView;

        protected OrderUnpayDetailUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // A required lookup fails when the id is missing from the layout; the description
            // string names the field and method for that error message.
            view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
            target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
            backImgView = view;
            // Each click is filtered for rapid repeats before it reaches the activity's onClick,
            // which switches on the view id.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            // Display-only views are looked up and cast to the declared type in one step, with no
            // listener attached.
            target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
            target.rcyView = finder.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", SuperRecyclerView.class);
            target.rlEmpty = finder.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
            target.tvFarmer = finder.findRequiredViewAsType(source, R.id.tv_farmer, "field 'tvFarmer'", TextView.class);
            target.tvAmount = finder.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
            target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
            target.tvNo = finder.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
            target.llHelp = finder.findRequiredViewAsType(source, R.id.ll_help, "field 'llHelp'", LinearLayout.class);
            view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
            target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
            tvOkView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
            target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
            tvCancelView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind throws here instead of calling setOnClickListener on views that were
            // already nulled.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.backImg = null;
            target.commonTitleText = null;
            target.rcyView = null;
            target.rlEmpty = null;
            target.tvFarmer = null;
            target.tvAmount = null;
            target.tvTime = null;
            target.tvNo = null;
            target.llHelp = null;
            target.tvOk = null;
            target.tvCancel = null;

            // Removing the listeners stops the views from keeping a reference to the activity once
            // unbinding is done.
            backImgView.setOnClickListener(null);
            backImgView = null;
            tvOkView.setOnClickListener(null);
            tvOkView = null;
            tvCancelView.setOnClickListener(null);
            tvCancelView = null;

            // Clearing the target last makes any later unbind call take the exception path above.
            this.target = null;
        }
    }
}
