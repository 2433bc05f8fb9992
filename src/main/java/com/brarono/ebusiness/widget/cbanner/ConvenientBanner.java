/*
 * Wraps a ViewPager and a row of dots in a RelativeLayout. setPages builds the adapter and one dot
 * per page, a page-change listener updates the dots, and a posted runnable advances the page every
 * turningTime ms. The runnable is removed on detach and reposted on attach once a time was set.
 * Dots are only made when setPageIndicator came before setPages.
 */
package com.brarono.ebusiness.widget.cbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brarono.ebusiness.been.AdverBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：可自动翻页、可手动滑动，下方圆点指示当前页，点击一页回调它的位置
 */
public class ConvenientBanner extends RelativeLayout {

    public enum PageIndicatorAlign {ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL}

    private final ViewPager pager;
    private final LinearLayout indicator;
    private List<AdverBean> pages = new ArrayList<>();
    private int[] indicatorRes;
    private boolean manualPageable = true;
    private boolean canLoop = true;
    private long turningTime;
    private BannerItemClickListener listener;

    private final Runnable turning = new Runnable() {
        @Override
        public void run() {
            // Past the last page it wraps only when canLoop: with 3 pages at item 2, next is 3 and
            // 3 % 3 gives 0; otherwise the page stays but the runnable still reschedules. Math.max
            // avoids a modulo by zero when there are no pages.
            int next = pager.getCurrentItem() + 1;
            if (next < pages.size() || canLoop) {
                pager.setCurrentItem(next % Math.max(1, pages.size()));
            }
            postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                // With manual paging off the pager neither intercepts nor handles touches, so
                // swipes don't turn pages.
                return manualPageable && super.onInterceptTouchEvent(ev);
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                return manualPageable && super.onTouchEvent(ev);
            }
        };
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        // The 8 dp margin becomes pixels, e.g. 16 px at density 2.
        params.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
        addView(indicator, params);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    public ConvenientBanner setPages(final BannerHolderCreator creator, List<AdverBean> data) {
        pages = data;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // Each instantiated page gets a new holder, which must be a BannerHolder; the
                // final position lets the click report that page's adapter position.
                View page = ((BannerHolder) creator.createHolder()).createView(container.getContext(), pages.get(position));
                // Numbered from 1, so a page can be found by its content description.
                page.setContentDescription("图片" + (position + 1));
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(position);
                        }
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Old dots are cleared; showIndicator(0) then marks the first page's dot as selected.
        indicator.removeAllViews();
        for (int i = 0; indicatorRes != null && i < pages.size(); i++) {
            ImageView dot = new ImageView(getContext());
            // Padding here is in raw pixels, not dp.
            dot.setPadding(6, 0, 6, 0);
            indicator.addView(dot);
        }
        showIndicator(0);
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        // RelativeLayout keeps every rule added, and the constructor already set
        // CENTER_HORIZONTAL, so all three are cleared before one is set.
        params.addRule(ALIGN_PARENT_LEFT, 0);
        params.addRule(ALIGN_PARENT_RIGHT, 0);
        params.addRule(CENTER_HORIZONTAL, 0);
        params.addRule(align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? ALIGN_PARENT_LEFT
                : align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? ALIGN_PARENT_RIGHT : CENTER_HORIZONTAL);
        indicator.setGravity(Gravity.CENTER);
        indicator.setLayoutParams(params);
        return this;
    }

    /**
     * 圆点图片：{未选中, 选中}
     */
    public void setPageIndicator(int[] res) {
        indicatorRes = res;
    }

    public void setPointViewVisible(boolean visible) {
        indicator.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setManualPageable(boolean pageable) {
        manualPageable = pageable;
    }

    public void setCanLoop(boolean loop) {
        canLoop = loop;
    }

    /**
     * 每隔 ms 毫秒翻到下一页
     */
    public void startTurning(long ms) {
        // Removing first keeps a single pending runnable, so repeated calls don't speed up
        // turning.
        removeCallbacks(turning);
        turningTime = ms;
        postDelayed(turning, ms);
    }

    public void setOnItemClickListener(BannerItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turning);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turningTime > 0) {
            startTurning(turningTime);
        }
    }

    private void showIndicator(int position) {
        // Only the dot at the given position gets the selected image; with no dots the loop does
        // nothing, so indicatorRes is then not read.
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((ImageView) indicator.getChildAt(i)).setImageResource(indicatorRes[i == position ? 1 : 0]);
        }
    }
}
