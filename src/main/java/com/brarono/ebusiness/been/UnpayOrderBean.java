package com.brarono.ebusiness.been;

import java.util.List;

/**
 * One page of the member's orders.
 */
public class UnpayOrderBean {
    private List<OrderSimItem> rows;

    public List<OrderSimItem> getRows() {
        return rows;
    }
}
