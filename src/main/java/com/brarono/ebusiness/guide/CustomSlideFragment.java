/*
 * Builds one slide page: newInstance stores a layout resource id in the arguments bundle, onCreate
 * reads it back, and onCreateView inflates that layout, paints the ll_bg RelativeLayout with a
 * background and, if button text was given, shows a button. setBackgroundResId and setButton only
 * fill plain fields, not the arguments, so they must be called before the view is created and are
 * not restored when the system re-creates the fragment.
 */
package com.brarono.ebusiness.guide;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.brarono.ebusiness.R;

/**
 * 滑动fragment
 */

public class CustomSlideFragment extends Fragment {
    /**
     * Bundle key shared by newInstance and onCreate, so the two must use this same constant.
     */
    private static final String ARG_LAYOUT_RES_ID = "layoutResId";
    private int backgroundResId;
    private String buttonText;
    private View.OnClickListener buttonListener;
    private int layoutResId;
 
    /**
     * Passing the id through setArguments rather than a field lets it come back after the fragment
     * is re-created from saved state.
     */
    public static CustomSlideFragment newInstance(int layoutResId) {
    	CustomSlideFragment slide = new CustomSlideFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_LAYOUT_RES_ID, layoutResId);
        slide.setArguments(args);

        return slide;
    }
    
    public void setBackgroundResId(int backgroundResId) {
        this.backgroundResId = backgroundResId;
    }
    public void setButton(String text, View.OnClickListener listener) {
        buttonText = text;
        buttonListener = listener;
    }
 
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments or no key, layoutResId keeps its default of 0.
        if (getArguments() != null && getArguments().containsKey(ARG_LAYOUT_RES_ID))
            layoutResId = getArguments().getInt(ARG_LAYOUT_RES_ID);
    }
 
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(layoutResId, container, false);
        // Every layout passed to newInstance must contain a RelativeLayout with id ll_bg, or this
        // cast and call fail.
        RelativeLayout ll_bg = (RelativeLayout) view.findViewById(R.id.ll_bg);
        ll_bg.setBackgroundResource(backgroundResId);

        // A null buttonText, the state when setButton was never called, leaves the button as the
        // layout declares it; otherwise it is made visible with the stored text and listener.
        if (buttonText != null) {
            Button button = (Button) view.findViewById(R.id.custom_slide_button);
            button.setVisibility(View.VISIBLE);
            button.setText(buttonText);
            button.setOnClickListener(buttonListener);
        }
 
        return view;
    }

}
