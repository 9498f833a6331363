/*
 * Sends a tap on the order result screen's credit button to onPayCreditClick on the activity. The
 * debouncing base class filters rapid repeat taps, so only the first tap of a burst starts the
 * credit payment.
 */
package app.listener.checkout;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.pharmacy.customer.activity.checkout.ActivityOrderResult;
import com.peltavel.pharmacy.customer.activity.checkout.ActivityOrderResult_ViewBinding;

public class OrderResultCreditClickListener extends DebouncingOnClickListener {
    public final ActivityOrderResult activityOrderResult;

    public OrderResultCreditClickListener(ActivityOrderResult_ViewBinding viewBinding, ActivityOrderResult activityOrderResult) {
        this.activityOrderResult = activityOrderResult;
    }

    @Override
    public void doClick(View v) {
        activityOrderResult.onPayCreditClick();
    }
}
