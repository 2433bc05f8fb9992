/*
 * Read-only bundle of everything a receipt screen of one order line or pick-up shows: consignee
 * and address, farmer, goods name and unit, payment data, the goods rows, the shipments and the
 * certificate pictures. No setter or constructor here assigns a field, so every value comes from
 * outside the class and nothing is checked or derived.
 */
package com.brarono.ebusiness.been;

import java.util.List;

/**
 * Detail of an order line or pick-up to receive, with its shipments and certificates. orderType 1
 * lists listGoods, 0 is a pre-sale pick-up; postStatus 1 means shipped.
 */
public class OrderFinishBean {
    /**
     * This decides which part of the object applies. With 1 the listGoods rows describe the order.
     * With 0 the pick count, time and number below describe a single pre-sale pick-up.
     */
    private int orderType;
    /**
     * Only 1 reads as shipped, and every other value counts as not yet shipped.
     */
    private int postStatus;
    private int farmerId;
    private String farmerName;
    private String unit;
    private String goodsName;
    private String consigneeName;
    private String consigneemobile;
    private String detailAddr;
    /**
     * Goods rows of the order. This list is meaningful when orderType is 1.
     */
    private List<OrderGoods> listGoods;
    /**
     * Shipments, each carrying its own waybill, times and goods numbers.
     */
    private List<PosterInfo> listPost;
    /**
     * Certificate picture paths, kept as a plain array rather than a list.
     */
    private String[] listCert;
    /**
     * The pick-up count is text, not a number, so it is shown without arithmetic.
     */
    private String pickCount;
    private String pickTime;
    private String pickNo;
    private String orderNo;
    private String orderTime;
    /**
     * The amount is kept as text exactly as received, so no rounding happens here.
     */
    private String payAmount;
    private String payWay;
    private String payTime;

    public int getOrderType() {
        return orderType;
    }

    public int getPostStatus() {
        return postStatus;
    }

    public int getFarmerId() {
        return farmerId;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public String getUnit() {
        return unit;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public String getConsigneemobile() {
        return consigneemobile;
    }

    public String getDetailAddr() {
        return detailAddr;
    }

    public List<OrderGoods> getListGoods() {
        return listGoods;
    }

    public List<PosterInfo> getListPost() {
        return listPost;
    }

    public String[] getListCert() {
        return listCert;
    }

    public String getPickCount() {
        return pickCount;
    }

    public String getPickTime() {
        return pickTime;
    }

    public String getPickNo() {
        return pickNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPayWay() {
        return payWay;
    }

    public String getPayTime() {
        return payTime;
    }
}
