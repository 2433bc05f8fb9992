/*
 * Pairs a member id with a head picture string, both set at construction and replaceable through
 * setters. Implementing Serializable lets Java serialization write an instance whole.
 */
package com.brarono.ebusiness.been;

import java.io.Serializable;

public class BuyUserBean implements Serializable {
   private String memerId;
   private String headPic;

    public BuyUserBean(String memerId, String headPic) {
        this.memerId = memerId;
        this.headPic = headPic;
    }

    public String getMemerId() {
        return memerId;
    }

    public void setMemerId(String memerId) {
        this.memerId = memerId;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }
}
