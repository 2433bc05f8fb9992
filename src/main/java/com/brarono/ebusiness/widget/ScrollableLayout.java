/*
 * Scrolls its own content up by maxScroll() before the current page's list may scroll, and back
 * down once that list is at its top. onMeasure makes the layout taller by that amount,
 * onInterceptTouchEvent decides who gets a drag, onTouchEvent moves the layout, and scrollTo
 * clamps and reports each position.
 */
package com.brarono.ebusiness.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 竖直布局：第一个子视图是头部（如广告条），上滑时整体先上移 maxY（默认头部高度），
 * 之后交给当前页的列表滚动；列表回到顶部后下拉，头部再露出来。
 * 布局自身比父视图高 maxY，最后一个子视图用 layout_weight 占满其余高度。
 */
public class ScrollableLayout extends LinearLayout {

    private final ScrollHelper helper = new ScrollHelper();
    private final int touchSlop;
    private int maxY = -1;
    private float lastY;
    private ScrollListener listener;

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ScrollHelper getHelper() {
        return helper;
    }

    public void setMaxY(int maxY) {
        this.maxY = maxY;
        requestLayout();
    }

    public void setOnScrollListener(ScrollListener listener) {
        this.listener = listener;
    }

    private int maxScroll() {
        // A negative maxY means the header's measured height is used; with no children the scroll
        // range is 0.
        return maxY >= 0 ? maxY : getChildCount() > 0 ? getChildAt(0).getMeasuredHeight() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The header is measured before the main pass so maxScroll() knows its height; for
        // example, a 1000 px parent and a 300 px header give a 1300 px layout whose last child
        // shows fully once scrolled by 300.
        if (maxY < 0 && getChildCount() > 0) {
            measureChild(getChildAt(0), widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + maxScroll(), MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = lastY - ev.getY();
            // Takes upward drags until the header is hidden, and downward drags only when scrolled
            // and the page list is at its top; resetting lastY stops the first move jumping by the
            // slop.
            if (Math.abs(dy) > touchSlop && (dy > 0 ? getScrollY() < maxScroll() : getScrollY() > 0 && helper.isTop())) {
                lastY = ev.getY();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            scrollBy(0, (int) (lastY - ev.getY()));
        }
        lastY = ev.getY();
        return true;
    }

    @Override
    public void scrollTo(int x, int y) {
        // Clamps scrollBy as well: at 250 of a 300 range, a 100 px drag ends at 300.
        y = Math.max(0, Math.min(y, maxScroll()));
        super.scrollTo(x, y);
        if (listener != null) {
            listener.onScroll(y, maxScroll());
        }
    }

    public interface ScrollListener {
        void onScroll(int currentY, int maxY);
    }
}
