/*
 * Forwards a debounced tap to ActivityGalleZa.sendProblem. ButterKnife's DebouncingOnClickListener
 * drops any further clicks until its re-enable post runs, so a quick double tap sends only once.
 */
package app.galleza.actions;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.pharmacy.customer.activity.galleZa.ActivityGalleZa;
import com.peltavel.pharmacy.customer.activity.galleZa.ActivityGalleZa_ViewBinding;

public class SendProblemClickListener extends DebouncingOnClickListener {

    public final ActivityGalleZa activity;

    public SendProblemClickListener(ActivityGalleZa_ViewBinding prodSuggestActivity, ActivityGalleZa activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Runs only for clicks that the base class lets through.
        activity.sendProblem();
    }
}
