/*
 * Attaches the store-opening handler to the update dialog's positive button once the dialog is
 * shown. It holds the activity, dialog and update response that this handler reads.
 */
package app.splash.dialogs;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.peltavel.pharmacy.customer.activity.splash.ActivitySplash;
import com.peltavel.pharmacy.customer.data.other.CheckForUpdateResponse;

public class UpdateDialogShowListener implements DialogInterface.OnShowListener {
    public final ActivitySplash activity;
    public final AlertDialog dialog;
    public final CheckForUpdateResponse response;

    public UpdateDialogShowListener(ActivitySplash activity, AlertDialog dialog,
                                               CheckForUpdateResponse response) {
        this.activity = activity;
        this.dialog = dialog;
        this.response = response;
    }

    @Override
    public void onShow(DialogInterface dialog2) {
        // Dialog buttons exist only after show, which is why this runs here. Setting the listener
        // on the button itself also stops the dialog from closing on a tap.
        Button b = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        b.setOnClickListener(new MarketOpenClickListener(this));
    }
}
