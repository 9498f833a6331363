/*
 * Holds one order as the server returns it: id, date and time strings, price figures, six
 * lifecycle flags, and nested address, store and medicine objects. Gson fills the fields from the
 * keys named in @SerializedName. The Parcel constructor and writeToParcel move the same fields in
 * one fixed shared order. getAbsoluteStatus collapses the flags into a single ORDER_STATUS_ code.
 * The color and string lookups switch on that code to pick a resource id, and their Context
 * overloads turn the id into a color int or text.
 */
package com.peltavel.pharmacy.customer.data.order;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.data.IJsonModel;
import com.peltavel.pharmacy.customer.data.profile.AddressJM;
import com.peltavel.pharmacy.customer.data.store.StoreJM;

import app.creators.order.OrderResponseDataCreator;

public class OrderResponseData implements IJsonModel, Parcelable {

	public static final Creator<OrderResponseData> CREATOR = new OrderResponseDataCreator();
	/**
	 * These codes are produced by getAbsoluteStatus and switched on by the color and string
	 * lookups. No JSON field holds them directly.
	 */
	public static final int ORDER_STATUS_DELETED = 1;
	public static final int ORDER_STATUS_FINISHED = 7;
	public static final int ORDER_STATUS_CANCELED = 2;
	public static final int ORDER_STATUS_SENT = 5;
	public static final int ORDER_STATUS_PAYED_WAITING_FOR_SHOP = 3;
	public static final int ORDER_STATUS_ACCEPTED = 4;
	public static final int ORDER_STATUS_NOT_PAYED = 6;
	public static final int ORDER_STATUS_WAITING_FOR_SHOP_TO_ACCEPT = 8;
	public static final int ORDER_TYPE_NEAREST_SHOPS = 1;
	public static final int ORDER_TYPE_RARE = 2;
	public static final int ORDER_TYPE_FAVORITE_SHOPS = 3;
	public static final int SEND_METHOD_IN_PLACE = 1;
	public static final int SEND_METHOD_SEND_TO_USER = 2;

	@SerializedName("id")
	@Expose
	public long mId;

	@SerializedName("date")
	@Expose
	public String mDate;
	@SerializedName("time")
	@Expose
	public String mTime;
	/**
	 * The JSON key is "pharmacyId"; the Java side calls it a store, as with "pharmacy" and
	 * mStoreJM below.
	 */
	@SerializedName("pharmacyId")
	@Expose
	public int mStoreId;
	@SerializedName("price")
	@Expose
	public int mPrice;
	@SerializedName("discount")
	@Expose
	public int mDiscount;
	@SerializedName("lastPrice")
	@Expose
	public int mLastPrice;
	/**
	 * The JSON key is "sendPrice". Unlike the int price fields, this is a long, so it is parcelled
	 * with writeLong and readLong.
	 */
	@SerializedName("sendPrice")
	@Expose
	public long mPostage;
	@SerializedName("refId")
	@Expose
	public String mReferCode;
	/**
	 * These six flags are read by getAbsoluteStatus. More than one can be true at once, and the
	 * check order there decides which one wins.
	 */
	@SerializedName("isFinish")
	@Expose
	public boolean mIsFinished;
	@SerializedName("isCancel")
	@Expose
	public boolean mIsCanceled;
	@SerializedName("isSend")
	@Expose
	public boolean mIsSent;
	@SerializedName("isPay")
	@Expose
	public boolean mIsPayed;
	@SerializedName("isAccept")
	@Expose
	public boolean mIsAccept;
	@SerializedName("isDelete")
	@Expose
	public boolean mIsDelete;
	@SerializedName("address")
	@Expose
	public AddressJM mAddress;
	@SerializedName("pharmacy")
	@Expose
	public StoreJM mStoreJM;
	@SerializedName("medicine")
	@Expose
	public MedicineJM mMedicine;

	/**
	 * The int id widens into the long mId. Arguments are assigned positionally, so callers must
	 * pass them in exactly this order.
	 */
	public OrderResponseData(int id, String date, String time, int storeId, int price, int discount, int lastPrice, long postage, String referCode, boolean isFinished, boolean isCanceled, boolean isSend, boolean isPayed, boolean isAccept, boolean isDelete, AddressJM address, StoreJM storeJM, MedicineJM medicine) {
		mId = id;
		mDate = date;
		mTime = time;
		mStoreId = storeId;
		mPrice = price;
		mDiscount = discount;
		mLastPrice = lastPrice;
		mPostage = postage;
		mReferCode = referCode;
		mIsFinished = isFinished;
		mIsCanceled = isCanceled;
		mIsSent = isSend;
		mIsPayed = isPayed;
		mIsAccept = isAccept;
		mIsDelete = isDelete;
		mAddress = address;
		mStoreJM = storeJM;
		mMedicine = medicine;
	}

