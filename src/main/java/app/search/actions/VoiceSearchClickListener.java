package app.search.actions;

import android.view.View;

import c.a.b_2;

import com.peltavel.pharmacy.customer.activity.search.ActivitySearch;
import com.peltavel.pharmacy.customer.activity.search.ActivitySearch_ViewBinding;

/**
 * Forwards a click to the search activity, which starts voice input.
 */
public class VoiceSearchClickListener extends b_2 {

    public final ActivitySearch activity;

    public VoiceSearchClickListener(ActivitySearch_ViewBinding activitySearch, ActivitySearch activity) {
        this.activity = activity;
    }

    @Override
    public void a(View v) {
        activity.voiceSearch();
    }
}
