package com.brarono.ebusiness.been;

/**
 * A growth record of a goods, with its praise count.
 */
public class ReportBean {
    private String growRecordId;
    private int praiseCount;

    public String getGrowRecordId() {
        return growRecordId;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }
}
