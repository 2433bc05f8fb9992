/*
 * Holds a city's id, name, latitude, longitude and first character as public strings, storable by
 * LitePal and by Java serialization.
 */
package com.brarono.ebusiness.been;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class CityBean extends DataSupport implements Serializable {
    public String cityid;
    public String cityname;
    public String lat;
    public String lng;
    public String firstchar;

    public CityBean(String cityname) {
        this.cityname = cityname;
    }
}
