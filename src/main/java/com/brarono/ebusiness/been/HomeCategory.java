package com.brarono.ebusiness.been;

import org.litepal.crud.DataSupport;

/**
 * A goods category of the home tabs, cached with LitePal.
 */
public class HomeCategory extends DataSupport {
    private String cid;
    private String name;

    public String getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }
}
