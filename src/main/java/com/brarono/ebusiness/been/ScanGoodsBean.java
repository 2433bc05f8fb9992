/*
 * Serializable result of looking up a goods by its number, so it can travel in an Intent. It
 * groups the goods' identity and type, a story kept as JSON text, farmer and service data, growth
 * dates, the agent trace and two arrays of picture paths.
 */
package com.brarono.ebusiness.been;

import java.io.Serializable;
import java.util.List;

/**
 * A traced goods found by its goods number; story is a JSON array as text.
 */
public class ScanGoodsBean implements Serializable {
    private String goodsId;
    private String goodsName;
    private int goodsType;
    /**
     * The story stays unparsed text here, and turning it into entries happens outside this class.
     */
    private String story;
    private String farmerName;
    private String farmerAddr;
    private String bdName;
    private String growDays;
    private String startDate;
    /**
     * The hops are InnerTraceBean, which is also Serializable. This matters because serialising
     * this object writes every element of the list.
     */
    private List<InnerTraceBean> listAgent;
    /**
     * Certificate and goods pictures are plain String arrays, and arrays of strings serialise
     * directly.
     */
    private String[] listCertPic;
    private String[] listGoodsPic;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public String getStory() {
        return story;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public String getFarmerAddr() {
        return farmerAddr;
    }

    public String getBdName() {
        return bdName;
    }

    public String getGrowDays() {
        return growDays;
    }

    public String getStartDate() {
        return startDate;
    }

    public List<InnerTraceBean> getListAgent() {
        return listAgent;
    }

    public String[] getListCertPic() {
        return listCertPic;
    }

    public String[] getListGoodsPic() {
        return listGoodsPic;
    }
}
