/*
 * Orders cities by their firstchar field, then by name under Chinese collation.
 */
package com.brarono.ebusiness.util;

import com.brarono.ebusiness.been.CityBean;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * 城市按首字母排序，同一字母内按名称拼音
 */
public class CityComparator implements Comparator<CityBean> {
    /**
     * One Collator per comparator, reused for every comparison.
     */
    private final Collator collator = Collator.getInstance(Locale.CHINA);

    @Override
    public int compare(CityBean a, CityBean b) {
        // firstchar is compared as plain strings, so the letter groups sort by character code.
        int c = a.firstchar.compareTo(b.firstchar);
        // Collation only breaks ties inside the same first character.
        return c != 0 ? c : collator.compare(a.cityname, b.cityname);
    }
}
