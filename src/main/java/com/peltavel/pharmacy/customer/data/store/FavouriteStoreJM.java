/*
 * Holds a store id and name, the element type of the favourite-store list call, mapping the JSON
 * keys id and name through Gson and flattening the same two fields into a Parcel so the object can
 * be passed between Android components.
 */
package com.peltavel.pharmacy.customer.data.store;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltavel.pharmacy.customer.data.IJsonModel;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.creators.store.FavouriteStoreCreator;

public class FavouriteStoreJM implements IJsonModel, Parcelable {

    @Expose
    @SerializedName("id")
    public long mId;
    @Expose
    @SerializedName("name")
    public String mName;

    public FavouriteStoreJM() {
    }

    public long getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String toJson() {
        return (new Gson()).toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a long then a string; the Parcel constructor must read them in this same order.
        dest.writeLong(this.mId);
        dest.writeString(this.mName);
    }

    public FavouriteStoreJM(Parcel in) {
        this.mId = in.readLong();
        this.mName = in.readString();
    }

    public static final Parcelable.Creator<FavouriteStoreJM> CREATOR = new FavouriteStoreCreator();
}
