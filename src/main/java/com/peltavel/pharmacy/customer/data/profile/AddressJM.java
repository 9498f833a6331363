/*
 * Holds one saved address as Gson maps it to and from JSON, and as an Android Parcel carries it
 * between screens. A Parcel stores no field names, so AddressJM(Parcel) and writeToParcel must
 * handle the same fields in the same order and with the same types; Android rebuilds instances
 * through the static CREATOR. The selection flag is transient, so Gson skips it by default, and it
 * is never written to the Parcel either, so it comes back false after both trips. Plaque, floor
 * and unit keep 0 to mean "not given", which the String getters turn into an empty text for the
 * form.
 */
package com.peltavel.pharmacy.customer.data.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.peltavel.pharmacy.customer.data.IJsonModel;

import app.creators.profile.AddressCreator;

/**
 * A saved address of the user. The keys are those of the Users/AddAddress form. Plaque, floor
 * and unit are numbers, 0 when not given; their String getters then return "".
 */
public class AddressJM implements IJsonModel, Parcelable {

    @Expose
    @SerializedName("Id")
    public int mId;

    @Expose
    @SerializedName("City")
    public String mCity;

    /**
     * The key must match the server's field name character for character, spelling included;
     * otherwise Gson leaves the text null.
     */
    @Expose
    @SerializedName("Discription")
    public String mAddressText;

    @Expose
    @SerializedName("Plaque")
    public int mPlaque;

    @Expose
    @SerializedName("Floor")
    public int mFloor;

    @Expose
    @SerializedName("Unit")
    public int mUnit;

    @Expose
    @SerializedName("PostalCode")
    public long mPostalCode;

    @Expose
    @SerializedName("Latitude")
    public double mLat;

    @Expose
    @SerializedName("Longitude")
    public double mLng;

    /**
     * Selection in the address list; not part of the JSON.
     */
    public transient boolean mSelected;

    public AddressJM() {
    }

    /**
     * Reads in writeToParcel's order.
     */
    public AddressJM(Parcel in) {
        // Each read takes the next value of the given type, so reordering a line here without the
        // same change in writeToParcel shifts every later field; for example, swapping the city
        // and text reads swaps them silently, and an int read where a long was written misaligns
        // all later values.
        mId = in.readInt();
        mCity = in.readString();
        mAddressText = in.readString();
        mPlaque = in.readInt();
        mFloor = in.readInt();
        mUnit = in.readInt();
        mPostalCode = in.readLong();
        mLat = in.readDouble();
        mLng = in.readDouble();
    }

    public int getId() {
        return mId;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public String getAddressText() {
        return mAddressText;
    }

    public void setAddressText(String addressText) {
        mAddressText = addressText;
    }

    public String getPlaque() {
        // Example: a plaque of 12 gives "12", while 0 gives "" so the form shows an empty box; any
        // other number, negatives included, is printed as is.
        return mPlaque == 0 ? "" : String.valueOf(mPlaque);
    }

    public int getPlaqueAsInt() {
        // Returns the raw value, 0 included, for code that sends the number back rather than
        // showing it.
        return mPlaque;
    }

    public void setPlaque(int plaque) {
        mPlaque = plaque;
    }

    public String getFloor() {
        return mFloor == 0 ? "" : String.valueOf(mFloor);
    }

    public int getFloorAsInt() {
        return mFloor;
    }

    public void setFloor(int floor) {
        mFloor = floor;
    }

    public String getUnit() {
        return mUnit == 0 ? "" : String.valueOf(mUnit);
    }

    public int getUnitAsInt() {
        return mUnit;
    }

    public void setUnit(int unit) {
        mUnit = unit;
    }

    public long getPostalCode() {
        return mPostalCode;
    }

    public void setPostalCode(long postalCode) {
        mPostalCode = postalCode;
    }

    public double getLat() {
        return mLat;
    }

    public void setLat(double lat) {
        mLat = lat;
    }

    public double getLng() {
        return mLng;
    }

    public void setLng(double lng) {
        mLng = lng;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    @Override
    public int describeContents() {
        // 0 means the Parcel holds no file descriptors, which holds because only numbers and
        // strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep in step with AddressJM(Parcel).
        dest.writeInt(mId);
        dest.writeString(mCity);
        dest.writeString(mAddressText);
        dest.writeInt(mPlaque);
        dest.writeInt(mFloor);
        dest.writeInt(mUnit);
        dest.writeLong(mPostalCode);
        dest.writeDouble(mLat);
        dest.writeDouble(mLng);
    }

    /**
     * Android looks up this static field by name when it unparcels an AddressJM, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<AddressJM> CREATOR = new AddressCreator();
}
