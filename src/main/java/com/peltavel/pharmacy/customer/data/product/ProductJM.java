/*
 * Models a product received from JSON through Gson, with price, stock, rating, images and a nested
 * BrandJM, plus a quantity changed locally through increaseQuantity, decreaseQuantity and clear.
 * getTotalPrice multiplies that quantity by the current price. The model crosses Android
 * components as a Parcelable whose constructor mirrors writeToParcel field by field, including the
 * nested brand. copy overwrites every field from another instance so an existing object can be
 * refreshed in place, and the static constants give sort codes and two sentinel values.
 */
package com.peltavel.pharmacy.customer.data.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltavel.pharmacy.customer.data.IJsonModel;

import app.creators.product.ProductCreator;
import app.network.NetworkBase;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*
* Customer product json model
* */
public class ProductJM implements IJsonModel, Parcelable {

    /*
     * @param SORT_BY_DEFAULT a default product sorting
     * @param SORT_BY_NEWEST sort products by newest type
     * @param SORT_BY_OLDEST sort products by oldest type
     * @param SORT_BY_CHEAPEST sort products by cheapest type
     * @param SORT_BY_EXSPENSIVE sort products by exspensive type
     * @param SORT_BY_TOP_SELLING sort products by top selling type
     * @param SORT_BY_TOP_VIEW sort products by top/most viewd type
     * @param SORT_BY_TOP_DISCOUNT sort products by top discounted type
     * @param MAX_COUNT represents max count
     * @param LIST_LAST_OBJECT_NULL represents last object null value
     * */
    public static final int SORT_BY_DEFAULT = 0;
    /**
     * Each sort code is one more than the previous, so the codes run 0 to 7 without gaps; for
     * example SORT_BY_CHEAPEST is 3 and SORT_BY_TOP_DISCOUNT is 7.
     */
    public static final int SORT_BY_NEWEST = SORT_BY_DEFAULT + 1;
    public static final int SORT_BY_OLDEST = SORT_BY_NEWEST + 1;
    public static final int SORT_BY_CHEAPEST = SORT_BY_OLDEST + 1;
    public static final int SORT_BY_EXSPENSIVE = SORT_BY_CHEAPEST + 1;
    public static final int SORT_BY_TOP_SELLING = SORT_BY_EXSPENSIVE + 1;
    public static final int SORT_BY_TOP_VIEW = SORT_BY_TOP_SELLING + 1;
    public static final int SORT_BY_TOP_DISCOUNT = SORT_BY_TOP_VIEW + 1;
    public static final int MAX_COUNT = Integer.MAX_VALUE;
    public static final int LIST_LAST_OBJECT_NULL = -1;


    /*
     * Product attributes
     * */
    @Expose
    @SerializedName("Id")
    public int mId;

    @Expose
    @SerializedName("Name")
    public String mName;

    @Expose
    @SerializedName("Comment")
    public String mDescription;

    /**
     * mPrice is the price charged, read from the JSON key DiscountedPrice, while mOldPrice below
     * comes from the key Price; hasDiscount and getTotalPrice rely on this pairing.
     */
    @Expose
    @SerializedName("DiscountedPrice")
    public int mPrice;

    @Expose
    @SerializedName("Price")
    public int mOldPrice;

    @Expose
    @SerializedName("Star")
    public float mRating;

    @Expose
    @SerializedName("CountComment")
    public int mReviewCount;

    @Expose
    @SerializedName("IconImage")
    public String mImgIcon;

    @Expose
    @SerializedName("Image")
    public String mImgLarge;

    @Expose
    @SerializedName("Quantity")
    public int mQuantity;

    /**
     * Stock on hand from the server, used by isAvailable; it is separate from mQuantity, which the
     * local quantity methods change.
     */
    @Expose
    @SerializedName("InventoryCount")
    public int mStoreQuantity;

    @Expose
    @SerializedName("SmallSizeImage")
    public String mImgSmall;

    @Expose
    @SerializedName("Brand")
    public BrandJM mBrand;


    /*
     * Constructor
     * */
    public ProductJM() {}

    /**
     * Reads the thirteen fields in the same order and types writeToParcel writes them; the brand
     * is read last with BrandJM's class loader, and a new field must be added at the same position
     * on both sides.
     */
    public ProductJM(Parcel in) {
        mId = in.readInt();
        mName = in.readString();
        mDescription = in.readString();
        mPrice = in.readInt();
        mOldPrice = in.readInt();
        mRating = in.readFloat();
        mReviewCount = in.readInt();
        mImgIcon = in.readString();
        mImgLarge = in.readString();
        mQuantity = in.readInt();
        mStoreQuantity = in.readInt();
        mImgSmall = in.readString();
        mBrand = in.readParcelable(BrandJM.class.getClassLoader());
    }


