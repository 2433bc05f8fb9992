package com.brarono.ebusiness.been;

/**
 * A goods in a category's goods list.
 */
public class GoodsItemSim {
    private String gid;

    public String getGid() {
        return gid;
    }
}
