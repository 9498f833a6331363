/*
 * Holds the server's reply to an order request: a numeric status, a message and an optional nested
 * OrderResponseData. Gson fills these from the "status", "message" and "data" keys. The object can
 * also be passed between Android components as a Parcelable, and CREATOR is an
 * OrderResponseCreator instance. The Parcel constructor and writeToParcel must move the three
 * fields in the same order, and the nested data travels through its own Parcelable code.
 */
package com.peltavel.pharmacy.customer.data.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.peltavel.pharmacy.customer.data.IJsonModel;

import app.creators.order.OrderResponseCreator;

public class OrderResponse implements IJsonModel, Parcelable {

	public static final Creator<OrderResponse> CREATOR = new OrderResponseCreator();

	/**
	 * Named values that mStatus is compared against.
	 */
	public static final int STATUS_ERROR_DISTANCE_NOT_SUPPORTED = 2;
	public static final int STATUS_ADDRESS_REGISTERED = 2;
	public static final int STATUS_RESULT_BUY = 1;
	public static final int STATUS_RESULT_INQUIRY = 3;
	public static final int STATUS_RESULT_RATE = 7;
	public static final int STATUS_ERROR_INCORRECT_PAY_METHOD = 8;
	public static final int STATUS_ERROR_DISCOUNT_THIS_CODE_IS_NOT_BELONG_TO_YOU = 9;
	public static final int STATUS_ERROR_INSUFFICIENT_BALLANCE = 10;
	public static final int STATUS_ERROR_DISCOUNT_INCORRECT_CODE = 4;
	public static final int STATUS_ERROR_DISCOUNT_PRICE_MUST_BE_HIGHER = 5;
	public static final int STATUS_ERROR_DISCOUNT_INCORRECT_CODE_TYPE = 15;
	public static final int STATUS_ERROR_PRODUCT_UNAVAILABLE = 16;
	public static final int STATUS_ERROR_PRICE_HAS_CHANGED = 17;
	public static final int STATUS_SEND_METHOD_ADDED = 22;


	@SerializedName("status")
	@Expose
	public int mStatus;

	@SerializedName("message")
	@Expose
	public String mMessage;

	@SerializedName("data")
	@Expose
	public OrderResponseData mOrderResponseData;

	public OrderResponse() {
	}

	/**
	 * Reads status, message and data in exactly the order writeToParcel writes them; changing one
	 * side without the other misaligns every later read.
	 */
	public OrderResponse(Parcel in) {
		mStatus = in.readInt();
		mMessage = in.readString();
		// The class loader of OrderResponseData is needed to build the nested object. If
		// writeParcelable was given null, this reads back null.
		mOrderResponseData = in.readParcelable(OrderResponseData.class.getClassLoader());
	}

	public String getMessage() {
		return mMessage;
	}

	public OrderResponseData getOrderResponseData() {
		return mOrderResponseData;
	}

	public int getStatus() {
		return mStatus;
	}

	public void setMessage(String message) {
		mMessage = message;
	}

	public void setOrderResponseData(OrderResponseData data) {
		mOrderResponseData = data;
	}

	public void setStatus(int status) {
		mStatus = status;
	}

	public String toJson() {
		// A default Gson is built on each call. It ignores @Expose, so every non-static,
		// non-transient field is written under its @SerializedName key, and CREATOR and the
		// constants are skipped.
		return new Gson().toJson(this);
	}

	@Override
	public String toString() {
		return "OrderResponse{" +
				"mStatus=" + mStatus +
				", mMessage='" + mMessage + '\'' +
				", mOrderResponseData=" + mOrderResponseData +
				'}';
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(mStatus);
		dest.writeString(mMessage);
		dest.writeParcelable(mOrderResponseData, flags);
	}
}