    /*
     * Setters and Getters
     * */
    public BrandJM getBrand() {
        return mBrand;
    }

    public String getDescription() {
        return mDescription;
    }

    public int getId() {
        return mId;
    }

    public String getImgIcon() {
        return getImgLarge();
    }

    /**
     * Prefixes the stored image name with NetworkBase.serverUrl and "img/" on every call; the
     * field stays a bare name.
     */
    public String getImgLarge() {
        return NetworkBase.serverUrl + "img/" + mImgLarge;
    }

    public String getImgSmall() {
        return getImgLarge();
    }

    public String getName() {
        return mName;
    }

    public int getOldPrice() {
        return mOldPrice;
    }

    public int getPrice() {
        return mPrice;
    }

    public int getQuantity() {
        return mQuantity;
    }

    public float getRating() {
        return mRating;
    }

    public int getReviewCount() {
        return mReviewCount;
    }

    public int getStoreQuantity() {
        return mStoreQuantity;
    }

    public void setBrand(BrandJM brand) {
        this.mBrand = brand;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public void setImgIcon(String imgIcon) {
        this.mImgIcon = imgIcon;
    }

    public void setImgLarge(String imgLarge) {
        this.mImgLarge = imgLarge;
    }

    public void setImgSmall(String imgSmall) {
        this.mImgSmall = imgSmall;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setOldPrice(int oldPrice) {
        this.mOldPrice = oldPrice;
    }

    public void setPrice(int price) {
        this.mPrice = price;
    }

    public void setQuantity(int quantity) {
        this.mQuantity = quantity;
    }


    /*
     * Other methods
     * */

    public int getTotalPrice() {
        // Multiplies as int, so price 1500 and quantity 3 give 4500, and a product beyond
        // Integer.MAX_VALUE wraps around.
        return mPrice * mQuantity;
    }

    /**
     * Pre-increment returns the new count, e.g. 2 becomes 3 and 3 is returned; no check against
     * mStoreQuantity is made here.
     */
    public int increaseQuantity() {
        return ++mQuantity;
    }

    /**
     * Lowers the count only while it is above zero, so 1 returns 0 and a further call on 0 returns
     * 0 unchanged.
     */
    public int decreaseQuantity() {
        if (mQuantity > 0)
            return --mQuantity;
        return mQuantity;
    }

    public void clear() {
        mQuantity = 0;
    }

    /**
     * Overwrites every field of this instance from the given one; the BrandJM reference is shared
     * rather than duplicated, so later changes to that brand show through both products. A null
     * argument throws NullPointerException.
     */
    public void copy(ProductJM productJM) {
        mId = productJM.mId;
        mName = productJM.mName;
        mDescription = productJM.mDescription;
        mPrice = productJM.mPrice;
        mOldPrice = productJM.mOldPrice;
        mImgIcon = productJM.mImgIcon;
        mImgLarge = productJM.mImgLarge;
        mQuantity = productJM.mQuantity;
        mStoreQuantity = productJM.mStoreQuantity;
        mRating = productJM.mRating;
        mImgSmall = productJM.mImgSmall;
        mBrand = productJM.mBrand;
        mReviewCount = productJM.mReviewCount;
    }

    /**
     * Available means at least one unit in stock; zero or a negative count reads as unavailable.
     */
    public boolean isAvailable() {
        return mStoreQuantity > 0;
    }

    /**
     * True only when the Price key exceeds DiscountedPrice, e.g. 100 and 80 give true, while equal
     * values give false.
     */
    public boolean hasDiscount() {
        return mOldPrice > mPrice;
    }

    @Override
    public String toString() {
        String brandJMStr = mBrand != null ? mBrand.toString() : "null";
        return "ProductJM{" +
                "mId=" + mId +
                ", mName='" + mName + '\'' +
                ", mDescription='" + mDescription + '\'' +
                ", mPrice=" + mPrice +
                ", mOldPrice=" + mOldPrice +
                ", mRating=" + mRating +
                ", mReviewCount=" + mReviewCount +
                ", mImgLarge='" + mImgLarge + '\'' +
                ", mQuantity=" + mQuantity +
                ", mStoreQuantity=" + mStoreQuantity +
                ", mBrand=" + brandJMStr +
                '}';
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeInt(mId);
        out.writeString(mName);
        out.writeString(mDescription);
        out.writeInt(mPrice);
        out.writeInt(mOldPrice);
        out.writeFloat(mRating);
        out.writeInt(mReviewCount);
        out.writeString(mImgIcon);
        out.writeString(mImgLarge);
        out.writeInt(mQuantity);
        out.writeInt(mStoreQuantity);
        out.writeString(mImgSmall);
        out.writeParcelable(mBrand, i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProductJM> CREATOR = new ProductCreator();

}
