/*
 * Holds the outcome of creating an order: total and payable amounts, an order id, group and farm
 * ids, and a per-farmer payment list, passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the fields in one fixed sequence that differs
 * from the declaration order. The farmer list is handed to PayFarmerList's own parcel code through
 * writeTypedList and createTypedArrayList.
 */
package com.brarono.ebusiness.been;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CreateOrderResult implements Parcelable {
    /**
     * total_amount : 100
     * amount : 100
     * orid : 201712121347123224
     * groupid : 0L
     */
    private String total_amount;
    /**
     * Amounts are strings, so any arithmetic on them needs them parsed first.
     */
    private String amount;
    private String orid;
    private String groupid;
    private String farmid;
    private List<PayFarmerList> farmerslist;

    public String getFarmid() {
        return farmid;
    }

    public void setFarmid(String farmid) {
        this.farmid = farmid;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOrid() {
        return orid;
    }

    public void setOrid(String orid) {
        this.orid = orid;
    }

    public List<PayFarmerList> getFarmerslist() {
        return farmerslist;
    }

    public void setFarmerslist(List<PayFarmerList> farmerslist) {
        this.farmerslist = farmerslist;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.total_amount);
        dest.writeString(this.amount);
        dest.writeString(this.orid);
        // The list is written between orid and groupid, so the constructor must read it at that
        // same point. Reading groupid first would misread the list's data as a string and shift
        // every field after it.
        dest.writeTypedList(this.farmerslist);
        dest.writeString(this.groupid);
        dest.writeString(this.farmid);
    }

    public CreateOrderResult() {
    }

    protected CreateOrderResult(Parcel in) {
        this.total_amount = in.readString();
        this.amount = in.readString();
        this.orid = in.readString();
        // createTypedArrayList rebuilds each element through PayFarmerList.CREATOR.
        this.farmerslist = in.createTypedArrayList(PayFarmerList.CREATOR);
        this.groupid = in.readString();
        this.farmid = in.readString();
    }

    public static final Parcelable.Creator<CreateOrderResult> CREATOR = new Parcelable.Creator<CreateOrderResult>() {
        @Override
        public CreateOrderResult createFromParcel(Parcel source) {
            return new CreateOrderResult(source);
        }

        @Override
        public CreateOrderResult[] newArray(int size) {
            return new CreateOrderResult[size];
        }
    };
}
