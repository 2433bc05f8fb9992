/*
 * Read-only row of the member's order list that carries both codes and ready-made labels.
 * orderType and orderStatus are ints for branching, while orderTypeStr, orderStatusStr and
 * payWayStr hold display text, so a screen can show labels without mapping codes itself.
 */
package com.brarono.ebusiness.been;

/**
 * A row of the member's order list. orderStatus runs 0 unpaid to 3 finished, 4 closed;
 * orderType 2 is a help order; isComment 0 means not yet commented.
 */
public class OrderSimItem {
    private String orderId;
    private String orderNo;
    private String goodsName;
    private String farmerName;
    /**
     * The amount is text as received and is never parsed here.
     */
    private String amount;
    private int orderType;
    private String orderTypeStr;
    /**
     * This is the integer code for branching, and its label is orderStatusStr. Nothing ties the
     * two together, so they can disagree if the data does.
     */
    private int orderStatus;
    private String orderStatusStr;
    private String payWayStr;
    private String gmtCreate;
    private String applyTime;
    /**
     * The quantity here is a string, unlike the int goodsNumber of OrderGoods.
     */
    private String goodsNumber;
    /**
     * Only 0 has a stated meaning (not yet commented), and no value is checked.
     */
    private int isComment;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public String getAmount() {
        return amount;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getOrderTypeStr() {
        return orderTypeStr;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusStr() {
        return orderStatusStr;
    }

    public String getPayWayStr() {
        return payWayStr;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public int getIsComment() {
        return isComment;
    }
}
