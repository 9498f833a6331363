package com.peltavel.pharmacy.customer.data.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import com.peltavel.pharmacy.customer.data.profile.UserAccountJM;

import e.f.d.b.y;
import typetoken.a_2;
import e.f.d.o;

import i.a.a.d_2;
import app.base.account.AccountEntry;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;

/**
 * Process-wide holder of the app's preferences file and of the file that stores the user account.
 */
public class SPrefs {

    public static SPrefs mInstance;

    public SharedPreferences mPrefs;
    public Context mContext;

    /**
     * Keeps only the application context, so the singleton never holds on to the caller's
     * activity. The preferences file is named after the package.
     */
    public SPrefs(Context context) {
        mPrefs = context.getApplicationContext().getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        mContext = context.getApplicationContext();
    }

    public static SPrefs getInstance(Context context) {
        if(mInstance == null)
            mInstance = new SPrefs(context);
        return mInstance;
    }

    /**
     * Returns null when the file is missing, unreadable or empty. Any read error leaves the buffer
     * empty, so peek hits end of input while isEmpty is still true, and Class.cast passes null
     * through.
     */
    public UserAccountJM getUserAccount() {
        o gson = new o();
        StringBuffer buffer = new StringBuffer();

        try {
            Context context = mContext;
            FileInputStream fin;
            fin = context.openFileInput("UserAccount.txt");
            DataInputStream di = new DataInputStream(fin);
            BufferedReader b = new BufferedReader(new InputStreamReader(fin));
            String read;
            // readLine drops line breaks, so the lines are joined with no separator between them.
            while ((read = b.readLine()) != null) {
                buffer.append(read);
            }
            b.close();
            di.close();
            fin.close();
        }catch (Exception ex){}


        String json = buffer.toString();
        Object result = null;
        if (json != null) {
            JsonReader reader = gson.a(new StringReader(json));
            boolean lenient = reader.isLenient();
            boolean isEmpty = true;
            // Lenient mode holds only while reading; the finally block restores the reader's
            // earlier setting.
            reader.setLenient(true);
            try {
                reader.peek();
                isEmpty = false;
                result = gson.a(new a_2(UserAccountJM.class)).a(reader);
            } catch (EOFException e) {
                // an empty document reads as null
                if (!isEmpty) {
                    throw new JsonSyntaxException(e);
                }
            } catch (IllegalStateException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonSyntaxException(e);
            } finally {
                reader.setLenient(lenient);
            }
            if (result != null) {
                try {
                    // Anything left after the first value is rejected rather than ignored.
                    if (reader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonIOException("JSON document was not fully consumed.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
            }
        }
        Class wrapper = y.a.get(UserAccountJM.class);
        return (UserAccountJM) (wrapper == null ? UserAccountJM.class : wrapper).cast(result);
    }


    public void setUsed(String key, boolean was) {
        // commit writes synchronously before returning.
        mPrefs.edit().putBoolean(key, was).commit();
    }

    public boolean isUsed(String key) {
        // Keys that were never set read as false.
        return mPrefs.getBoolean(key, false);
    }

    public void saveUserAccount(UserAccountJM view) {
        o gson = new o();
        String con = gson.a(view);
        try {
            Context context = mContext;
            // MODE_PRIVATE replaces the whole file rather than appending to it.
            FileOutputStream fou = context.openFileOutput("UserAccount.txt" , Context.MODE_PRIVATE);
            fou.write(con.getBytes());
            fou.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // This runs even when the write above failed.
        d_2.b().a(new AccountEntry(view));
    }
}
