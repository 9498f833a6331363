/*
 * Holds one past order from the server: times, prices, the pharmacy, the medicine, the delivery
 * address, and six boolean flags for its lifecycle. getAbsoluteStatus folds the flags into one
 * status code by a fixed priority. The color and string methods map that code to resource ids, and
 * their Context overloads resolve the ids to a color value or text for display. The object moves
 * between components as a Parcelable, and its field order is shared by the Parcel constructor and
 * writeToParcel.
 */
package com.peltavel.pharmacy.customer.data.order;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.data.profile.AddressJM;
import com.peltavel.pharmacy.customer.data.store.StoreJM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import app.creators.order.OrderHistoryCreator;

public class OrderHistoryJM implements Parcelable{



    public static final Creator<OrderHistoryJM> CREATOR = new OrderHistoryCreator();

    @Expose
    @SerializedName("id")
    public long mId;

    @Expose
    @SerializedName("time")
    public String mTime;

    @Expose
    @SerializedName("date")
    public String mDate;

    /**
     * The JSON key is matched exactly as written, so it must stay spelled the same as in the
     * server's reply.
     */
    @Expose
    @SerializedName("pahrmacyId")
    public int mPharmacy;

    @Expose
    @SerializedName("price")
    public int mPrice;

    /**
     * This is the one price field that is a long. The Parcel methods use readLong and writeLong
     * for it, and changing its type means changing both.
     */
    @Expose
    @SerializedName("sendPrice")
    public long mPostage; // هزینه پست

    @Expose
    @SerializedName("refID")
    public String mRefId;

    @Expose
    @SerializedName("discount")
    public int mDiscount;

    @Expose
    @SerializedName("lastPrice")
    public int mLastPrice;

    @Expose
    @SerializedName("sendMethod")
    public int mSendMethod;

    @Expose
    @SerializedName("isPay")
    public boolean mIsPayed;

    @Expose
    @SerializedName("isFinish")
    public boolean mIsFinished;

    @Expose
    @SerializedName("isCancel")
    public boolean mIsCanceled;

    @Expose
    @SerializedName("isSend")
    public boolean mIsSent;

    @Expose
    @SerializedName("isAccept")
    public boolean mIsAccept;

    @Expose
    @SerializedName("isDelete")
    public boolean mIsDelete;

    @Expose
    @SerializedName("pharmacy")
    public StoreJM mStore;

    @Expose
    @SerializedName("medicine")
    public MedicineJM mMedicine;

    @Expose
    @SerializedName("address")
    public AddressJM mAddress;


    /**
     * Reads fields in exactly the order writeToParcel writes them. The six flags come as single
     * bytes in the order paid, finished, canceled, sent, accepted, deleted. The nested store,
     * medicine and address are rebuilt with their own class loaders.
     */
    public OrderHistoryJM(Parcel parcel) {
        mId = parcel.readLong();
        mTime = parcel.readString();
        mDate = parcel.readString();
        mPharmacy = parcel.readInt();
        mPrice = parcel.readInt();
        mPostage = parcel.readLong();
        mRefId = parcel.readString();
        mDiscount = parcel.readInt();
        mLastPrice = parcel.readInt();
        mSendMethod = parcel.readInt();
        mIsPayed = parcel.readByte() != 0;
        mIsFinished = parcel.readByte() != 0;
        mIsCanceled = parcel.readByte() != 0;
        mIsSent = parcel.readByte() != 0;
        mIsAccept = parcel.readByte() != 0;
        mIsDelete = parcel.readByte() != 0;
        mStore = parcel.readParcelable(StoreJM.class.getClassLoader());
        mMedicine = parcel.readParcelable(MedicineJM.class.getClassLoader());
        mAddress = parcel.readParcelable(AddressJM.class.getClassLoader());
    }

    /**
     * Creates an order with every field at its default (zeros, false, null), for example when Gson
     * builds one from JSON.
     */
    public OrderHistoryJM() {
    }

    /**
     * The checks run in priority order, so the first true flag wins. With mIsPayed and mIsSent
     * both true the result is 5, because sent is checked before paid. With mIsFinished and
     * mIsCanceled both true it is 7. With every flag false it is 8. The possible results are 1, 2,
     * 3, 4, 5, 7 and 8.
     */
    public int getAbsoluteStatus() {
        if(mIsDelete)
            return 1; // پاک شده
        if(mIsFinished)
            return 7;
        if(mIsCanceled)
            return 2; // کنسل
        if(mIsSent)
            return 5; // فرستاده شده
        if(mIsPayed)
            return 3; // در انتظار ارسال از سمت فروشگاه
        if(mIsAccept)
            return 4; // پذیرفته شده توسط فروشگاه
        return 8; // در انتظار پذیرش توسط فروشگاه
    }

