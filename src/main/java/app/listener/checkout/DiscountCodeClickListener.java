/*
 * Turns a tap into a call to the checkout activity's addDiscountCodeToOrder. ButterKnife's
 * DebouncingOnClickListener drops extra clicks that arrive before the first one has been handled,
 * so a quick double tap adds the code only once.
 */
package app.listener.checkout;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.pharmacy.customer.activity.checkout.ActivityCheckout;
import com.peltavel.pharmacy.customer.activity.checkout.ActivityCheckout_ViewBinding;

public class DiscountCodeClickListener extends DebouncingOnClickListener {
    public final ActivityCheckout activityCheckout;

    public DiscountCodeClickListener(ActivityCheckout_ViewBinding viewBinding, ActivityCheckout activityCheckout) {
        this.activityCheckout = activityCheckout;
    }

    @Override
    public void doClick(View v) {
        activityCheckout.addDiscountCodeToOrder();
    }
}
