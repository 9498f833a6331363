/*
 * Holds one product review as mapped from JSON by Gson: reviewer, title, text, star rating, a
 * recommendation flag, and date and time kept as plain strings. It travels between Android
 * components as a Parcelable, with the Parcel constructor reading the eight fields in the order
 * writeToParcel writes them, and ReviewListJM nests it both in a list and as a single earlier
 * review.
 */
package com.peltavel.pharmacy.customer.data.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltavel.pharmacy.customer.data.IJsonModel;

import app.creators.product.ReviewCreator;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*
* product review model
* */
public class ReviewJM implements IJsonModel, Parcelable {

    /*
     * @param REVIEW_NATURAL a natural review state
     * @param REVIEW_NOT_RECOMMENDED a not recommended review state
     * @param REVIEW_RECOMMENDED a recommended review state
     * */
    public static final int REVIEW_NATURAL = 0;
    /**
     * The recommendation flag stored in mIsRecommendToBuy is three-valued: -1 for not recommended,
     * 0 for REVIEW_NATURAL and 1 for recommended.
     */
    public static final int REVIEW_NOT_RECOMMENDED = -1;
    public static final int REVIEW_RECOMMENDED = 1;


    /*
     * Review id
     * */
    @Expose
    @SerializedName("Id")
    public int mId;


    /*
     * Reviewer Name
     * */
    @Expose
    @SerializedName("UserName")
    public String mName;


    /*
     * Review title
     * */
    @Expose
    @SerializedName("Title")
    public String mTitle;

    /*
     * Review description
     * */
    @Expose
    @SerializedName("Comment")
    public String mDescription;


    /*
     * Review rating
     * */
    @Expose
    @SerializedName("Star")
    public int mRating;


    /*
     * Is product recommended
     * @see REVIEW_NATURAL
     * @see REVIEW_NOT_RECOMMENDED
     * @see REVIEW_RECOMMENDED
     * */
    @Expose
    @SerializedName("IsRecommended")
    public int mIsRecommendToBuy;


    /*
     * Review time
     * */
    @Expose
    @SerializedName("Time")
    public String mTime;


    /*
     * Review date
     * */
    @Expose
    @SerializedName("Date")
    public String mDate;


    /*
    * @param in parcel
     * */
    public ReviewJM(Parcel in) {
        // Reads int, three strings, two ints, two strings; any reordering here or in writeToParcel
        // misassigns every later field.
        mId = in.readInt();
        mName = in.readString();
        mTitle = in.readString();
        mDescription = in.readString();
        mRating = in.readInt();
        mIsRecommendToBuy = in.readInt();
        mTime = in.readString();
        mDate = in.readString();
    }


    /*
     * Constructor
     * */
    public ReviewJM(int mId, String mName, String mTitle, String mDescription, int mRating, int mIsRecommendToBuy, String mTime, String mDate) {
        // Parameters follow the Parcel order, so a call lists id, reviewer, title, comment, stars,
        // recommendation flag, time and date.
        this.mId = mId;
        this.mName = mName;
        this.mTitle = mTitle;
        this.mDescription = mDescription;
        this.mRating = mRating;
        this.mIsRecommendToBuy = mIsRecommendToBuy;
        this.mTime = mTime;
        this.mDate = mDate;
    }


    /*
     * Setters and getters
     * */
    public String getDate() {
        return mDate;
    }

    public String getDescription() {
        return mDescription;
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    /**
     * Stars are an int here, while ProductJM keeps its aggregate rating as a float.
     */
    public int getRating() {
        return mRating;
    }

    public String getTime() {
        return mTime;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Returns the raw -1, 0 or 1 code rather than a boolean, so compare it with the REVIEW_
     * constants to decide.
     */
    public int isRecommendToBuy() {
        return mIsRecommendToBuy;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public void setId(int id) {
        this.mId = id;
    }

    /**
     * Accepts any int; nothing limits it to the three REVIEW_ codes.
     */
    public void setIsRecommendToBuy(int isRecommendToBuy) {
        this.mIsRecommendToBuy = isRecommendToBuy;
    }

    public void setName(String name) {
        this.mName = name;
    }

    /**
     * Any int is stored as given; no range is enforced.
     */
    public void setRating(int rating) {
        this.mRating = rating;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }


    /*
     * Other methods
     * */
    @Override
    public String toString() {
        return "ReviewJM{" +
                "mId=" + mId +
                ", mName='" + mName + '\'' +
                ", mTitle='" + mTitle + '\'' +
                ", mDescription='" + mDescription + '\'' +
                ", mRating=" + mRating +
                ", mIsRecommendToBuy=" + mIsRecommendToBuy +
                ", mTime='" + mTime + '\'' +
                ", mDate='" + mDate + '\'' +
                '}';
    }


    /**
     * Time and date are written as strings after the two ints, so they are restored exactly as
     * given with no parsing.
     */
    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeInt(mId);
        out.writeString(mName);
        out.writeString(mTitle);
        out.writeString(mDescription);
        out.writeInt(mRating);
        out.writeInt(mIsRecommendToBuy);
        out.writeString(mTime);
        out.writeString(mDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReviewJM> CREATOR = new ReviewCreator();

}
