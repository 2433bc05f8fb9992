/*
 * Read-only entry for one goods in a list, holding id, name, logo path, current price and unit,
 * all as strings. No setter or constructor here assigns them.
 */
package com.brarono.ebusiness.been;

/**
 * A goods in a category's goods list.
 */
public class GoodsItemSim {
    private String gid;
    private String name;
    private String logo;
    /**
     * The price is text, so it is shown as given and never parsed here.
     */
    private String cur_price;
    private String unit;

    public String getGid() {
        return gid;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getCur_price() {
        return cur_price;
    }

    public String getUnit() {
        return unit;
    }
}
