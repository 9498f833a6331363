/*
 * Handler for the update dialog's positive button. It opens the app's own store page; when no app
 * can take the store link, it falls back to the server's update URL or a fixed download page. It
 * reads both the activity and the update response through its parent show listener.
 */
package app.splash.dialogs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class MarketOpenClickListener implements View.OnClickListener {
    public final UpdateDialogShowListener parent;

    public MarketOpenClickListener(UpdateDialogShowListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // The package id of the running app is what gets appended to the store details link.
        final String appPackageName = parent.activity.getPackageName();
        try {
            parent.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            // no market app installed: open the update URL, or the default download page
            if(parent.response.getUpdateURL()!=null && !parent.response.getUpdateURL().equals("")) {
                parent.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(parent.response.getUpdateURL())));
            }
            else {
                // Reached when the update URL is null or an empty string.
                parent.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://downloads.example")));
            }
        }
    }
}
