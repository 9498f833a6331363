package com.peltavel.pharmacy.customer.data.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltavel.pharmacy.customer.data.IJsonModel;

import e.f.d.a.a_2;
import e.f.d.a.c_2;
import app.creators.order.MedicineCreator;

public class MedicineJM implements IJsonModel , Parcelable {

    public static final Creator<MedicineJM> CREATOR = new MedicineCreator();

    @a_2
    @c_2("image")
    public String mImage;


    /**
     * Reads the single string that writeToParcel writes.
     */
    public MedicineJM(Parcel parcel) {
        mImage = parcel.readString();
    }

    public MedicineJM(String mImage) {
        this.mImage = mImage;
    }

    /**
     * Prefixes the stored image name with a fixed server path. A null name yields a path ending in
     * the text "null".
     */
    public String getImageURL() {
        return "http://203.0.113.10:81/img/" + mImage;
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
