/*
 * Describes a store's offer for an order: id, the offering store, price, postage, whether it
 * delivers to the address, and a comment. It reads from JSON, writes back with toJson, and passes
 * between components as a Parcelable that nests a Parcelable StoreJM.
 */
package com.peltavel.pharmacy.customer.data.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltavel.pharmacy.customer.data.IJsonModel;
import com.peltavel.pharmacy.customer.data.store.StoreJM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import app.creators.order.OfferCreator;

public class OfferJM implements IJsonModel , Parcelable {

    public static final Creator<OfferJM> CREATOR = new OfferCreator();

    @Expose
    @SerializedName("Id")
    public int mId;

    @Expose
    @SerializedName("Store")
    public StoreJM mStore;

    @Expose
    @SerializedName("Price")
    public int mPrice;

    @Expose
    @SerializedName("Postage")
    public int mPostage;

    @Expose
    @SerializedName("SendToAddress")
    public boolean mSendToAddress;

    /**
     * Unlike the other fields this name has no "m" prefix, and it maps to the JSON key "Comment".
     */
    @Expose
    @SerializedName("Comment")
    public String Comment;


    public OfferJM(Parcel parcel) {
        mId = parcel.readInt();
        // The StoreJM class loader is passed so the nested parcelable can be rebuilt. The read
        // order must match writeToParcel exactly.
        mStore = parcel.readParcelable(StoreJM.class.getClassLoader());
        mPrice = parcel.readInt();
        mPostage = parcel.readInt();
        // A boolean is parcelled as one byte, 1 for true and 0 for false; any nonzero byte reads
        // back as true.
        mSendToAddress = parcel.readByte() != 0;
        Comment = parcel.readString();
    }

    public OfferJM(int mId, StoreJM mStore, int mPrice, int mPostage, boolean mSendToAddress, String comment) {
        this.mId = mId;
        this.mStore = mStore;
        this.mPrice = mPrice;
        this.mPostage = mPostage;
        this.mSendToAddress = mSendToAddress;
        Comment = comment;
    }

    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(mId);
        parcel.writeParcelable(mStore , i);
        parcel.writeInt(mPrice);
        parcel.writeInt(mPostage);
        parcel.writeByte((byte) (mSendToAddress ? 1 : 0));
        parcel.writeString(Comment);
    }
}
