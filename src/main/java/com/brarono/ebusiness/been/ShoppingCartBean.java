/*
 * Holds one shopping cart line: goods and cart ids, name, price, quantity, total, check flag,
 * status, logo, farmer, sale type, postage, unit and remark. It implements both Parcelable and
 * Serializable, so an instance can move between Android components by either mechanism.
 * writeToParcel and the Parcel constructor handle all nineteen fields in the same order, mixing
 * strings, ints and one float, and the CREATOR field gives Android the way to rebuild instances
 * and arrays.
 */
package com.brarono.ebusiness.been;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Java serialization does not use the Parcel methods; it writes the non-static fields directly, so
 * both paths need to be kept in mind when fields change.
 */
public class ShoppingCartBean implements Parcelable, java.io.Serializable {
    /**
     * name : 线白菜
     * number : 1000
     * logo : uploads/goods/e538/ac87c9b5b278ec.png
     * farmer_id : 44
     * sale_type : 0
     */
    private String bid;
    private String advUrl;
    private String detailUrl;
    private String name;
    private String advTitle;
    /**
     * A float, so a price like 0.1 is stored approximately; total is a separate string and is not
     * derived from cur_price and number in this class.
     */
    private float cur_price;
    private int number;
    private String total;
    /**
     * Stored as an int and parcelled with writeInt, so any int value survives the round trip.
     */
    private int isCheck;
    private String addTime;
    private int status;
    private String logo;
    private String farmer_name;
    /**
     * farmer_id is an int while goods_id and bid are strings, so the ids in this class are not all
     * of one type.
     */
    private int farmer_id;
    private String goods_id;
    private int sale_type;
    private String postFee;
    private String unit;
    private String remark;

    public String getPostFee() {
        return postFee;
    }

    public void setPostFee(String postFee) {
        this.postFee = postFee;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSale_type() {
        return sale_type;
    }

    public void setSale_type(int sale_type) {
        this.sale_type = sale_type;
    }

    public String getAdvUrl() {
        return advUrl;
    }

    public void setAdvUrl(String advUrl) {
        this.advUrl = advUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getAdvTitle() {
        return advTitle;
    }

    public void setAdvTitle(String advTitle) {
        this.advTitle = advTitle;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getCur_price() {
        return cur_price;
    }

    public void setCur_price(float cur_price) {
        this.cur_price = cur_price;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getFarmer_name() {
        return farmer_name;
    }

    public void setFarmer_name(String farmer_name) {
        this.farmer_name = farmer_name;
    }

    public int getFarmer_id() {
        return farmer_id;
    }

    public void setFarmer_id(int farmer_id) {
        this.farmer_id = farmer_id;
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bid);
        dest.writeString(this.advUrl);
        dest.writeString(this.detailUrl);
        dest.writeString(this.name);
        dest.writeString(this.advTitle);
        dest.writeFloat(this.cur_price);
        dest.writeInt(this.number);
        dest.writeString(this.total);
        dest.writeInt(this.isCheck);
        dest.writeString(this.addTime);
        dest.writeInt(this.status);
        dest.writeString(this.logo);
        dest.writeString(this.farmer_name);
        dest.writeInt(this.farmer_id);
        dest.writeString(this.goods_id);
        dest.writeInt(this.sale_type);
        dest.writeString(this.postFee);
        dest.writeString(this.unit);
        dest.writeString(this.remark);
    }

    public ShoppingCartBean() {
    }

    /**
     * Reads in the write order above. A field added to the class must be added to both methods at
     * the same position, or it is left at its default after unparcelling.
     */
    protected ShoppingCartBean(Parcel in) {
        this.bid = in.readString();
        this.advUrl = in.readString();
        this.detailUrl = in.readString();
        this.name = in.readString();
        this.advTitle = in.readString();
        this.cur_price = in.readFloat();
        this.number = in.readInt();
        this.total = in.readString();
        this.isCheck = in.readInt();
        this.addTime = in.readString();
        this.status = in.readInt();
        this.logo = in.readString();
        this.farmer_name = in.readString();
        this.farmer_id = in.readInt();
        this.goods_id = in.readString();
        this.sale_type = in.readInt();
        this.postFee = in.readString();
        this.unit = in.readString();
        this.remark = in.readString();
    }

    /**
     * Must stay public static final and named CREATOR, because Android finds it by that name
     * through reflection when unparcelling.
     */
    public static final Parcelable.Creator<ShoppingCartBean> CREATOR = new Parcelable.Creator<ShoppingCartBean>() {
        @Override
        public ShoppingCartBean createFromParcel(Parcel source) {
            return new ShoppingCartBean(source);
        }

        @Override
        public ShoppingCartBean[] newArray(int size) {
            return new ShoppingCartBean[size];
        }
    };
}
