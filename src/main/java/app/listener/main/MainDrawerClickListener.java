/*
 * Sends a debounced toolbar tap on the main screen to onToolbarClickDrawer on the activity. Quick
 * repeat taps are ignored by ButterKnife's debouncing base class.
 */
package app.listener.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.pharmacy.customer.activity.main.ActivityMain;
import com.peltavel.pharmacy.customer.activity.main.ActivityMain_ViewBinding;

public class MainDrawerClickListener extends DebouncingOnClickListener {
    public final ActivityMain activityMain;

    public MainDrawerClickListener(ActivityMain_ViewBinding viewBinding, ActivityMain activityMain) {
        this.activityMain = activityMain;
    }

    @Override
    public void doClick(View v) {
        activityMain.onToolbarClickDrawer();
    }
}
