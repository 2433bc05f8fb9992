/*
 * Groups one farmer's goods within an order: the farmer id and name, the list of OrderGoods, and
 * the goods total, postage and amount to pay as doubles. Because it is Serializable, writing it
 * requires every OrderGoods in the list to be serializable too.
 */
package com.brarono.ebusiness.been;

import java.io.Serializable;
import java.util.List;

public class OrderFarmGoods implements Serializable {
    /**
     * farmerId : 44
     * listGoods : [{"bid":1374,"assistId":403,"goodName":"香蕉","orderAmount":30,"price":1,"number":30,"goodsPrice":0},{"bid":1233,"goodName":"鸡蛋","orderAmount":15,"price":1,"number":15,"goodsPrice":0}]
     */
    private int farmerId;
    private String farmerName;
    private List<OrderGoods> listGoods;
    /**
     * The three amounts are held and returned as doubles, but their setters take int, so values
     * set through them are whole numbers, e.g. setPostFee(5) stores 5.0.
     */
    private double goodsPriceTotal;

    private double postFee;

    private double shouldPayAmount;

    public double getGoodsPriceTotal() {
        return goodsPriceTotal;
    }

    public void setGoodsPriceTotal(int goodsPriceTotal) {
        this.goodsPriceTotal = goodsPriceTotal;
    }

    public double getPostFee() {
        return postFee;
    }

    public void setPostFee(int postFee) {
        this.postFee = postFee;
    }

    public double getShouldPayAmount() {
        return shouldPayAmount;
    }

    public void setShouldPayAmount(int shouldPayAmount) {
        this.shouldPayAmount = shouldPayAmount;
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

    public List<OrderGoods> getListGoods() {
        return listGoods;
    }

    public void setListGoods(List<OrderGoods> listGoods) {
        this.listGoods = listGoods;
    }
}
