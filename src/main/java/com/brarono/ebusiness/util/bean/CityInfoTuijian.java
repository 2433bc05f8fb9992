package com.brarono.ebusiness.util.bean;

import org.litepal.crud.DataSupport;

/**
 * A recommended county, cached with LitePal; isSelect is 1 for the ones the user picked.
 */
public class CityInfoTuijian extends DataSupport {
    private String countyId;
    private int isSelect;

    public String getCountyId() {
        return countyId;
    }
}
