/*
 * Bundles a list of reviews with whether a new review may be sent and the user's earlier review,
 * if any, as mapped from JSON by Gson. It can be passed through a Parcel, with the list written as
 * typed ReviewJM entries and the flag as one byte, and toJSON turns it back into JSON text.
 */
package com.peltavel.pharmacy.customer.data.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltavel.pharmacy.customer.data.IJsonModel;

import app.creators.product.ReviewListCreator;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;

import java.util.List;

/*
* Review List
* */
public class ReviewListJM implements IJsonModel, Parcelable {


    /*
     * User reviews
     * */
    @Expose
    @SerializedName("UserReviews")
    public List<ReviewJM> mUserReviews;


    /*
     * Can user send review
     * */
    @Expose
    @SerializedName("CanSendReview")
    public boolean mCanSendReview;


    /*
     * User old review (if user have one)
     * */
    @Expose
    @SerializedName("OldReview")
    public ReviewJM mOldReview;


    /*
     * Constructor
     * */
    public ReviewListJM(List<ReviewJM> mUserReviews, boolean mCanSendReview, ReviewJM mOldReview) {
        this.mUserReviews = mUserReviews;
        this.mCanSendReview = mCanSendReview;
        this.mOldReview = mOldReview;
    }

    public ReviewListJM(Parcel in) {
        // Mirrors writeTypedList: entries are rebuilt through ReviewJM.CREATOR, and a list written
        // as null comes back as null.
        mUserReviews = in.createTypedArrayList(ReviewJM.CREATOR);
        // The boolean travels as one byte, 1 for true and 0 for false, so any nonzero byte reads
        // as true.
        mCanSendReview = in.readByte() != 0;
        mOldReview = in.readParcelable(ReviewJM.class.getClassLoader());
    }


    /*
     * Setters and getters
     * */
    public boolean canSendReview() {
        return mCanSendReview;
    }

    public ReviewJM getOldReview() {
        return mOldReview;
    }

    public List<ReviewJM> getUserReviews() {
        return mUserReviews;
    }

    public void setCanSendReview(boolean canSendReview) {
        this.mCanSendReview = canSendReview;
    }

    public void setOldReview(ReviewJM oldReview) {
        this.mOldReview = oldReview;
    }

    public void setUserReviews(List<ReviewJM> userReviews) {
        this.mUserReviews = userReviews;
    }


    /*
     * Other Methods
     * */
    public String toJSON() {
        // A fresh default Gson ignores the @Expose marks and writes every non-static,
        // non-transient field under its @SerializedName key, including the nested reviews.
        return new Gson().toJson(this);
    }


    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeTypedList(this.mUserReviews);
        out.writeByte(this.mCanSendReview ? (byte) 1 : 0);
        out.writeParcelable(this.mOldReview, i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReviewListJM> CREATOR = new ReviewListCreator();

}
