/*
 * Holds one invited user as returned in JSON (name, last name and an amount) and moves it between
 * Android components as a Parcelable. Its CREATOR comes from InvitedUserCreator.
 */
package com.peltavel.pharmacy.customer.data.invite;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltavel.pharmacy.customer.data.IJsonModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.creators.invite.InvitedUserCreator;

public class InvitedUserJM implements IJsonModel, Parcelable {

    public static final Creator<InvitedUserJM> CREATOR = new InvitedUserCreator();

    @Expose
    @SerializedName("Name")
    public String mName;

    @Expose
    @SerializedName("Lastname")
    public String mLastname;

    /**
     * The JSON key "Price" fills this field, so the server's price value arrives here as the
     * revenue.
     */
    @Expose
    @SerializedName("Price")
    public int mRevenue;

    /**
     * Reads the fields in the order writeToParcel writes them (name, last name, revenue). Changing
     * the order in one method requires the same change in the other, or the values land in the
     * wrong fields.
     */
    public InvitedUserJM(Parcel parcel) {
        mName = parcel.readString();
        mLastname = parcel.readString();
        mRevenue = parcel.readInt();
    }

    public InvitedUserJM(String mName, String mLastname, int mRevenue) {
        this.mName = mName;
        this.mLastname = mLastname;
        this.mRevenue = mRevenue;
    }


    public String getLastname() {
        return mLastname;
    }

    public String getName() {
        return mName;
    }

    public int getRevenue() {
        return mRevenue;
    }

    public void setLastname(String mLastname) {
        this.mLastname = mLastname;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public void setRevenue(int mRevenue) {
        this.mRevenue = mRevenue;
    }

    @Override
    public String toString() {
        return "InvitedUserJM{" +
                "mName='" + mName + '\'' +
                ", mLastname='" + mLastname + '\'' +
                ", mRevenue=" + mRevenue +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mName);
        parcel.writeString(mLastname);
        parcel.writeInt(mRevenue);
    }
}
