package com.brarono.ebusiness.util.bean;

import org.litepal.crud.DataSupport;

/**
 * A recommended county, cached with LitePal; isSelect is 1 for the ones the user picked.
 */
public class CityInfoTuijian extends DataSupport {
    private String countyId;
    private String countyName;
    private String cityName;
    private int isSelect;

    public String getCountyId() {
        return countyId;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }
}
