/*
 * Sends a tap on the order result screen's pay button to onPayClick on the activity. The
 * debouncing base class drops repeat taps made in quick succession, so each burst starts one
 * payment.
 */
package app.listener.checkout;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.pharmacy.customer.activity.checkout.ActivityOrderResult;
import com.peltavel.pharmacy.customer.activity.checkout.ActivityOrderResult_ViewBinding;

public class OrderResultPayClickListener extends DebouncingOnClickListener {
    public final ActivityOrderResult activityOrderResult;

    public OrderResultPayClickListener(ActivityOrderResult_ViewBinding viewBinding, ActivityOrderResult activityOrderResult) {
        this.activityOrderResult = activityOrderResult;
    }

    @Override
    public void doClick(View v) {
        activityOrderResult.onPayClick();
    }
}
