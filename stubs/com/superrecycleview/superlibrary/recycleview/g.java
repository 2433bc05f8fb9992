/*
 * Stand-in for SuperRecyclerView's spacing decoration (obfuscated as recycleview.g; the library is not
 * served by any registry): g(edge, horizontal, vertical) puts `edge` at the outer left and right of a row of
 * cells, `horizontal` between the cells of a row, and `vertical` below each cell. Rows spanning the whole
 * width (headers, footers, indicators) get no spacing.
 */
package com.superrecycleview.superlibrary.recycleview;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class g extends RecyclerView.ItemDecoration {

    private final int edge;
    private final int horizontal;
    private final int vertical;

    public g(int edge, int horizontal, int vertical) {
        this.edge = edge;
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = 1;
        int spanIndex = 0;
        int spanSize = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            spanIndex = params.getSpanIndex();
            spanSize = params.getSpanSize();
        }
        if (spanSize == spanCount && spanCount > 1) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // the row's width is shared out evenly: edge + cells + (spanCount - 1) * horizontal + edge
        int total = 2 * edge + (spanCount - 1) * horizontal;
        outRect.left = edge + spanIndex * (horizontal - total / spanCount);
        outRect.right = total / spanCount - outRect.left;
        outRect.bottom = vertical;
    }
}
