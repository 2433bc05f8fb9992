package com.brarono.ebusiness.util.bean;

/**
 * Order created for a wallet charge or a donation.
 */
public class Chargeinfo {
    private String orid;

    public String getOrid() {
        return orid;
    }
}
