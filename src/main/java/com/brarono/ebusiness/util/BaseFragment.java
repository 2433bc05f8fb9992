/*
 * Abstract base fragment that inflates its view from the layout id its subclass returns.
 */
package com.brarono.ebusiness.util;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 加载 getLayoutId() 布局的 Fragment
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Uses the runtime class, so each subclass gets its own simple name.
     */
    protected final String TAG = getClass().getSimpleName();

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing the container supplies layout params; attachToRoot stays false because the
        // fragment manager adds the view itself.
        return inflater.inflate(getLayoutId(), container, false);
    }
}
