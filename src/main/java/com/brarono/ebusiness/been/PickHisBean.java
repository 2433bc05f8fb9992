/*
 * Read-only pick-up application that can be passed between Android components as a Parcelable.
 * writeToParcel writes the sixteen fields in a fixed order, and the Parcel constructor reads them
 * back in that same order. CREATOR connects that constructor to Android's unparceling. The public
 * no-argument constructor leaves every field at its default.
 */
package com.brarono.ebusiness.been;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A pick-up application of an order line, as a Parcelable. id is the application's own id;
 * postStatus is 0 awaiting shipment, 1 shipped, 2 received, and dt is the time of that status.
 */
public class PickHisBean implements Parcelable {
    private String id;
    private String title;
    private String num;
    /**
     * This is the only int field, and nothing here checks that it stays within 0, 1 or 2.
     */
    private int postStatus;
    private String dt;
    private String consignee;
    private String mobile;
    private String address;
    private String postNo;
    private String postName;
    private String postTime;
    private String farmerName;
    private String applyTime;
    private String applyNo;
    private String orderDetailNo;
    private String receiveTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getNum() {
        return num;
    }

    public int getPostStatus() {
        return postStatus;
    }

    public String getDt() {
        return dt;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getPostNo() {
        return postNo;
    }

    public String getPostName() {
        return postName;
    }

    public String getPostTime() {
        return postTime;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getApplyNo() {
        return applyNo;
    }

    public String getOrderDetailNo() {
        return orderDetailNo;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    /**
     * Returns 0 because no field is a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the Parcel constructor exactly. A Parcel has no field names, so
     * adding, removing or moving a field in only one place shifts every later value. For example,
     * an extra string written before postStatus would make readInt consume string data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and readString gives null back, so unset strings survive the
        // round trip.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.num);
        // This must stay writeInt to match the readInt on the reading side.
        dest.writeInt(this.postStatus);
        dest.writeString(this.dt);
        dest.writeString(this.consignee);
        dest.writeString(this.mobile);
        dest.writeString(this.address);
        dest.writeString(this.postNo);
        dest.writeString(this.postName);
        dest.writeString(this.postTime);
        dest.writeString(this.farmerName);
        dest.writeString(this.applyTime);
        dest.writeString(this.applyNo);
        dest.writeString(this.orderDetailNo);
        dest.writeString(this.receiveTime);
    }

    /**
     * All strings stay null and postStatus stays 0, which under the status codes reads as awaiting
     * shipment.
     */
    public PickHisBean() {
    }

    /**
     * This constructor is protected, so outside the class and its package it is reached through
     * CREATOR. It reads the fields in the same order writeToParcel wrote them.
     */
    protected PickHisBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.num = in.readString();
        this.postStatus = in.readInt();
        this.dt = in.readString();
        this.consignee = in.readString();
        this.mobile = in.readString();
        this.address = in.readString();
        this.postNo = in.readString();
        this.postName = in.readString();
        this.postTime = in.readString();
        this.farmerName = in.readString();
        this.applyTime = in.readString();
        this.applyNo = in.readString();
        this.orderDetailNo = in.readString();
        this.receiveTime = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when rebuilding objects, so it
     * must keep that name.
     */
    public static final Parcelable.Creator<PickHisBean> CREATOR = new Parcelable.Creator<PickHisBean>() {
        @Override
        public PickHisBean createFromParcel(Parcel source) {
            return new PickHisBean(source);
        }

        @Override
        public PickHisBean[] newArray(int size) {
            // Returns an array of the given size filled with nulls, which Android uses when
            // unparceling arrays of this type.
            return new PickHisBean[size];
        }
    };
}
