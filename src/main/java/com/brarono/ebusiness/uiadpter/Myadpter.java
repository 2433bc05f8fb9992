/*
 * Backs a tabbed ViewPager with a fragment list and a parallel title array; the count, item and
 * title for each position all come from the same index.
 */
package com.brarono.ebusiness.uiadpter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brarono.ebusiness.widget.ScrollAbleFragment;

import java.util.ArrayList;

/**
 * 标签页的 ViewPager 适配器：第 i 页是 fragments[i]，标题 titles[i]
 */
public class Myadpter extends FragmentPagerAdapter {
    /**
     * The caller's list is kept as given, not copied, so later changes to it show up in the pager.
     */
    private final ArrayList<ScrollAbleFragment> fragments;
    private final String[] titles;

    public Myadpter(FragmentManager fm, ArrayList<ScrollAbleFragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must have at least as many entries as fragments, because the count comes from the
        // list; a shorter array throws when a later tab's title is asked for.
        return titles[position];
    }
}
