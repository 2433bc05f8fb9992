package com.brarono.ebusiness.util.bean;

/**
 * The member's wallet balance.
 */
public class WalletInfo {
    private double balance;

    public double getBalance() {
        return balance;
    }
}
