/*
 * Holds the details of one order: consignee name, phone and address, an address status code,
 * amount strings, order time and number, a farmer name, an int order type, and a list of
 * OrderFarmGoods groups that each carry their own goods list. The class has no logic beyond
 * getters and setters, so every value is exactly what was last set, or its default.
 */
package com.brarono.ebusiness.been;

import java.util.List;

public class OrderDetailBean {

    private String consigneeName;
    private String consigneemobile;
    private String detailAddr;
    /**
     * An int that defaults to 0 when never set, and orderType below behaves the same way.
     */
    private int addrStatus;
    /**
     * Amount fields are strings, so callers must parse them before adding or comparing, e.g. as
     * text "15" sorts before "9".
     */
    private String amount;
    private String orderTime;
    private String orderNo;
    private String farmerName;
    private String assistAmount;
    private String payAmount;

    private int orderType;


    /**
     * Null until it is set, so callers iterating it must check for null.
     */
    private List<OrderFarmGoods> listFarmer;

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getConsigneemobile() {
        return consigneemobile;
    }

    public void setConsigneemobile(String consigneemobile) {
        this.consigneemobile = consigneemobile;
    }

    public String getDetailAddr() {
        return detailAddr;
    }

    public void setDetailAddr(String detailAddr) {
        this.detailAddr = detailAddr;
    }

    public int getAddrStatus() {
        return addrStatus;
    }

    public void setAddrStatus(int addrStatus) {
        this.addrStatus = addrStatus;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    public String getAssistAmount() {
        return assistAmount;
    }

    public void setAssistAmount(String assistAmount) {
        this.assistAmount = assistAmount;
    }

    public List<OrderFarmGoods> getListFarmer() {
        return listFarmer;
    }

    public void setListFarmer(List<OrderFarmGoods> listFarmer) {
        this.listFarmer = listFarmer;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
}
