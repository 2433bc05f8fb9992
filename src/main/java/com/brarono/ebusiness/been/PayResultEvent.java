/*
 * Carries one int payment result code, which stays 0 until setPayResult is called.
 */
package com.brarono.ebusiness.been;

public class PayResultEvent {
    private int payResult;

    public int getPayResult() {
        return payResult;
    }

    public void setPayResult(int payResult) {
        this.payResult = payResult;
    }
}
