/*
 * Debounced click handler that sends a tap on the microphone control to
 * ActivitySearch.voiceSearch.
 */
package app.search.actions;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.pharmacy.customer.activity.search.ActivitySearch;
import com.peltavel.pharmacy.customer.activity.search.ActivitySearch_ViewBinding;

public class VoiceSearchClickListener extends DebouncingOnClickListener {

    public final ActivitySearch activity;

    public VoiceSearchClickListener(ActivitySearch_ViewBinding activitySearch, ActivitySearch activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // Debouncing stops a double tap from calling voiceSearch twice.
        activity.voiceSearch();
    }
}
