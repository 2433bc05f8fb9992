/*
 * Pairs a goods id with a quantity, both held as strings, through plain getters and setters.
 */
package com.brarono.ebusiness.been;

public class GoodOrderBean {
    private String gdid;
    private String number;

    public String getGdid() {
        return gdid;
    }

    public void setGdid(String gdid) {
        this.gdid = gdid;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
