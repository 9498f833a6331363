package com.peltavel.pharmacy.customer.data.other;

import com.peltavel.pharmacy.customer.data.IJsonModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*
* check update response
* */
public class CheckForUpdateResponse implements IJsonModel {

    /*
     * @param UPDATE_STATUS_FAILED the response was failed
     * @param UPDATE_STATUS_LATEST_VERSION the user using the latest version
     * @param UPDATE_STATUS_AVAILABLE a newer version available
     * */
    public static final int UPDATE_STATUS_FAILED = 0;
    public static final int UPDATE_STATUS_LATEST_VERSION = 1;
    public static final int UPDATE_STATUS_AVAILABLE = 2;
    /**
     * A fourth state beyond the three listed above. Code reading getStatus() should handle every
     * value from 0 to 3, and anything else matches none of these constants.
     */
    public static final int UPDATE_STATUS_AVAILABLE_FORCED = 3;


    /*
     * response status
     * */
    @Expose
    @SerializedName("status")
    public int mStatus;


    /*
     * update url
     * */
    @Expose
    @SerializedName("url")
    public String mUpdateURL;


    /*
     * Setters and Getters
     * */
    public int getStatus() {
        return mStatus;
    }

    public String getUpdateURL() {
        return mUpdateURL;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public void setUpdateURL(String updateURL) {
        mUpdateURL = updateURL;
    }
}
