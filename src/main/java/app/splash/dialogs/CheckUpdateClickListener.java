/*
 * Dialog button handler that, on any click, asks the shared NetworkClient for an update check and
 * leaves the reply to an UpdateCheckCallback built with that client.
 */
package app.splash.dialogs;

import android.content.DialogInterface;

import com.peltavel.pharmacy.customer.activity.splash.ActivitySplash;

import app.network.NetworkClient;
import app.network.UpdateCheckCallback;

public class CheckUpdateClickListener implements DialogInterface.OnClickListener {
    public final ActivitySplash activity;

    public CheckUpdateClickListener(ActivitySplash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NetworkClient nc = NetworkClient.getInstance(activity);
        // The call is enqueued, so onClick returns at once and the reply arrives later.
        nc.apiInterface.checkForUpdate(11).enqueue(new UpdateCheckCallback(nc));
    }
}
