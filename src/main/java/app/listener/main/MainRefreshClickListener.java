/*
 * Sends a debounced tap on the main screen's refresh control to onRefreshClicked. Rapid repeat
 * taps are dropped, so one burst of taps triggers a single refresh.
 */
package app.listener.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.pharmacy.customer.activity.main.ActivityMain;
import com.peltavel.pharmacy.customer.activity.main.ActivityMain_ViewBinding;

public class MainRefreshClickListener extends DebouncingOnClickListener {
    public final ActivityMain activityMain;

    public MainRefreshClickListener(ActivityMain_ViewBinding viewBinding, ActivityMain activityMain) {
        this.activityMain = activityMain;
    }

    @Override
    public void doClick(View v) {
        activityMain.onRefreshClicked();
    }
}
