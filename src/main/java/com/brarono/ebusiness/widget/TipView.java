/*
 * Shows tips one line at a time, each call replacing every earlier tip.
 */
package com.brarono.ebusiness.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.brarono.ebusiness.R;

import java.util.List;

/**
 * 滚动提示：每条提示一行，每 3 秒换下一条
 */
public class TipView extends ViewFlipper {

    public TipView(Context context) {
        super(context);
    }

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTipList(List<String> tips) {
        // Stopping before removing views keeps the flip timer off the old children; with one tip
        // or none, flipping is not restarted and the view stays still.
        stopFlipping();
        removeAllViews();
        for (String tip : tips) {
            TextView text = new TextView(getContext());
            text.setText(tip);
            text.setSingleLine(true);
            text.setTextColor(getResources().getColor(R.color.color_666666));
            addView(text);
        }
        setFlipInterval(3000);
        if (tips.size() > 1) startFlipping();
    }
}
