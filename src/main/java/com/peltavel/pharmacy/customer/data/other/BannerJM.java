/*
 * Holds one banner's id, image name, text and click target as mapped from JSON keys by Gson, and
 * carries the same four fields through an Android Parcel. The Parcel constructor reads the fields
 * in exactly the order writeToParcel writes them, and CREATOR is the hook Android uses to rebuild
 * instances from a Parcel.
 */
package com.peltavel.pharmacy.customer.data.other;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltavel.pharmacy.customer.data.IJsonModel;

import app.creators.other.BannerCreator;
import app.network.NetworkBase;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*
* Banner json model
* */
public class BannerJM implements IJsonModel, Parcelable {


    /*
     * Banner attributes
     * */
    @Expose
    @SerializedName("Id")
    public int mId;

    @Expose
    @SerializedName("Image")
    public String mImageURL;

    @Expose
    @SerializedName("Text")
    public String mText;

    @Expose
    @SerializedName("URL")
    public String mOnClickURL;


    /*
     * Constructor
     * */
    public BannerJM(int mId, String mImageURL, String mText, String mOnClickURL) {
        this.mId = mId;
        this.mImageURL = mImageURL;
        this.mText = mText;
        this.mOnClickURL = mOnClickURL;
    }

    /**
     * Must read in the same order and types as writeToParcel: the int first, then three strings.
     */
    public BannerJM(Parcel in) {
        mId = in.readInt();
        mImageURL = in.readString();
        mText = in.readString();
        mOnClickURL = in.readString();
    }


    /*
     * Setters and getters
     * */
    public int getId() {
        return mId;
    }

    /**
     * Builds the full image address at read time by prefixing the stored name with
     * NetworkBase.serverUrl and "img/"; the field itself keeps only the raw value, so setImageURL
     * expects that raw value, not a full URL.
     */
    public String getImageURL() {
        return NetworkBase.serverUrl + "img/" + mImageURL;
    }

    public String getOnClickURL() {
        return mOnClickURL;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public void setImageURL(String imageURL) {
        this.mImageURL = imageURL;
    }

    public void setOnClickURL(String onClickURL) {
        this.mOnClickURL = onClickURL;
    }


    /*
     * Other methods
     * */
    @Override
    public String toString() {
        return "BannerJM{" +
                "mId=" + mId +
                ", mImageURL='" + mImageURL + '\'' +
                ", mText='" + mText + '\'' +
                ", mOnClickURL='" + mOnClickURL + '\'' +
                '}';
    }


    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeInt(mId);
        out.writeString(mImageURL);
        out.writeString(mText);
        out.writeString(mOnClickURL);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BannerJM> CREATOR = new BannerCreator();

}
