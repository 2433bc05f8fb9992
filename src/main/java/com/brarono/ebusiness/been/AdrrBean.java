/*
 * Holds one delivery address entry (id, consignee, phone, status code and address parts) so it can
 * travel between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * handle the same seven fields in the same sequence: six strings and one int. The CREATOR field
 * hands Android the constructor that rebuilds instances, and the getters and setters only read and
 * replace fields.
 */
package com.brarono.ebusiness.been;

import android.os.Parcel;
import android.os.Parcelable;

public class AdrrBean implements Parcelable {
    private String addressId; //":2,
    private String consigneeName;
    private String addressName;//":"大街",
    private String consigneeMobile;
    private int addrStatus;//":0,
    private String selectAddr;
    private String detailAddr;

    public AdrrBean() {
    }

    /**
     * Reads fields back strictly in the sequence writeToParcel wrote them. Adding, removing or
     * reordering a field on one side but not the other shifts every later value, e.g. an int would
     * be read where a string sits.
     */
    protected AdrrBean(Parcel in) {
        addressId = in.readString();
        consigneeName = in.readString();
        addressName = in.readString();
        consigneeMobile = in.readString();
        addrStatus = in.readInt();
        selectAddr = in.readString();
        detailAddr = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling, so it must
     * keep that name.
     */
    public static final Parcelable.Creator<AdrrBean> CREATOR = new Parcelable.Creator<AdrrBean>() {
        @Override
        public AdrrBean createFromParcel(Parcel in) {
            return new AdrrBean(in);
        }

        @Override
        public AdrrBean[] newArray(int size) {
            return new AdrrBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeString accepts null, and a null field comes back as null after the round trip.
        parcel.writeString(addressId);
        parcel.writeString(consigneeName);
        parcel.writeString(addressName);
        parcel.writeString(consigneeMobile);
        parcel.writeInt(addrStatus);
        parcel.writeString(selectAddr);
        parcel.writeString(detailAddr);
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public int getAddrStatus() {
        return addrStatus;
    }

    public void setAddrStatus(int addrStatus) {
        this.addrStatus = addrStatus;
    }

    public String getSelectAddr() {
        return selectAddr;
    }

    public void setSelectAddr(String selectAddr) {
        this.selectAddr = selectAddr;
    }

    public String getDetailAddr() {
        return detailAddr;
    }

    public void setDetailAddr(String detailAddr) {
        this.detailAddr = detailAddr;
    }
}
