/*
 * Holds one location result as public fields and reports success by comparing its code with a
 * fixed success value.
 */
package com.brarono.ebusiness.been;

public class LocationBaseData {

    public String longitude;
    public String latitude;
    public String address;
    public String province; // 省份
    public String city;   // 城市
    public long cityCode; // 城市编码
    public String cityName;   // 城市名称
    public static final String LOCATION_CODE_SUCCESS = "200";
    public static final String LOCATION_CODE_FAILED = "300";
    public String code;

    /**
     * Private, so instances come only from create().
     */
    private LocationBaseData() {
    }

    public static LocationBaseData create() {
        return new LocationBaseData();
    }

    /**
     * 定位成功
     */
    public boolean isLocateSuccess() {
        // Calling equals on the constant keeps a null code from throwing, and both null and "300"
        // give false.
        return LOCATION_CODE_SUCCESS.equals(this.code);
    }

}
