package com.brarono.ebusiness.been;

/**
 * A favourite goods. sale_type is 1 for goods on sale and 0 for pre-sale.
 */
public class FavBean {
    private String gid;
    private String logo;
    private String name;
    private String cur_price;
    private String unit;
    private int sale_type;

    public String getGid() {
        return gid;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getCur_price() {
        return cur_price;
    }

    public String getUnit() {
        return unit;
    }

    public int getSale_type() {
        return sale_type;
    }
}
