/*
 * Dialog button handler that calls finish on the splash activity; the dialog and which arguments
 * are not read.
 */
package app.splash.dialogs;

import android.content.DialogInterface;

import com.peltavel.pharmacy.customer.activity.splash.ActivitySplash;

public class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final ActivitySplash activity;

    public FinishOnClickListener(ActivitySplash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
