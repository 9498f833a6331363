package com.peltavel.pharmacy.customer.data.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltavel.pharmacy.customer.data.IJsonModel;
import com.peltavel.pharmacy.customer.data.store.StoreJM;

import e.f.d.a.a_2;
import e.f.d.a.c_2;
import e.f.d.o;
import app.creators.order.OfferCreator;

public class OfferJM implements IJsonModel , Parcelable {

    public static final Creator<OfferJM> CREATOR = new OfferCreator();

    @a_2
    @c_2("Id")
    public int mId;

    @a_2
    @c_2("Store")
    public StoreJM mStore;

    @a_2
    @c_2("Price")
    public int mPrice;

    @a_2
    @c_2("Postage")
    public int mPostage;

    @a_2
    @c_2("SendToAddress")
    public boolean mSendToAddress;

    @a_2
    @c_2("Comment")
    public String Comment;


    /**
     * Field order must match writeToParcel exactly: id, store, price, postage, send flag, comment.
     */
    public OfferJM(Parcel parcel) {
        mId = parcel.readInt();
        // The store is nested as a Parcelable, so StoreJM's class loader is needed to rebuild it.
        mStore = parcel.readParcelable(StoreJM.class.getClassLoader());
        mPrice = parcel.readInt();
        mPostage = parcel.readInt();
        // The boolean travels as one byte, and any nonzero byte reads as true.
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
        o gson = new o();
        return gson.a(this);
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
