/*
 * Village row kept through LitePal by extending DataSupport, and Serializable so it can be passed
 * in an Intent or Bundle. areaName has no setter and is set only through the three-argument
 * constructor.
 */
package com.brarono.ebusiness.been;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

/**
 * Village (area) row stored through LitePal and handed back to the caller as Serializable.
 */
public class VillageBean extends DataSupport implements Serializable {
    private String villageId;
    private String villageName;
    private String areaName;

    /**
     * Leaves the id, name and area name all null.
     */
    public VillageBean() {
    }

    /**
     * Arguments come as name, area name, then id, which differs from the field order. Because all
     * three are strings, swapping them still compiles but fills the wrong fields.
     */
    public VillageBean(String villageName, String areaName, String villageId) {
        this.villageName = villageName;
        this.areaName = areaName;
        this.villageId = villageId;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public String getVillageId() {
        return villageId;
    }

    public String getVillageName() {
        return villageName;
    }

    public String getAreaName() {
        return areaName;
    }
}
