/*
 * Holds one farmer's share of a payment (farmer id, farmer amount, pay amount and farmer name, all
 * strings) and travels as a Parcelable, either alone or inside CreateOrderResult's typed list.
 * writeToParcel and the Parcel constructor handle the four strings in the same sequence.
 */
package com.brarono.ebusiness.been;

import android.os.Parcel;
import android.os.Parcelable;

public class PayFarmerList implements Parcelable {

    /**
     * farmerid : 129
     * farmeramount : 13456.00
     * payamount : 13456
     * farmername :
     */

    private String farmerid;
    /**
     * The amounts stay strings, so the two can differ in format, e.g. "13456.00" and "13456"
     * compare unequal as text although they are equal as numbers.
     */
    private String farmeramount;
    private String payamount;
    private String farmername;

    public String getFarmerid() {
        return farmerid;
    }

    public void setFarmerid(String farmerid) {
        this.farmerid = farmerid;
    }

    public String getFarmeramount() {
        return farmeramount;
    }

    public void setFarmeramount(String farmeramount) {
        this.farmeramount = farmeramount;
    }

    public String getPayamount() {
        return payamount;
    }

    public void setPayamount(String payamount) {
        this.payamount = payamount;
    }

    public String getFarmername() {
        return farmername;
    }

    public void setFarmername(String farmername) {
        this.farmername = farmername;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.farmerid);
        dest.writeString(this.farmeramount);
        dest.writeString(this.payamount);
        dest.writeString(this.farmername);
    }

    public PayFarmerList() {
    }

    protected PayFarmerList(Parcel in) {
        this.farmerid = in.readString();
        this.farmeramount = in.readString();
        this.payamount = in.readString();
        this.farmername = in.readString();
    }

    /**
     * CreateOrderResult passes this CREATOR to createTypedArrayList, so renaming or removing it
     * also breaks unparcelling there.
     */
    public static final Parcelable.Creator<PayFarmerList> CREATOR = new Parcelable.Creator<PayFarmerList>() {
        @Override
        public PayFarmerList createFromParcel(Parcel source) {
            return new PayFarmerList(source);
        }

        @Override
        public PayFarmerList[] newArray(int size) {
            return new PayFarmerList[size];
        }
    };
}
