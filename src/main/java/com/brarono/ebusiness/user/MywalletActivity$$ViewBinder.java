/*
 * Binds twelve views of MywalletActivity from a source and attaches click listeners to five of
 * them: back_txt, groupinfo, charge, buyanddonate and chargebycard. All five listeners forward the
 * clicked view to target.onclick, which dispatches by view id. InnerUnbinder keeps those five
 * views in its own fields so unbind can strip their listeners after it has cleared the target's
 * fields. Every lookup is required, so a missing id fails during construction, and unbind throws
 * if the bindings were already cleared.
 */
package com.brarono.ebusiness.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;

public class MywalletActivity$$ViewBinder<T extends MywalletActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends MywalletActivity> implements Unbinder {
        protected T target;

        /**
         * Each of these five fields holds a view that gets a listener, kept apart from the target
         * so that unbind can still reach it.
         */
        private View viewBackTxt;

        private View viewGroupinfo;

        private View viewCharge;

        private View viewBuyanddonate;

        private View viewChargebycard;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // The plain view is kept for the listener, and the cast view goes into the target
            // field. The description string names both the field and the method for the error
            // raised when the id is missing.
            view = finder.findRequiredView(source, R.id.back_txt, "field 'backTxt' and method 'onclick'");
            target.backTxt = finder.castView(view, R.id.back_txt, "field 'backTxt'");
            viewBackTxt = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onclick(p0);
                }
            });
            // back_img, common_title_text, tv_right, img_add and img_share are bound without
            // listeners.
            target.backImg = finder.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
            target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
            target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
            target.imgAdd = finder.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
            target.imgShare = finder.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
            // groupinfo gets a listener, but onclick has no case for its id, so its taps do
            // nothing.
            view = finder.findRequiredView(source, R.id.groupinfo, "field 'groupinfo' and method 'onclick'");
            target.groupinfo = finder.castView(view, R.id.groupinfo, "field 'groupinfo'");
            viewGroupinfo = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onclick(p0);
                }
            });
            target.titleHead = finder.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", RelativeLayout.class);
            target.walletYue = finder.findRequiredViewAsType(source, R.id.wallet_yue, "field 'walletYue'", TextView.class);
            // charge, buyanddonate and chargebycard follow the same find, cast, save and listen
            // sequence as back_txt.
            view = finder.findRequiredView(source, R.id.charge, "field 'charge' and method 'onclick'");
            target.charge = finder.castView(view, R.id.charge, "field 'charge'");
            viewCharge = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onclick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.buyanddonate, "field 'buyanddonate' and method 'onclick'");
            target.buyanddonate = finder.castView(view, R.id.buyanddonate, "field 'buyanddonate'");
            viewBuyanddonate = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onclick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.chargebycard, "field 'chargebycard' and method 'onclick'");
            target.chargebycard = finder.castView(view, R.id.chargebycard, "field 'chargebycard'");
            viewChargebycard = view;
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
            // A null target means unbind already ran.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // All twelve target fields are nulled first, and then the listeners are detached
            // through the saved views.
            target.backTxt = null;
            target.backImg = null;
            target.commonTitleText = null;
            target.tvRight = null;
            target.imgAdd = null;
            target.imgShare = null;
            target.groupinfo = null;
            target.titleHead = null;
            target.walletYue = null;
            target.charge = null;
            target.buyanddonate = null;
            target.chargebycard = null;

            viewBackTxt.setOnClickListener(null);
            viewBackTxt = null;
            viewGroupinfo.setOnClickListener(null);
            viewGroupinfo = null;
            viewCharge.setOnClickListener(null);
            viewCharge = null;
            viewBuyanddonate.setOnClickListener(null);
            viewBuyanddonate = null;
            viewChargebycard.setOnClickListener(null);
            viewChargebycard = null;

            // Clearing target is what lets the guard catch a second unbind.
            this.target = null;
        }
    }
}
