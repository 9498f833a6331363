/*
 * Gson target for the login-verification reply: a message, an integer status and the user's
 * profile as a UserAccountJM.
 */
package com.peltavel.pharmacy.customer.data.networkResponse;

import com.peltavel.pharmacy.customer.data.IJsonModel;
import com.peltavel.pharmacy.customer.data.profile.UserAccountJM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseLoginVerify implements IJsonModel{

    @Expose
    @SerializedName("message")
    public String message;

    @Expose
    @SerializedName("status")
    public int status;

    /**
     * Null when the reply has no "profile" key.
     */
    @Expose
    @SerializedName("profile")
    public UserAccountJM mUserAccountJM;

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public UserAccountJM getProfile() {
        return mUserAccountJM;
    }
}
