package com.brarono.ebusiness.been;

/**
 * An entry of a goods' description or story list: type 0 is text, type 1 a picture path.
 */
public class PostBean {
    private int type;
    private String content;

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
