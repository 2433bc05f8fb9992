package com.brarono.ebusiness.widget;

import android.support.v4.app.Fragment;

/**
 * ScrollableLayout 中 ViewPager 的一页：交出自己的可滚动视图
 */
public abstract class ScrollAbleFragment extends Fragment implements ScrollHelper.ScrollableContainer {
}
