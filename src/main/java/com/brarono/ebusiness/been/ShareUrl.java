package com.brarono.ebusiness.been;

/**
 * Address of a goods' share page.
 */
public class ShareUrl {
    private String url;

    public String getUrl() {
        return url;
    }
}
