package com.brarono.ebusiness.been;

/**
 * One banner page: the picture's address.
 */
public class AdverBean {
    private String advUrl;

    public String getAdvUrl() {
        return advUrl;
    }

    public void setAdvUrl(String advUrl) {
        this.advUrl = advUrl;
    }
}
