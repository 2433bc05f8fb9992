/*
 * Holds three aggregate totals, for pay amount, number of people and goods number, as strings.
 * Callers parse them before computing and treat null as not yet filled.
 */
package com.brarono.ebusiness.util.bean;

public class tatolbean {


    private String payAmountTotal;
    private String numberPeopleTotal;
    private String goodsNumberTotal;

    public String getPayAmountTotal() {
        return payAmountTotal;
    }

    public void setPayAmountTotal(String payAmountTotal) {
        this.payAmountTotal = payAmountTotal;
    }

    public String getNumberPeopleTotal() {
        return numberPeopleTotal;
    }

    public void setNumberPeopleTotal(String numberPeopleTotal) {
        this.numberPeopleTotal = numberPeopleTotal;
    }

    public String getGoodsNumberTotal() {
        return goodsNumberTotal;
    }

    public void setGoodsNumberTotal(String goodsNumberTotal) {
        this.goodsNumberTotal = goodsNumberTotal;
    }
}
