/*
 * Holds one category read by Gson from the JSON keys Id, Name, Image and ParentId, and every one
 * of these fields is marked @Expose. getImageUrl turns the stored image name into a full address
 * under the server's img folder. The other accessors simply read and write the fields, and
 * toString prints all four of them for debugging.
 */
package com.peltavel.pharmacy.customer.data.Category;

import com.peltavel.pharmacy.customer.data.IJsonModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.network.NetworkBase;

public class Category implements IJsonModel {

    @Expose
    @SerializedName("Id")
    public int mId;
    @Expose
    @SerializedName("Name")
    public String name;
    @Expose
    @SerializedName("Image")
    public String mImage;
    /**
     * Id of the parent category, as sent by the server.
     */
    @Expose
    @SerializedName("ParentId")
    public int mParentId;

    public int getId() {
        return mId;
    }

    /**
     * For example, if mImage is "a.png", this returns serverUrl + "img/a.png"; if mImage is null,
     * the string ends in "img/null".
     */
    public String getImageUrl() {
        return NetworkBase.serverUrl + "img/" + mImage;
    }

    public String getName() {
        return name;
    }


    public int getParentId() {
        return mParentId;
    }

    public void setId(int mId) {
        this.mId = mId;
    }

    public void setImage(String mImage) {
        this.mImage = mImage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(int mParentId) {
        this.mParentId = mParentId;
    }

    @Override
    public String toString() {
        return "Category{" +
                "mId=" + mId +
                ", name='" + name + '\'' +
                ", mImage='" + mImage + '\'' +
                ", mParentId=" + mParentId +
                '}';
    }
}
