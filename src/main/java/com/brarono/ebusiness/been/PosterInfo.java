package com.brarono.ebusiness.been;

/**
 * A shipment of an order: carrier, waybill number, times and the goods numbers it carries.
 */
public class PosterInfo {
    private String postName;
    private String postNo;
    private String postTime;
    private String[] listGoodsNo;
    private String receiveTime;

    public String getPostName() {
        return postName;
    }

    public String getPostNo() {
        return postNo;
    }

    public String getPostTime() {
        return postTime;
    }

    public String[] getListGoodsNo() {
        return listGoodsNo;
    }

    public String getReceiveTime() {
        return receiveTime;
    }
}
