/*
 * One class covers both the list-item shape and the detail shape, so any field the server leaves
 * out stays null or 0. Only goodsId, logo, name and price have setters, and the rest arrive
 * through direct field filling. It is Serializable so that it can go wherever Serializable is
 * accepted, such as Intent extras. That needs its nested comments to be Serializable too.
 */
package com.brarono.ebusiness.been;

import java.io.Serializable;
import java.util.List;

/**
 * Goods, as a list item (logo, name, price) or with its detail. curPrice and farmerId are numbers
 * as text; decription, listPic and story are JSON arrays as text; postFee is a whole amount.
 */
public class GoodsBean implements Serializable {
    private String goodsId;
    private String goodsName;
    private String goodsLogo;
    private String curPrice;
    private String unit;
    private int number;
    private int status;
    private int saleType;
    private int goodsTypeId;
    private String endTime;
    private String growDays;
    private String startTime;
    private int sourceType;
    private String farmerId;
    private String farmerName;
    private String farmerLogo;
    private int farmerType;
    private String familyAmount;
    private String income;
    /**
     * A text flag, not a boolean, so compare it as a string.
     */
    private String isCollection;
    /**
     * The array may be null when the server sends none.
     */
    private String[] broad;
    /**
     * commentsCount is held separately as text; nothing here derives it from this list's size.
     */
    private List<CommentBean> comments;
    private String commentsCount;
    private String decription;
    private String listPic;
    private String story;
    private String remark;
    /**
     * Held as an int, so there is no fractional part.
     */
    private int postFee;
    /**
     * logo, name and price are a separate settable trio alongside goodsLogo, goodsName and
     * curPrice. Nothing here links them, so setting one does not change the other.
     */
    private String logo;
    private String name;
    private String price;

    public String getGoodsId() {
        return goodsId;
    }

    /**
     * The only setter among the goods fields, so a caller can build a bean that carries just an
     * id.
     */
    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsLogo() {
        return goodsLogo;
    }

    public String getCurPrice() {
        return curPrice;
    }

    public String getUnit() {
        return unit;
    }

    public int getNumber() {
        return number;
    }

    public int getStatus() {
        return status;
    }

    public int getSaleType() {
        return saleType;
    }

    public int getGoodsTypeId() {
        return goodsTypeId;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getGrowDays() {
        return growDays;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getFarmerId() {
        return farmerId;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public String getFarmerLogo() {
        return farmerLogo;
    }

    public int getFarmerType() {
        return farmerType;
    }

    public String getFamilyAmount() {
        return familyAmount;
    }

    public String getIncome() {
        return income;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public String[] getBroad() {
        return broad;
    }

    public List<CommentBean> getComments() {
        return comments;
    }

    public String getCommentsCount() {
        return commentsCount;
    }

    public String getDecription() {
        return decription;
    }

    public String getListPic() {
        return listPic;
    }

    public String getStory() {
        return story;
    }

    public String getRemark() {
        return remark;
    }

    public int getPostFee() {
        return postFee;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
