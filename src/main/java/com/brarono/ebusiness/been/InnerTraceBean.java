/*
 * Mutable record of one hop in a goods' trace, filled through setters and read through getters.
 * Because it is Serializable, lists of it can travel inside an Intent or Bundle together with the
 * beans that hold them.
 */
package com.brarono.ebusiness.been;

import java.io.Serializable;

/**
 * A step of a goods' trace: who handled it, where and when.
 */
public class InnerTraceBean implements Serializable {
    private String handleTime;
    private String agentName;
    /**
     * InnerTraceAdapter shows a row with exactly -1 as the origin (farmer) row. Any other value is
     * shown as an agent hop.
     */
    private int level;
    private String detailAddr;
    private String userName;

    public void setHandleTime(String handleTime) {
        this.handleTime = handleTime;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setDetailAddr(String detailAddr) {
        this.detailAddr = detailAddr;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHandleTime() {
        return handleTime;
    }

    public String getAgentName() {
        return agentName;
    }

    public int getLevel() {
        return level;
    }

    public String getDetailAddr() {
        return detailAddr;
    }

    public String getUserName() {
        return userName;
    }
}
