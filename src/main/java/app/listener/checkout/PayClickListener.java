/*
 * Turns a tap on the checkout pay button into one call to onPayClicked on the checkout activity.
 * The debouncing base class ignores extra taps that arrive too soon after the first.
 */
package app.listener.checkout;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.pharmacy.customer.activity.checkout.ActivityCheckout;
import com.peltavel.pharmacy.customer.activity.checkout.ActivityCheckout_ViewBinding;

public class PayClickListener extends DebouncingOnClickListener {
    public final ActivityCheckout activityCheckout;

    public PayClickListener(ActivityCheckout_ViewBinding viewBinding, ActivityCheckout activityCheckout) {
        this.activityCheckout = activityCheckout;
    }

    @Override
    public void doClick(View v) {
        activityCheckout.onPayClicked();
    }
}
