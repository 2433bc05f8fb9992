/*
 * Mutable goods row of an order. It is Serializable so a list of rows can be passed between
 * screens in an Intent, and its setters let code build or edit a row before sending it.
 */
package com.brarono.ebusiness.been;

import java.io.Serializable;

/**
 * A goods row of an order. goodsType is 1 for goods on sale and 0 for pre-sale.
 */
public class OrderGoods implements Serializable {
    private String goodsId;
    private String goodsName;
    private String goodsLogo;
    /**
     * The unit price is a float. Because the quantity is a separate int, any total must be
     * computed by the caller.
     */
    private float goodsPrice;
    /**
     * This is the count of units ordered of this goods in this row.
     */
    private int goodsNumber;
    /**
     * The setter accepts any int, and nothing here restricts the value to the 0 and 1 that the
     * type note names.
     */
    private int goodsType;
    private String unit;
    private String remark;
    /**
     * Together with farmerName, this ties the row to the farmer who sells the goods, so a single
     * order can mix rows of different farmers.
     */
    private int farmerId;
    private String farmerName;

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsLogo() {
        return goodsLogo;
    }

    public void setGoodsLogo(String goodsLogo) {
        this.goodsLogo = goodsLogo;
    }

    public float getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(float goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Remark has a getter only, so its value can only come from outside the class.
     */
    public String getRemark() {
        return remark;
    }

    public int getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(int farmerId) {
        this.farmerId = farmerId;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }
}
