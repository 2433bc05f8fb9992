/*
 * Binds the fragment's contact list, empty-state layout and tip image from an inflated view, and
 * later undoes that binding. bind returns a FragmentUnbinder. Its constructor looks up each
 * required view by id and stores the list and the layout in the fragment's fields. It also routes
 * debounced clicks on the tip image to the fragment's onclick. unbind must follow bind: it clears
 * those fields and the click listener, then nulls its fragment reference, so a second call throws.
 */
package com.brarono.ebusiness.Friends;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brarono.ebusiness.R;

public class MessageFagment$$ViewBinder<T extends MessageFagment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder paramFinder, T paramT, Object source) {
        return new FragmentUnbinder<>(paramT, paramFinder, source);
    }
 
    protected static class FragmentUnbinder<T extends MessageFagment> implements Unbinder {
        protected T fragment;
        private View tipView;

        protected FragmentUnbinder(final T fragment, Finder finder, Object object) {
            this.fragment = fragment;
            this.fragment.listviewContact = finder.findRequiredViewAsType(object, R.id.listview_contact, "field 'listviewContact'", ListView.class);
            this.fragment.rlEmpty = finder.findRequiredViewAsType(object, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
            // The tip view is held here rather than on the fragment, so unbind can detach its
            // click listener.
            tipView = finder.findRequiredView(object, R.id.tip_pic, "method 'onclick'");
            tipView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {

                    fragment.onclick(view);
                }
            });

        }

        @Override
        public void unbind() {
            T mFragment = fragment;
            if (mFragment == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            mFragment.listviewContact = null;
            mFragment.rlEmpty = null;
            tipView.setOnClickListener(null);
            tipView = null;
            fragment = null;
        }
    }
}
