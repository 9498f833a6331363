/*
 * A category of products with a remaining time. Gson fills it from CategoryId, CategoryName,
 * RemainingTime and Objects. It is Parcelable so it can travel in a Parcel. The Parcel constructor
 * reads the fields in exactly the order writeToParcel writes them: int id, string name, int time,
 * then a typed ProductJM list. Changing one side without the other corrupts every field after the
 * change.
 */
package com.peltavel.pharmacy.customer.data.Category;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltavel.pharmacy.customer.data.product.ProductJM;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import app.creators.category.SpecialCategoryCreator;

import java.util.List;

public class SpecialCategory implements Parcelable {


    /**
     * Android looks up this static field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<SpecialCategory> CREATOR = new SpecialCategoryCreator();
    @Expose
    @SerializedName("CategoryId")
    public int mId;
    @Expose
    @SerializedName("CategoryName")
    public String mCategoryName;
    @Expose
    @SerializedName("RemainingTime")
    public int mRemainingTime;
    @Expose
    @SerializedName("Objects")
    public List<ProductJM> mProducts;

    public SpecialCategory(int mId, String mCategoryName, int mRemainingTime, List<ProductJM> mProducts) {
        this.mId = mId;
        this.mCategoryName = mCategoryName;
        this.mRemainingTime = mRemainingTime;
        this.mProducts = mProducts;
    }

    public SpecialCategory(Parcel in) {
        mId = in.readInt();
        mCategoryName = in.readString();
        mRemainingTime = in.readInt();
        // writeTypedList writes -1 for a null list, and createTypedArrayList turns that back into
        // null, so a null product list survives the round trip.
        mProducts = in.createTypedArrayList(ProductJM.CREATOR);
    }

    public String getCategoryName() {
        return mCategoryName;
    }

    public int getId() {
        return mId;
    }

    public List<ProductJM> getProducts() {
        return mProducts;
    }

    public int getRemainingTime() {
        return mRemainingTime;
    }

    public void setCategoryName(String mCategoryName) {
        this.mCategoryName = mCategoryName;
    }

    public void setId(int mId) {
        this.mId = mId;
    }

    public void setProducts(List<ProductJM> mProducts) {
        this.mProducts = mProducts;
    }

    public void setRemainingTime(int mRemainingTime) {
        this.mRemainingTime = mRemainingTime;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeString(mCategoryName);
        dest.writeInt(mRemainingTime);
        dest.writeTypedList(mProducts);
    }
}
