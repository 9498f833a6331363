/*
 * Handles the result of a location-settings check for the add-address screen. If the user can fix
 * the settings, it opens the system resolution dialog on the activity. Any other status code is
 * ignored.
 */
package app.addaddress;

import android.content.IntentSender;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.peltavel.pharmacy.customer.activity.address.addAddress.ActivityAddAddress;

public class AddAddressLocationCallback implements ResultCallback {
    public final ActivityAddAddress activity;

    public AddAddressLocationCallback(ActivityAddAddress activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Result result) {
        // The cast assumes the callback was registered for a location-settings request; any other
        // Result type throws ClassCastException.
        Status status = ((LocationSettingsResult) result).getStatus();
        if (status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            try {
                // The outcome returns to the activity's onActivityResult with request code 100.
                status.startResolutionForResult(activity, 100);
            } catch (IntentSender.SendIntentException e) {
                // the resolution dialog could not be shown; nothing else to do
            }
        }
    }
}
