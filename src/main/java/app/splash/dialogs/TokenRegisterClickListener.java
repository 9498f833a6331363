/*
 * Dialog button handler that reads the token of the saved user account and passes it to
 * NetworkClient.loadUserProfile.
 */
package app.splash.dialogs;

import android.content.DialogInterface;

import com.peltavel.pharmacy.customer.activity.splash.ActivitySplash;
import com.peltavel.pharmacy.customer.data.database.SPrefs;

import app.network.NetworkClient;

public class TokenRegisterClickListener implements DialogInterface.OnClickListener {
    public final ActivitySplash activity;

    public TokenRegisterClickListener(ActivitySplash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NetworkClient nc = NetworkClient.getInstance(activity);
        SPrefs sPrefs = SPrefs.getInstance(activity);
        // A saved account must exist when the button is clicked, because its token is read with no
        // null check.
        nc.loadUserProfile(sPrefs.getUserAccount().getToken());
    }
}
