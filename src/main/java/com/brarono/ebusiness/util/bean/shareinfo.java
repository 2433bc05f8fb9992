/*
 * Carries the values used to share an item: a farmer id and a goods id, plus the title,
 * description, link and picture to show. Each field is stored and returned unchanged by its getter
 * and setter pair.
 */
package com.brarono.ebusiness.util.bean;

public class shareinfo {

    private String farmerId;
    private String shareTitle;
    private String shareDesc;
    private String goodsId;
    private String shareUrl;
    private String sharePic;

    /**
     * The picture accessors sit apart from the field order, but they behave like every other pair:
     * no validation, and null when unset.
     */
    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
