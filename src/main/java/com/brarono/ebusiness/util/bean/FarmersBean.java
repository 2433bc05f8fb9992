/*
 * Carries one farmer record as a plain data holder: identity and group, display text, type and
 * goods counts, family and income figures, address and coordinates, distance and assistance
 * totals. Each value has a getter and setter pair that stores and returns it unchanged, with no
 * validation or conversion.
 */
package com.brarono.ebusiness.util.bean;

public class FarmersBean {

    private String groupsId;
    private String listFarmerPic;
    private String listFarmerLabel;
    private String title;
    private String remark;
    private String farmerId;
    private String farmerName;
    /**
     * Only these three fields are int, so they read as 0 when never set, while every String field
     * reads as null.
     */
    private int farmerType;
    private int currentGoods;
    private int futureGoods;
    private String logo;
    /**
     * Amounts and counts here are kept as text, so callers must parse them before doing arithmetic
     * and must treat null as unset.
     */
    private String familyAmount;
    private String income;
    private String isAssist;
    private String areaId;
    private String detailAddr;
    /**
     * The coordinates are stored as strings, not numbers, so any distance or map calculation needs
     * them parsed first.
     */
    private String lng;
    private String lat;
    private String distance;
    private String usedAssistCount;
    private String needAssistAmount;
    private String usedAssistAmount;
    /**
     * The list-named fields hold a single String rather than a collection, so any splitting or
     * JSON parsing into items happens outside this class.
     */
    private String listGoods;
    private String listPosters;

    public String getGroupsId() {
        return groupsId;
    }

    public void setGroupsId(String groupsId) {
        this.groupsId = groupsId;
    }

    public String getListFarmerPic() {
        return listFarmerPic;
    }

    public void setListFarmerPic(String listFarmerPic) {
        this.listFarmerPic = listFarmerPic;
    }

    public String getListFarmerLabel() {
        return listFarmerLabel;
    }

    public void setListFarmerLabel(String listFarmerLabel) {
        this.listFarmerLabel = listFarmerLabel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    public int getFarmerType() {
        return farmerType;
    }

    public void setFarmerType(int farmerType) {
        this.farmerType = farmerType;
    }

    public int getCurrentGoods() {
        return currentGoods;
    }

    public void setCurrentGoods(int currentGoods) {
        this.currentGoods = currentGoods;
    }

    public int getFutureGoods() {
        return futureGoods;
    }

    public void setFutureGoods(int futureGoods) {
        this.futureGoods = futureGoods;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getFamilyAmount() {
        return familyAmount;
    }

    public void setFamilyAmount(String familyAmount) {
        this.familyAmount = familyAmount;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getDetailAddr() {
        return detailAddr;
    }

    public void setDetailAddr(String detailAddr) {
        this.detailAddr = detailAddr;
    }

    /**
     * The stored String comes back typed as Object, so callers must cast it or call toString
     * before using it as text.
     */
    public Object getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getUsedAssistCount() {
        return usedAssistCount;
    }

    public void setUsedAssistCount(String usedAssistCount) {
        this.usedAssistCount = usedAssistCount;
    }

    public String getNeedAssistAmount() {
        return needAssistAmount;
    }

    public void setNeedAssistAmount(String needAssistAmount) {
        this.needAssistAmount = needAssistAmount;
    }

    public String getUsedAssistAmount() {
        return usedAssistAmount;
    }

    public void setUsedAssistAmount(String usedAssistAmount) {
        this.usedAssistAmount = usedAssistAmount;
    }

    /**
     * Stored as text rather than a boolean, so checks against it need string comparison and a null
     * result means it was never set.
     */
    public String getIsAssist() {
        return isAssist;
    }

    public void setIsAssist(String isAssist) {
        this.isAssist = isAssist;
    }

    /**
     * Like getLng, this returns the stored String typed as Object, and callers must cast it to
     * read it as text.
     */
    public Object getListGoods() {
        return listGoods;
    }

    public void setListGoods(String listGoods) {
        this.listGoods = listGoods;
    }

    /**
     * Also returns the stored String as Object; the setter below still accepts only a String.
     */
    public Object getListPosters() {
        return listPosters;
    }

    public void setListPosters(String listPosters) {
        this.listPosters = listPosters;
    }
}
