/*
 * Sends a debounced tap on the main screen's add-order control to gotoAddOrder. Repeat taps made
 * in quick succession are filtered, so only one navigation starts.
 */
package app.listener.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.pharmacy.customer.activity.main.ActivityMain;
import com.peltavel.pharmacy.customer.activity.main.ActivityMain_ViewBinding;

public class MainAddOrderClickListener extends DebouncingOnClickListener {
    public final ActivityMain activityMain;

    public MainAddOrderClickListener(ActivityMain_ViewBinding viewBinding, ActivityMain activityMain) {
        this.activityMain = activityMain;
    }

    @Override
    public void doClick(View v) {
        activityMain.gotoAddOrder();
    }
}
