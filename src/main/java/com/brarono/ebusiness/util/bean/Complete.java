/*
 * Holds one boolean completion flag, read and written through its accessors.
 */
package com.brarono.ebusiness.util.bean;

public class Complete {
    private boolean complete;

    public boolean getComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }
}
