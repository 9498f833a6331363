/*
 * Holds the signed-in user's profile and session token as Gson maps them from JSON, and as a
 * Parcel carries them between screens. AddressJM-style pairing applies here: UserAccountJM(Parcel)
 * must read every field in the order and type that writeToParcel writes it, booleans travelling as
 * single bytes. mAuthenticated has no @Expose and no transient, so it is not one of the server's
 * keys yet is still parcelled with the rest. The three favourite pharmacy ids use 0 as an empty
 * slot, which hasFavouriteStore relies on.
 */
package com.peltavel.pharmacy.customer.data.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.peltavel.pharmacy.customer.data.IJsonModel;

import app.creators.profile.UserAccountCreator;

/**
 * The user's profile as Users/UserInformation and the login verification return it. SPrefs keeps
 * the whole object, the local authenticated flag included, in the account file.
 */
public class UserAccountJM implements IJsonModel, Parcelable {

    /**
     * Session token returned by the server; other code sends it with later requests, as the tests
     * do through getToken.
     */
    @Expose
    @SerializedName("token")
    public String mToken;

    /**
     * 1 while the token is valid.
     */
    @Expose
    @SerializedName("tokenStatus")
    public int mTokenStatus;

    /**
     * True once the profile has been completed.
     */
    @Expose
    @SerializedName("isActive")
    public boolean mIsActive;

    @Expose
    @SerializedName("name")
    public String mName;

    @Expose
    @SerializedName("lastname")
    public String mLastName;

    @Expose
    @SerializedName("email")
    public String mEmail;

    @Expose
    @SerializedName("phone")
    public String mMobile;

    /**
     * The code of the user who invited this one.
     */
    @Expose
    @SerializedName("presentorCode")
    public String mPresenterCode;

    /**
     * This user's own invite code.
     */
    @Expose
    @SerializedName("presenter")
    public String mPresenter;

    /**
     * Kept as a long; the home screen's drawer formats it as a price for display.
     */
    @Expose
    @SerializedName("credit")
    public long mCredit;

    @Expose
    @SerializedName("isSendToUserActive")
    public boolean mSendToUserActive;

    /**
     * The three favourite pharmacies; 0 is an empty slot.
     */
    @Expose
    @SerializedName("choicePharmacyFirstId")
    public int mFavouriteStoreId1;

    @Expose
    @SerializedName("choicePharmacySecondId")
    public int mFavouriteStoreId2;

    @Expose
    @SerializedName("choicePharmacyThirdId")
    public int mFavouriteStoreId3;

    /**
     * Set by the app, not by the server.
     */
    public boolean mAuthenticated;

    /**
     * No-argument constructor for Gson and for code that builds a blank account, such as a test
     * that overwrites the stored one; every field then has its Java default: null strings, 0
     * numbers, false flags.
     */
    public UserAccountJM() {
    }

    /**
     * Reads in writeToParcel's order.
     */
    public UserAccountJM(Parcel in) {
        mToken = in.readString();
        mTokenStatus = in.readInt();
        // A Parcel has no boolean read here, so each flag is one byte: any non-zero byte reads as
        // true, matching the 1 or 0 written in writeToParcel.
        mIsActive = in.readByte() != 0;
        mName = in.readString();
        mLastName = in.readString();
        mEmail = in.readString();
        mMobile = in.readString();
        mPresenterCode = in.readString();
        mPresenter = in.readString();
        mCredit = in.readLong();
        mSendToUserActive = in.readByte() != 0;
        mFavouriteStoreId1 = in.readInt();
        mFavouriteStoreId2 = in.readInt();
        mFavouriteStoreId3 = in.readInt();
        // Read last because it is written last; a new field added elsewhere must go at the same
        // spot in both methods.
        mAuthenticated = in.readByte() != 0;
    }

    public String getToken() {
        return mToken;
    }

    public int getTokenStatus() {
        return mTokenStatus;
    }

    public boolean isActive() {
        return mIsActive;
    }

    public boolean isAuthenticated() {
        return mAuthenticated;
    }

    public void setAuthenticated(boolean authenticated) {
        mAuthenticated = authenticated;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getLastName() {
        return mLastName;
    }

    public void setLastName(String lastName) {
        mLastName = lastName;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getMobile() {
        return mMobile;
    }

    public String getPresenterCode() {
        return mPresenterCode;
    }

    public void setPresenterCode(String presenterCode) {
        mPresenterCode = presenterCode;
    }

    public String getPresenter() {
        return mPresenter;
    }

    public long getCredit() {
        return mCredit;
    }

    public boolean isSendToUserActive() {
        return mSendToUserActive;
    }

    public int getFavouriteStoreId1() {
        return mFavouriteStoreId1;
    }

    public int getFavouriteStoreId2() {
        return mFavouriteStoreId2;
    }

    public int getFavouriteStoreId3() {
        return mFavouriteStoreId3;
    }

    public boolean hasFavouriteStore() {
        // True when at least one slot is non-zero. Example: ids 0, 7, 0 give true; 0, 0, 0 give
        // false, which is the case of no favourites at all.
        return mFavouriteStoreId1 != 0 || mFavouriteStoreId2 != 0 || mFavouriteStoreId3 != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep in step with UserAccountJM(Parcel).
        dest.writeString(mToken);
        dest.writeInt(mTokenStatus);
        // Writes 1 for true and 0 for false, the byte that the constructor turns back into a
        // boolean with "!= 0".
        dest.writeByte(mIsActive ? (byte) 1 : (byte) 0);
        dest.writeString(mName);
        dest.writeString(mLastName);
        dest.writeString(mEmail);
        dest.writeString(mMobile);
        dest.writeString(mPresenterCode);
        dest.writeString(mPresenter);
        dest.writeLong(mCredit);
        dest.writeByte(mSendToUserActive ? (byte) 1 : (byte) 0);
        dest.writeInt(mFavouriteStoreId1);
        dest.writeInt(mFavouriteStoreId2);
        dest.writeInt(mFavouriteStoreId3);
        // Unlike AddressJM's selection flag, this app-set flag travels in the Parcel, so a screen
        // that receives the account keeps the authenticated state.
        dest.writeByte(mAuthenticated ? (byte) 1 : (byte) 0);
    }

    /**
     * Android finds this field by name when it unparcels a UserAccountJM, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<UserAccountJM> CREATOR = new UserAccountCreator();
}