    public int getAbsoluteStatusColor(Context context){
        // Turns the color resource id from the no-argument overload into an actual color value
        // through the given context's resources.
        return context.getResources().getColor(getAbsoluteStatusColor());
    }

    /**
     * Returns a color resource id, not a color value. For example, a sent order (5) or a finished
     * one (7) maps to the green id, and a deleted (1) or canceled (2) one maps to the red id.
     * Codes not listed fall back to colorTextBlackBody.
     */
    public int getAbsoluteStatusColor() {
        switch (getAbsoluteStatus()) {
            case 3:
                return R.color.colorOrangeTransparent;
            case 4:
            case 5:
                return R.color.colorGreenTransparent;
            case 1:
            case 2:
            case 6:
                return R.color.colorRedTransparent;
            case 7:
                return R.color.colorGreenTransparent;
            case 8:
                return R.color.colorOrangeTransparent;
        }
        return R.color.colorTextBlackBody;
    }

    public String getAbsoluteStatusString(Context context){
        // Resolves the string resource id below into text in the given context's locale.
        return context.getString(getAbsoluteStatusString());
    }

    /**
     * Returns a string resource id for the status code. Each code from 1 to 8 has its own string,
     * and any other value maps to order_status_unknown.
     */
    public int getAbsoluteStatusString() {
        switch (getAbsoluteStatus()) {
            case 1:
                return R.string.order_status_deleted;
            case 2:
                return R.string.order_status_canceled;
            case 3:
                return R.string.order_status_waiting_for_shop;
            case 4:
                return R.string.order_status_accepted;
            case 5:
                return R.string.order_status_sent;
            case 6:
                return R.string.order_status_waiting_for_pay;
            case 7:
                return R.string.order_status_finished;
            case 8:
                return R.string.order_status_waiting_for_shop_to_accept;
        }
        return R.string.order_status_unknown;
    }

    public long getId() {
        return mId;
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

    public MedicineJM getMedicine() {
        return mMedicine;
    }

    public String getDate() {
        return mDate;
    }

    public String getTime() {
        return mTime;
    }

    public StoreJM getStore() {
        return mStore;
    }

    public int getPharmacy() {
        return mPharmacy;
    }

    public String getRefId() {
        return mRefId;
    }

    public AddressJM getAddress() {
        return mAddress;
    }

    public int getDiscount() {
        return mDiscount;
    }

    public int getLastPrice() {
        return mLastPrice;
    }

    public long getPostage() {
        return mPostage;
    }

    public int getPrice() {
        return mPrice;
    }

    public int getSendMethod() {
        return mSendMethod;
    }

    public void setDiscount(int mDiscount) {
        this.mDiscount = mDiscount;
    }

    public void setLastPrice(int mLastPrice) {
        this.mLastPrice = mLastPrice;
    }

    public void setPostage(long mPostage) {
        this.mPostage = mPostage;
    }

    public void setPrice(int mPrice) {
        this.mPrice = mPrice;
    }

    public void setSendMethod(int mSendMethod) {
        this.mSendMethod = mSendMethod;
    }

    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here defines the Parcel layout that the Parcel constructor reads back.
     * Booleans go as bytes of 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(mId);
        parcel.writeString(mTime);
        parcel.writeString(mDate);
        parcel.writeInt(mPharmacy);
        parcel.writeInt(mPrice);
        parcel.writeLong(mPostage);
        parcel.writeString(mRefId);
        parcel.writeInt(mDiscount);
        parcel.writeInt(mLastPrice);
        parcel.writeInt(mSendMethod);
        parcel.writeByte((byte) (mIsPayed ? 1 : 0));
        parcel.writeByte((byte) (mIsFinished ? 1 : 0));
        parcel.writeByte((byte) (mIsCanceled ? 1 : 0));
        parcel.writeByte((byte) (mIsSent ? 1 : 0));
        parcel.writeByte((byte) (mIsAccept ? 1 : 0));
        parcel.writeByte((byte) (mIsDelete ? 1 : 0));
        parcel.writeParcelable(mStore , i);
        parcel.writeParcelable(mMedicine , i);
        parcel.writeParcelable(mAddress , i);
    }
}
