package com.peltavel.pharmacy.customer.data.networkResponse;

import com.peltavel.pharmacy.customer.data.IJsonModel;
import com.peltavel.pharmacy.customer.data.profile.UserAccountJM;

import e.f.d.a.a_2;
import e.f.d.a.c_2;

/**
 * Login verification reply. getProfile returns whatever the "profile" key held.
 */
public class ResponseLoginVerify implements IJsonModel{

    @a_2
    @c_2("message")
    public String message;

    @a_2
    @c_2("status")
    public int status;

    @a_2
    @c_2("profile")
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