	/**
	 * Reads must follow writeToParcel exactly: a long id, two strings, four ints, a long postage,
	 * a string, six flag bytes, then three nested parcelables. Any nonzero byte becomes true.
	 */
	public OrderResponseData(Parcel in) {
		mId = in.readLong();
		mDate = in.readString();
		mTime = in.readString();
		mStoreId = in.readInt();
		mPrice = in.readInt();
		mDiscount = in.readInt();
		mLastPrice = in.readInt();
		mPostage = in.readLong();
		mReferCode = in.readString();
		mIsFinished = in.readByte() != 0;
		mIsCanceled = in.readByte() != 0;
		mIsSent = in.readByte() != 0;
		mIsPayed = in.readByte() != 0;
		mIsAccept = in.readByte() != 0;
		mIsDelete = in.readByte() != 0;
		// Each nested type's own class loader is passed so that its object can be built.
		mAddress = in.readParcelable(AddressJM.class.getClassLoader());
		mStoreJM = in.readParcelable(StoreJM.class.getClassLoader());
		mMedicine = in.readParcelable(MedicineJM.class.getClassLoader());
	}

	public OrderResponseData() {
	}

	// Derives a single status from the flags; earlier checks take precedence.
	public int getAbsoluteStatus() {
		// For example, an order with both isPay and isAccept true yields
		// ORDER_STATUS_PAYED_WAITING_FOR_SHOP (3), because mIsPayed is checked before mIsAccept.
		// With every flag false, the result is ORDER_STATUS_WAITING_FOR_SHOP_TO_ACCEPT (8).
		if (mIsDelete) return ORDER_STATUS_DELETED;
		if (mIsFinished) return ORDER_STATUS_FINISHED;
		if (mIsCanceled) return ORDER_STATUS_CANCELED;
		if (mIsSent) return ORDER_STATUS_SENT;
		if (mIsPayed) return ORDER_STATUS_PAYED_WAITING_FOR_SHOP;
		if (mIsAccept) return ORDER_STATUS_ACCEPTED;
		return ORDER_STATUS_WAITING_FOR_SHOP_TO_ACCEPT;
	}

	/**
	 * Turns the resource id from the no-argument overload into a color int through the context's
	 * Resources.
	 */
	public int getAbsoluteStatusColor(Context context) {
		return context.getResources().getColor(getAbsoluteStatusColor());
	}

	public int getAbsoluteStatusColor() {
		// Canceled, deleted and not-paid get colorRedTransparent; paid gets
		// colorOrangeTransparent; sent, accepted and finished get colorGreenTransparent. The
		// waiting-for-acceptance code (8) has no case of its own, so it falls through to the
		// default colorTextBlackBody.
		switch (getAbsoluteStatus()) {
			case ORDER_STATUS_CANCELED:
			case ORDER_STATUS_DELETED:
				return R.color.colorRedTransparent;
			case ORDER_STATUS_PAYED_WAITING_FOR_SHOP:
				return R.color.colorOrangeTransparent;
			case ORDER_STATUS_SENT:
			case ORDER_STATUS_ACCEPTED:
				return R.color.colorGreenTransparent;
			case ORDER_STATUS_NOT_PAYED:
				return R.color.colorRedTransparent;
			case ORDER_STATUS_FINISHED:
				return R.color.colorGreenTransparent;
			default:
				return R.color.colorTextBlackBody;
		}
	}

	/**
	 * Resolves the string resource id from the no-argument overload into text through the context.
	 */
	public String getAbsoluteStatusString(Context context) {
		return context.getString(getAbsoluteStatusString());
	}

