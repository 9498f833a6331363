/*
 * Dialog button handler that hands the splash activity to ActivitySplash.goNext on each click,
 * ignoring which button was pressed.
 */
package app.splash.dialogs;

import android.content.DialogInterface;

import com.peltavel.pharmacy.customer.activity.splash.ActivitySplash;

public class RetryOnClickListener implements DialogInterface.OnClickListener {
    public final ActivitySplash activity;

    public RetryOnClickListener(ActivitySplash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivitySplash.goNext(activity);
    }
}
