/*
 * Builds the body of an order request: the user's token, an order type, whether to deliver to an
 * address, an item image, the address id, the target shop codes, the cart lines and a discount
 * code. The object is filled through constructors and setters, serialized with Gson by toJSON or
 * toJson, and carried between components as a Parcelable. The PAYMENT_METHOD_* constants name the
 * payment choices as integers.
 */
package com.peltavel.pharmacy.customer.data.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltavel.pharmacy.customer.data.IJsonModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import app.creators.order.OrderCreator;

import java.util.ArrayList;
import java.util.List;

public class OrderJm implements IJsonModel, Parcelable {

    public static final int PAYMENT_METHOD_INTERNET = 1;
    public static final int PAYMENT_METHOD_CREDITS = 3;
    /**
     * Paid at the pharmacy: nothing is paid in the app.
     */
    public static final int PAYMENT_METHOD_AT_PLACE = 2;

    public static final Creator<OrderJm> CREATOR = new OrderCreator();

    @Expose
    @SerializedName("Token")
    public String mUserToken;

    @Expose
    @SerializedName("OrderType")
    public int mOrderType;

    @Expose
    @SerializedName("SendToAddress")
    public boolean mSendToAddress;

    @Expose
    @SerializedName("ItemImage")
    public String mItemImage;

    @Expose
    @SerializedName("AddressId")
    public int mAddressId;

    /**
     * The shop codes the order is sent to; either constructor may leave this null.
     */
    @Expose
    @SerializedName("ShopsCode")
    public List<String> mShopList;

    /**
     * The cart's lines, under the JSON key "Items".
     */
    @Expose
    @SerializedName("Items")
    public List<OrderItem> mItems = new ArrayList<>();

    /**
     * A discount code to apply as the order is placed; empty for none.
     */
    @Expose
    @SerializedName("DiscountCode")
    public String mDiscountCode;

    /**
     * Sets every field except the items and the discount code. The items stay an empty list and
     * the discount code stays null until set.
     */
    public OrderJm(String mUserToken, int mOrderType, boolean mSendToAddress, String mItemImage, int mAddressId, List<String> mShopList) {
        this.mUserToken = mUserToken;
        this.mOrderType = mOrderType;
        this.mSendToAddress = mSendToAddress;
        this.mItemImage = mItemImage;
        this.mAddressId = mAddressId;
        this.mShopList = mShopList;
    }

    public OrderJm() {
    }

    /**
     * Reads back in writeToParcel's order. createStringArrayList and createTypedArrayList return
     * null when a null list was written, so a null list round-trips as null even though mItems
     * starts as an empty list.
     */
    public OrderJm(Parcel parcel) {
        mUserToken = parcel.readString();
        mOrderType = parcel.readInt();
        mSendToAddress = parcel.readByte() != 0;
        mItemImage = parcel.readString();
        mAddressId = parcel.readInt();
        mShopList = parcel.createStringArrayList();
        // OrderItem.CREATOR rebuilds each line. It must pair with the writeTypedList call in
        // writeToParcel.
        mItems = parcel.createTypedArrayList(OrderItem.CREATOR);
        mDiscountCode = parcel.readString();
    }

    public int getAddressId() {
        return mAddressId;
    }

    public String getItemImage() {
        return mItemImage;
    }

    public int getOrderType() {
        return mOrderType;
    }

    public List<String> getShopList() {
        return mShopList;
    }

    public String getUserToken() {
        return mUserToken;
    }

    public boolean isSendToAddress() {
        return mSendToAddress;
    }

    public void setAddressId(int mAddressId) {
        this.mAddressId = mAddressId;
    }

    public void setItemImage(String mImage) {
        this.mItemImage = mImage;
    }

    public void setOrderType(int mOrderType) {
        this.mOrderType = mOrderType;
    }

    public void setSendToAddress(boolean mSendToAddress) {
        this.mSendToAddress = mSendToAddress;
    }

    public void setShopList(List<String> mShopList) {
        this.mShopList = mShopList;
    }

    public void setUserToken(String mUserToken) {
        this.mUserToken = mUserToken;
    }

    /**
     * No setter exists for the items, so callers add lines through the public mItems list.
     */
    public void setDiscountCode(String mDiscountCode) {
        this.mDiscountCode = mDiscountCode;
    }

    public String toJSON() {
        Gson builder = new Gson();
        return builder.toJson(this);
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
        parcel.writeString(mUserToken);
        parcel.writeInt(mOrderType);
        parcel.writeByte((byte) (mSendToAddress ? 1 : 0));
        parcel.writeString(mItemImage);
        parcel.writeInt(mAddressId);
        parcel.writeStringList(mShopList);
        parcel.writeTypedList(mItems);
        parcel.writeString(mDiscountCode);
    }
}
