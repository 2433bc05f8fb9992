/*
 * Orders villages by area name, then village name, using Chinese-locale collation so names sort by
 * their pinyin.
 */
package com.brarono.ebusiness.util;

import com.brarono.ebusiness.been.VillageBean;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * 村镇按地区、再按名称的拼音排序
 */
public class VillageComparator implements Comparator<VillageBean> {
    private final Collator collator = Collator.getInstance(Locale.CHINA);

    @Override
    public int compare(VillageBean a, VillageBean b) {
        int c = collator.compare(a.getAreaName(), b.getAreaName());
        // The village name only decides the order when the two area names compare equal.
        return c != 0 ? c : collator.compare(a.getVillageName(), b.getVillageName());
    }
}
