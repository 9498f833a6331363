/*
 * Describes one pharmacy: id, name, phone, address, coordinates, a flag for whether it can send
 * orders, and a distance, with Gson annotations naming the JSON keys (the name comes from
 * pharmacyName and the flag from canSendMedicine). An instance can be built from values, changed
 * field by field through setters, serialized with toJson, or flattened into and rebuilt from a
 * Parcel. The parcel write and read sequences list the eight fields in one order and must stay
 * aligned.
 */
package com.peltavel.pharmacy.customer.data.store;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltavel.pharmacy.customer.data.IJsonModel;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.creators.store.StoreCreator;

public class StoreJM implements IJsonModel, Parcelable {

    @Expose
    @SerializedName("id")
    public int mId;
    @Expose
    @SerializedName("pharmacyName")
    public String mName;
    @Expose
    @SerializedName("phone")
    public String mPhoneNumber;
    @Expose
    @SerializedName("address")
    public String mAddress;
    /**
     * Coordinates are held as strings, so any numeric use needs parsing by the caller.
     */
    @Expose
    @SerializedName("longitude")
    public String mLongitude;
    @Expose
    @SerializedName("latitude")
    public String mLatitude;
    @Expose
    @SerializedName("canSendMedicine")
    public boolean mCanDeliverOrder;
    /**
     * Distance has a getter but no setter; it is set only by the two constructors or by Gson's
     * reflective field filling.
     */
    @Expose
    @SerializedName("distance")
    public double mDistance;

    public StoreJM(int id, String name, String phoneNumber, String address, String longitude, String latitude, boolean canDeliverOrder, double distance) {
        mId = id;
        mName = name;
        mPhoneNumber = phoneNumber;
        mAddress = address;
        mLongitude = longitude;
        mLatitude = latitude;
        mCanDeliverOrder = canDeliverOrder;
        mDistance = distance;
    }

    public boolean canDeliverOrder() {
        return mCanDeliverOrder;
    }

    public String getAddress() {
        return mAddress;
    }

    public double getDistance() {
        return mDistance;
    }

    public int getId() {
        return mId;
    }

    public String getLatitude() {
        return mLatitude;
    }

    public String getLongitude() {
        return mLongitude;
    }

    public String getName() {
        return mName;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public void setAddress(String address) {
        this.mAddress = address;
    }

    public void setCanDeliverOrder(boolean canDeliverOrder) {
        this.mCanDeliverOrder = canDeliverOrder;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public void setLatitude(String latitude) {
        this.mLatitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.mLongitude = longitude;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.mPhoneNumber = phoneNumber;
    }

    /**
     * Uses a fresh default Gson, which writes the SerializedName keys; the Expose marks take
     * effect only with a Gson built to honour them.
     */
    public String toJson() {
        return (new Gson()).toJson(this);
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mId);
        dest.writeString(this.mName);
        dest.writeString(this.mPhoneNumber);
        dest.writeString(this.mAddress);
        dest.writeString(this.mLongitude);
        dest.writeString(this.mLatitude);
        // The flag travels as byte 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.mCanDeliverOrder ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.mDistance);
    }

    /**
     * Reads fields in exactly the write order; reordering either side would shift every later
     * value.
     */
    public StoreJM(Parcel in) {
        this.mId = in.readInt();
        this.mName = in.readString();
        this.mPhoneNumber = in.readString();
        this.mAddress = in.readString();
        this.mLongitude = in.readString();
        this.mLatitude = in.readString();
        this.mCanDeliverOrder = in.readByte() != 0;
        this.mDistance = in.readDouble();
    }

    public static final Parcelable.Creator<StoreJM> CREATOR = new StoreCreator();
}
