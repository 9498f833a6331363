/*
 * Debounced click handler that forwards a tap on the profile screen's done control to the
 * activity's onClickDone.
 */
package app.profile.actions;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.pharmacy.customer.activity.profile.ActivityProfile;
import com.peltavel.pharmacy.customer.activity.profile.ActivityProfile_ViewBinding;

public class ProfileDoneClickListener extends DebouncingOnClickListener {

    public final ActivityProfile activity;

    public ProfileDoneClickListener(ActivityProfile_ViewBinding profileActivity, ActivityProfile activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Debouncing means that a fast double tap on done calls onClickDone once, not twice.
        activity.onClickDone();
    }
}
