/*
 * Gson-mapped server reply carrying only a message and an integer status; both fields carry
 * @Expose, so a Gson built to require @Expose still reads and writes both keys.
 */
package com.peltavel.pharmacy.customer.data.networkResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.peltavel.pharmacy.customer.data.IJsonModel;

/**
 * Plain server reply: a status code and a message.
 */
public class ResponseGeneric implements IJsonModel {

    @Expose
    @SerializedName("message")
    public String message;

    @Expose
    @SerializedName("status")
    public int status;

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
