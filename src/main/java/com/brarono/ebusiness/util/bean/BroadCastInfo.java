/*
 * One broadcast entry with title, content and time strings; it has only getters, so the values are
 * set field by field during deserialization.
 */
package com.brarono.ebusiness.util.bean;

/**
 * A broadcast line of the help-the-poor page.
 */
public class BroadCastInfo {
    private String title;
    private String content;
    private String time;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
