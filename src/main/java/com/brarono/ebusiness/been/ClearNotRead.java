/*
 * Carries one boolean flag, which stays false until setClear is called.
 */
package com.brarono.ebusiness.been;

public class ClearNotRead {
    boolean clear;

    public boolean getClear() {
        return clear;
    }

    public void setClear(boolean clear) {
        this.clear = clear;
    }
}
