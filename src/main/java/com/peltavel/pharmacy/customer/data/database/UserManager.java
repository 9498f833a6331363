/*
 * Answers authentication questions by reading the stored account through the shared SPrefs
 * instance on every call, so nothing is cached here.
 */
package com.peltavel.pharmacy.customer.data.database;

import android.content.Context;

import com.peltavel.pharmacy.customer.data.profile.UserAccountJM;

public class UserManager {
    public static UserManager mInstance;

    public Context mContext;

    public UserManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static UserManager getInstance(Context context) {
        if(mInstance == null)
            mInstance = new UserManager(context);
        return mInstance;
    }

    public boolean isAuthenticated() {
        UserAccountJM view = SPrefs.getInstance(mContext.getApplicationContext()).getUserAccount();
        // A missing or unreadable account file yields null, which counts as not authenticated.
        return view != null && view.isAuthenticated();
    }

    /**
     * Returns the stored token when authenticated; otherwise null if isNullable is true, else "".
     * Each authenticated call reads and parses the account file twice.
     */
    public String getToken(boolean isNullable) {
        if(isAuthenticated())
            return SPrefs.getInstance(mContext.getApplicationContext()).getUserAccount().getToken();

        if(isNullable)
            return null;

        return "";
    }
}
