package com.brarono.ebusiness.been;

/**
 * Number of the member's unpaid orders.
 */
public class UnpayCount {
    private int count;

    public int getCount() {
        return count;
    }
}
