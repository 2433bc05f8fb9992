package com.brarono.ebusiness.util;

import com.brarono.ebusiness.been.CityBean;

import java.util.Comparator;

/**
 * 城市按首字母排序，同字母按城市名
 */
public class CityComparator implements Comparator<CityBean> {

    @Override
    public int compare(CityBean a, CityBean b) {
        int byLetter = String.valueOf(a.firstchar).compareTo(String.valueOf(b.firstchar));
        return byLetter != 0 ? byLetter : String.valueOf(a.cityname).compareTo(String.valueOf(b.cityname));
    }
}
