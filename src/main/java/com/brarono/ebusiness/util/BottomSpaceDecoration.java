/*
 * Puts a fixed gap of space pixels under every RecyclerView item.
 */
package com.brarono.ebusiness.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 每一行下面留出 space 像素
 */
public class BottomSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public BottomSpaceDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom is set, so the last item also gets the gap, and the other sides stay
        // zero.
        outRect.bottom = space;
    }
}
