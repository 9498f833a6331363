/*
 * Holds a medicine image name from JSON, builds its full URL on the server, and carries the name
 * through a Parcel.
 */
package com.peltavel.pharmacy.customer.data.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltavel.pharmacy.customer.data.IJsonModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.creators.order.MedicineCreator;
import app.network.NetworkBase;

public class MedicineJM implements IJsonModel , Parcelable {

    public static final Creator<MedicineJM> CREATOR = new MedicineCreator();

    @Expose
    @SerializedName("image")
    public String mImage;


    public MedicineJM(Parcel parcel) {
        mImage = parcel.readString();
    }

    public MedicineJM(String mImage) {
        this.mImage = mImage;
    }

    /**
     * Joins the server base URL, "img/" and the stored name. For an image "a.jpg" the result is
     * serverUrl + "img/a.jpg", and a null name gives a URL ending in "img/null".
     */
    public String getImageURL() {
        return NetworkBase.serverUrl + "img/" + mImage;
    }

    public void setImage(String mImage) {
        this.mImage = mImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mImage);
    }
}
