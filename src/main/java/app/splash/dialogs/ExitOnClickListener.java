/*
 * Dialog button handler that ends the splash activity by calling finish on every click, ignoring
 * the dialog and the button index.
 */
package app.splash.dialogs;

import android.content.DialogInterface;

import com.peltavel.pharmacy.customer.activity.splash.ActivitySplash;

public class ExitOnClickListener implements DialogInterface.OnClickListener {
    public final ActivitySplash activity;

    public ExitOnClickListener(ActivitySplash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
