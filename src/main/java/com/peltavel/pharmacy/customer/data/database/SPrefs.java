/*
 * Keeps the signed-in user's account as Gson JSON in the app-private file "UserAccount.txt", and
 * keeps boolean flags in a SharedPreferences file named after the package. One shared instance is
 * built from the application context. saveUserAccount writes the file and then posts an
 * AccountEntry on the default EventBus so listeners see the new account. getUserAccount reads the
 * file back.
 */
package com.peltavel.pharmacy.customer.data.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.peltavel.pharmacy.customer.data.profile.UserAccountJM;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import app.base.account.AccountEntry;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class SPrefs {

    public static SPrefs mInstance;

    public SharedPreferences mPrefs;
    public Context mContext;

    public SPrefs(Context context) {
        // Both the preferences and the stored context come from the application context, so the
        // shared instance does not keep an Activity alive.
        mPrefs = context.getApplicationContext().getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        mContext = context.getApplicationContext();
    }

    public static SPrefs getInstance(Context context) {
        // Only the first caller's context is used; contexts passed on later calls are ignored.
        if(mInstance == null)
            mInstance = new SPrefs(context);
        return mInstance;
    }

    /**
     * Returns null when the file is missing, unreadable or empty. Any read error leaves the buffer
     * empty, and Gson reads an empty text as null.
     */
    public UserAccountJM getUserAccount() {
        Gson gson = new Gson();
        StringBuffer buffer = new StringBuffer();

        try {
            Context context = mContext;
            FileInputStream fin;
            // Before any account is saved this throws FileNotFoundException, which the empty catch
            // absorbs, so the method returns null.
            fin = context.openFileInput("UserAccount.txt");
            DataInputStream di = new DataInputStream(fin);
            BufferedReader b = new BufferedReader(new InputStreamReader(fin));
            String read;
            // readLine drops line breaks, which is harmless here because Gson's default output is
            // a single line.
            while ((read = b.readLine()) != null) {
                buffer.append(read);
            }
            b.close();
            di.close();
            fin.close();
        }catch (Exception ex){}


        String json = buffer.toString();
        return gson.fromJson(json, UserAccountJM.class);
    }


    public void setUsed(String key, boolean was) {
        // commit writes synchronously, so an isUsed call that follows at once sees the new value;
        // keys never set read as false.
        mPrefs.edit().putBoolean(key, was).commit();
    }

    public boolean isUsed(String key) {
        return mPrefs.getBoolean(key, false);
    }

    public void saveUserAccount(UserAccountJM view) {
        Gson gson = new Gson();
        String con = gson.toJson(view);
        try {
            Context context = mContext;
            // MODE_PRIVATE replaces the whole file, so each save fully overwrites the previous
            // account.
            FileOutputStream fou = context.openFileOutput("UserAccount.txt" , Context.MODE_PRIVATE);
            fou.write(con.getBytes());
            fou.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // This is posted after the try block, so it is sent whether or not the write succeeded.
        EventBus.getDefault().post(new AccountEntry(view));
    }
}
