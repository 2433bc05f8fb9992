/*
 * Read-only system message: title, body, a time string dt and a list of picture paths.
 */
package com.brarono.ebusiness.been;

import java.util.List;

/**
 * A system message with its picture paths.
 */
public class MsgBean {
    private String title;
    private String message;
    private String dt;
    /**
     * Nothing here initialises the list, so it stays null unless filled from outside, and callers
     * must check before iterating.
     */
    private List<String> pics;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getDt() {
        return dt;
    }

    public List<String> getPics() {
        return pics;
    }
}
