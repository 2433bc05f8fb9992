/*
 * Remembers the page container ScrollableLayout is given and says whether that page's scrollable
 * view sits at its top, which decides when a downward drag may move the layout.
 */
package com.brarono.ebusiness.widget;

import android.view.View;

/**
 * ScrollableLayout 用：记住当前页的可滚动视图，判断它是否已滚到顶
 */
public class ScrollHelper {

    private ScrollableContainer container;

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        this.container = container;
    }

    /**
     * 当前页的列表在顶部（或还没有列表）时为 true
     */
    public boolean isTop() {
        View view = container == null ? null : container.getScrollableView();
        // With no container or no view this counts as the top, so the header can still be pulled
        // back.
        return view == null || !view.canScrollVertically(-1);
    }

    public interface ScrollableContainer {
        View getScrollableView();
    }
}
