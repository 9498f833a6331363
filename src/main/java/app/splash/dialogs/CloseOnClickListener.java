/*
 * Dialog button handler that finishes the splash activity whichever button was pressed; it does
 * not touch the dialog itself.
 */
package app.splash.dialogs;

import android.content.DialogInterface;

import com.peltavel.pharmacy.customer.activity.splash.ActivitySplash;

public class CloseOnClickListener implements DialogInterface.OnClickListener {
    public final ActivitySplash activity;

    public CloseOnClickListener(ActivitySplash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
