package com.brarono.ebusiness.been;

/**
 * Number of goods in an order line and their trace numbers joined into one text.
 */
public class GoodNosInfo {
    private String goodsNum;
    private String listNo;

    public String getGoodsNum() {
        return goodsNum;
    }

    public String getListNo() {
        return listNo;
    }
}
