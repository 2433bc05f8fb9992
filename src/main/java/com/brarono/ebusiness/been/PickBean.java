/*
 * Read-only detail of a paid pre-sale order line waiting for pick-up. It combines goods, farmer,
 * growth days and days left, order and payment data, and the quantity still open. No setter or
 * constructor assigns any field.
 */
package com.brarono.ebusiness.been;

/**
 * Detail of a paid pre-sale order line still to be picked up; leftNumber is what can still be picked.
 */
public class PickBean {
    private String goodsId;
    private String goodsName;
    private String goodsLogo;
    /**
     * This is the quantity bought. leftNumber is supplied separately and is not computed from it
     * here.
     */
    private int goodsNumber;
    /**
     * The unit price is a float, unlike the string prices of the list beans.
     */
    private float goodsPrice;
    private String unit;
    private int farmerId;
    private String farmerName;
    /**
     * Growth days and days left are both text, so they are shown as given and not counted down
     * here.
     */
    private String growDays;
    private String leftDays;
    private int leftNumber;
    private String orderTime;
    private String orderNo;
    private String payWay;
    private String payTime;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsLogo() {
        return goodsLogo;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public float getGoodsPrice() {
        return goodsPrice;
    }

    public String getUnit() {
        return unit;
    }

    public int getFarmerId() {
        return farmerId;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public String getGrowDays() {
        return growDays;
    }

    public String getLeftDays() {
        return leftDays;
    }

    public int getLeftNumber() {
        return leftNumber;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayWay() {
        return payWay;
    }

    public String getPayTime() {
        return payTime;
    }
}
