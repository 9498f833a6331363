package app.profile.actions;

import android.view.View;

import c.a.b_2;

import com.peltavel.pharmacy.customer.activity.profile.ActivityProfile;
import com.peltavel.pharmacy.customer.activity.profile.ActivityProfile_ViewBinding;

/**
 * Forwards a click to the profile activity's done handler, which acts on the edited fields.
 */
public class ProfileDoneClickListener extends b_2 {

    public final ActivityProfile activity;

    public ProfileDoneClickListener(ActivityProfile_ViewBinding profileActivity, ActivityProfile activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onClickDone();
    }
}
