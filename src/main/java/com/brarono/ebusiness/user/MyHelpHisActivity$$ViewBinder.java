/*
 * Binds the help-history screen's views from a source into MyHelpHisActivity's fields, attaches
 * three click listeners, and later undoes all of it. bind passes the target, finder and source to
 * InnerUnbinder, whose constructor does every lookup in one pass. The constructor also keeps the
 * views that carry listeners so that unbind can detach them. Each lookup is a required one, so a
 * layout lacking any listed id fails inside the constructor. unbind may run only once per binder,
 * and a second call throws.
 */
package com.brarono.ebusiness.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class MyHelpHisActivity$$ViewBinder<T extends MyHelpHisActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the target until unbind, plus its own references to the three clickable views, because
     * unbind nulls the target's fields before removing listeners.
     */
    protected static class InnerUnbinder<T extends MyHelpHisActivity> implements Unbinder {
        protected T target;

        private View viewBackImg;

        private View viewTvRight;

        private View viewImgShare;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            target.frLoading = finder.findRequiredViewAsType(source, R.id.fr_loading, "field 'frLoading'", FrameLayout.class);
            target.tipPic = finder.findRequiredViewAsType(source, R.id.tip_pic, "field 'tipPic'", ImageView.class);
            target.tvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
            target.rlEmpty = finder.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
            View view;
            // back_img and tv_right both forward the clicked view to target.onClick, so the
            // activity tells them apart by view id. The debouncing listener drops repeat clicks
            // that arrive in quick succession.
            view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
            target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
            viewBackImg = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
            view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
            target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
            viewTvRight = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.titleHead = finder.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", RelativeLayout.class);
            target.imgAdd = finder.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
            target.rcyView = finder.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", SuperRecyclerView.class);
            // img_share is routed to onViewClicked rather than onClick.
            view = finder.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
            target.imgShare = finder.castView(view, R.id.img_share, "field 'imgShare'");
            viewImgShare = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a repeat call fails here instead of
            // touching cleared fields.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.frLoading = null;
            target.tipPic = null;
            target.tvTip = null;
            target.rlEmpty = null;
            target.backImg = null;
            target.commonTitleText = null;
            target.tvRight = null;
            target.titleHead = null;
            target.imgAdd = null;
            target.rcyView = null;
            target.imgShare = null;
            target.tvContent = null;

            // Listeners are removed through the saved views because target.backImg, tvRight and
            // imgShare are already null at this point.
            viewBackImg.setOnClickListener(null);
            viewBackImg = null;
            viewTvRight.setOnClickListener(null);
            viewTvRight = null;
            viewImgShare.setOnClickListener(null);
            viewImgShare = null;

            // Clearing target is what makes the guard above trip on a repeat call.
            this.target = null;
        }
    }
}
