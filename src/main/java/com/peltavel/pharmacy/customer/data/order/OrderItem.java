/*
 * One cart line for an order request: an object id, a count and a price per unit after discount,
 * keyed for JSON as "ObjectId", "Count" and "Price". It passes between components as a Parcelable,
 * and OrderJm parcels lists of these through CREATOR.
 */
package com.peltavel.pharmacy.customer.data.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.creators.order.OrderItemCreator;

public class OrderItem implements Parcelable{

    public static final Creator<OrderItem> CREATOR = new OrderItemCreator();

    @Expose
    @SerializedName("ObjectId")
    public int id;

    @Expose
    @SerializedName("Count")
    public int count;

    /**
     * The JSON key "Price" fills this field, so whatever price is sent or received under that key
     * is the discounted one.
     */
    @Expose
    @SerializedName("Price")
    public int discountedPrice;

    public OrderItem(int id, int count, int discountedPrice) {
        this.id = id;
        this.count = count;
        this.discountedPrice = discountedPrice;
    }

    /**
     * Reads id, count and price in the same order writeToParcel writes them, and both must change
     * together.
     */
    public OrderItem(Parcel parcel) {
        id = parcel.readInt();
        count = parcel.readInt();
        discountedPrice = parcel.readInt();
    }

    public int getCount() {
        return count;
    }

    public int getDiscountedPrice() {
        return discountedPrice;
    }

    public int getId() {
        return id;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDiscountedPrice(int discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(count);
        parcel.writeInt(discountedPrice);
    }
}