	public int getAbsoluteStatusString() {
		// Each code that getAbsoluteStatus can return has its own case here. The
		// order_status_unknown default covers only values outside those cases.
		switch (getAbsoluteStatus()) {
			case ORDER_STATUS_CANCELED:
				return R.string.order_status_canceled;
			case ORDER_STATUS_SENT:
				return R.string.order_status_sent;
			case ORDER_STATUS_PAYED_WAITING_FOR_SHOP:
				return R.string.order_status_waiting_for_shop;
			case ORDER_STATUS_ACCEPTED:
				return R.string.order_status_accepted;
			case ORDER_STATUS_NOT_PAYED:
				return R.string.order_status_waiting_for_pay;
			case ORDER_STATUS_DELETED:
				return R.string.order_status_deleted;
			case ORDER_STATUS_FINISHED:
				return R.string.order_status_finished;
			case ORDER_STATUS_WAITING_FOR_SHOP_TO_ACCEPT:
				return R.string.order_status_waiting_for_shop_to_accept;
			default:
				return R.string.order_status_unknown;
		}
	}

	public AddressJM getAddress() {
		return mAddress;
	}

	public String getDate() {
		return mDate;
	}

	public int getDiscount() {
		return mDiscount;
	}

	public long getId() {
		return mId;
	}

	public int getLastPrice() {
		return mLastPrice;
	}

	public MedicineJM getMedicine() {
		return mMedicine;
	}

	public long getPostage() {
		return mPostage;
	}

	public int getPrice() {
		return mPrice;
	}

	public String getReferCode() {
		return mReferCode;
	}

	public int getStoreId() {
		return mStoreId;
	}

	public StoreJM getStoreJM() {
		return mStoreJM;
	}

	public String getTime() {
		return mTime;
	}

	public boolean isAccept() {
		return mIsAccept;
	}

	public boolean isCanceled() {
		return mIsCanceled;
	}

	public boolean isDelete() {
		return mIsDelete;
	}

	public boolean isFinished() {
		return mIsFinished;
	}

	public boolean isPayed() {
		return mIsPayed;
	}

	public boolean isSent() {
		return mIsSent;
	}

	public void setAccept(boolean accept) {
		mIsAccept = accept;
	}

	public void setAddress(AddressJM address) {
		mAddress = address;
	}

	public void setCanceled(boolean canceled) {
		mIsCanceled = canceled;
	}

	public void setDate(String date) {
		mDate = date;
	}

	public void setDiscount(int discount) {
		mDiscount = discount;
	}

	public void setFinished(boolean finished) {
		mIsFinished = finished;
	}

	public void setId(int id) {
		mId = id;
	}

	public void setLastPrice(int lastPrice) {
		mLastPrice = lastPrice;
	}

	public void setMedicine(MedicineJM medicine) {
		mMedicine = medicine;
	}

	public void setPayed(boolean payed) {
		mIsPayed = payed;
	}

	public void setPostage(long postage) {
		mPostage = postage;
	}

	public void setPrice(int price) {
		mPrice = price;
	}

	public void setReferCode(String referCode) {
		mReferCode = referCode;
	}

	public void setSent(boolean sent) {
		mIsSent = sent;
	}

	public void setStoreId(int storeId) {
		mStoreId = storeId;
	}

	public void setStoreJM(StoreJM storeJM) {
		mStoreJM = storeJM;
	}

	public void setTime(String time) {
		mTime = time;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Field order here is the wire format read back by the Parcel constructor, so adding,
		// removing or reordering a field needs the same change there.
		dest.writeLong(mId);
		dest.writeString(mDate);
		dest.writeString(mTime);
		dest.writeInt(mStoreId);
		dest.writeInt(mPrice);
		dest.writeInt(mDiscount);
		dest.writeInt(mLastPrice);
		dest.writeLong(mPostage);
		dest.writeString(mReferCode);
		// Each flag is written as one byte, 1 for true and 0 for false, which matches the
		// readByte() != 0 checks on the reading side.
		dest.writeByte((byte) (mIsFinished ? 1 : 0));
		dest.writeByte((byte) (mIsCanceled ? 1 : 0));
		dest.writeByte((byte) (mIsSent ? 1 : 0));
		dest.writeByte((byte) (mIsPayed ? 1 : 0));
		dest.writeByte((byte) (mIsAccept ? 1 : 0));
		dest.writeByte((byte) (mIsDelete ? 1 : 0));
		// writeParcelable records each nested object's class and then its own fields, passing the
		// flags on; a null reference is written as a null marker.
		dest.writeParcelable(mAddress, flags);
		dest.writeParcelable(mStoreJM, flags);
		dest.writeParcelable(mMedicine, flags);
	}
}
