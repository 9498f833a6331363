/*
 * Debounced click handler that routes a tap on the profile screen's back control to the activity's
 * onBackPressed.
 */
package app.profile.actions;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.pharmacy.customer.activity.profile.ActivityProfile;
import com.peltavel.pharmacy.customer.activity.profile.ActivityProfile_ViewBinding;

public class ProfileBackClickListener extends DebouncingOnClickListener {

    public final ActivityProfile activity;

    public ProfileBackClickListener(ActivityProfile_ViewBinding profActvy, ActivityProfile activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // This goes through onBackPressed, so the activity's own back handling runs, the same as
        // for the system back key.
        activity.onBackPressed();
    }
}
