package app.galleza.actions;

import android.view.View;

import c.a.b_2;

import com.peltavel.pharmacy.customer.activity.galleZa.ActivityGalleZa;
import com.peltavel.pharmacy.customer.activity.galleZa.ActivityGalleZa_ViewBinding;

/**
 * Forwards a click to the suggest activity's sendProblem. Any input checks happen there, not in
 * this listener.
 */
public class SendProblemClickListener extends b_2 {

    public final ActivityGalleZa activity;

    public SendProblemClickListener(ActivityGalleZa_ViewBinding prodSuggestActivity, ActivityGalleZa activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.sendProblem();
    }
}
