package com.brarono.ebusiness.been;

import java.util.List;

/**
 * Trace of a goods number: the agents it passed and the farmer it came from.
 */
public class PostInfo {
    private String farmerName;
    private String farmerAddress;
    private String bdName;
    private List<InnerTraceBean> listAgent;

    public String getFarmerName() {
        return farmerName;
    }

    public String getFarmerAddress() {
        return farmerAddress;
    }

    public String getBdName() {
        return bdName;
    }

    public List<InnerTraceBean> getListAgent() {
        return listAgent;
    }
}
