package com.brarono.ebusiness.util.bean;

import java.util.List;

/**
 * One page of the farmer list.
 */
public class ObjModeBean2 {
    private List<FarmersBean> rows;
    private int total;

    public List<FarmersBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }
}
