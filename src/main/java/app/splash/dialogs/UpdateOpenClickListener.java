/*
 * Dialog button handler that opens the app's store page for an update. When no app can open the
 * store link, it falls back to the response's update URL or to a fixed download page. Unlike
 * MarketOpenClickListener, it is set as an ordinary dialog button listener, so it takes the
 * activity and response directly.
 */
package app.splash.dialogs;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.peltavel.pharmacy.customer.activity.splash.ActivitySplash;
import com.peltavel.pharmacy.customer.data.other.CheckForUpdateResponse;

public class UpdateOpenClickListener implements DialogInterface.OnClickListener {
    public final ActivitySplash activity;
    public final CheckForUpdateResponse response;

    public UpdateOpenClickListener(ActivitySplash activity, CheckForUpdateResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The package id of the running app picks which store page opens.
        final String appPackageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            // no market app installed: open the update URL, or the default download page
            if(response.getUpdateURL()!=null && !response.getUpdateURL().equals("")) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.getUpdateURL())));
            }
            else {
                // Reached when the update URL is null or an empty string; both cases open the same
                // fixed page.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://downloads.example")));
            }
        }
    }
}
