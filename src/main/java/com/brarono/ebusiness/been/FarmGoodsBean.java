/*
 * A read-only record with getters only. Prices stay text and must be parsed before any arithmetic,
 * while the stock number and sale type are ints.
 */
package com.brarono.ebusiness.been;

/**
 * A goods of a farmer who cannot work.
 */
public class FarmGoodsBean {
    private String goodsId;
    private String goodsName;
    private String goodsLogo;
    /**
     * The price is text, for example "12.50". Parse it before comparing or adding.
     */
    private String curPrice;
    private String unit;
    private int number;
    private int saleType;
    private String farmerId;
    private String farmerName;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsLogo() {
        return goodsLogo;
    }

    public String getCurPrice() {
        return curPrice;
    }

    public String getUnit() {
        return unit;
    }

    public int getNumber() {
        return number;
    }

    public int getSaleType() {
        return saleType;
    }

    public String getFarmerId() {
        return farmerId;
    }

    public String getFarmerName() {
        return farmerName;
    }
}
