package com.brarono.ebusiness.been;

/**
 * A help order line in the member's help history. status 1, 2 or 3 picks the detail screen.
 */
public class OrderHelpSim {
    private String orderDetailId;
    private String goodsName;
    private String orderNo;
    private String amount;
    private String payTime;
    private int status;
    private int saleType;

    public String getOrderDetailId() {
        return orderDetailId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getAmount() {
        return amount;
    }

    public String getPayTime() {
        return payTime;
    }

    public int getStatus() {
        return status;
    }

    public int getSaleType() {
        return saleType;
    }
}
