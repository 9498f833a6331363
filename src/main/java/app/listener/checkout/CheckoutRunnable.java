/*
 * Runs one step of checkout later: when executed, it passes the held checkout activity to
 * ActivityCheckout's static requestUserAccount helper.
 */
package app.listener.checkout;

import com.peltavel.pharmacy.customer.activity.checkout.ActivityCheckout;

public class CheckoutRunnable implements Runnable {
    public final ActivityCheckout activityCheckout;

    public CheckoutRunnable(ActivityCheckout activityCheckout) {
        this.activityCheckout = activityCheckout;
    }

    @Override
    public void run() {
        ActivityCheckout.requestUserAccount(activityCheckout);
    }
}
