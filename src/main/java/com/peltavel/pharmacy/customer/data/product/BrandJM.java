/*
 * Holds a brand's id, name and image name as mapped from JSON by Gson, and moves them through an
 * Android Parcel; ProductJM embeds it as its brand. The image accessor turns the stored name into
 * a full address on each call.
 */
package com.peltavel.pharmacy.customer.data.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltavel.pharmacy.customer.data.IJsonModel;

import app.creators.product.BrandCreator;
import app.network.NetworkBase;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrandJM implements IJsonModel, Parcelable {

    /*
     * Brand attributes
     * */
    @Expose
    @SerializedName("Id")
    public int id;

    @Expose
    @SerializedName("Name")
    public String name;

    @Expose
    @SerializedName("Image")
    public String mImgLarge;


    /*
     * Constructor
     * */
    public BrandJM() {}

    /**
     * Reads int, string, string, matching the order writeToParcel uses; changing one side without
     * the other shifts every later field.
     */
    public BrandJM(Parcel in) {
        id = in.readInt();
        name = in.readString();
        mImgLarge = in.readString();
    }


    /*
     * Setters and Getters
     * */
    public int getId() {
        return id;
    }

    /**
     * The getter and setter are not symmetric: setImgLarge stores a raw name, while this returns
     * serverUrl + "img/" + that name.
     */
    public String getImgLarge() {
        return NetworkBase.serverUrl + "img/" + mImgLarge;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgLarge(String imgLarge) {
        mImgLarge = imgLarge;
    }

    public void setName(String name) {
        this.name = name;
    }

    /*
     * Other methods
     * */
    @Override
    public String toString() {
        return "BrandJM{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", mImgLarge='" + mImgLarge + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeInt(id);
        out.writeString(name);
        out.writeString(mImgLarge);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BrandJM> CREATOR = new BrandCreator();
}
