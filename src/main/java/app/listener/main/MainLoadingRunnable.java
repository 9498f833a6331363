/*
 * When run, clears the main activity's back-pressed-once flag through its static setter, so a
 * later back press is treated as a first press again.
 */
package app.listener.main;

import com.peltavel.pharmacy.customer.activity.main.ActivityMain;

public class MainLoadingRunnable implements Runnable {
    public final ActivityMain activityMain;

    public MainLoadingRunnable(ActivityMain activityMain) {
        this.activityMain = activityMain;
    }

    @Override
    public void run() {
        ActivityMain.setBackPressedOnce(activityMain, false);
    }
}
