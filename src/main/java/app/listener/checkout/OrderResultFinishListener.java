/*
 * Dialog button handler that finishes the order result activity only when it has no order history.
 * When history is present the click leaves the activity open.
 */
package app.listener.checkout;

import android.content.DialogInterface;

import com.peltavel.pharmacy.customer.activity.checkout.ActivityOrderResult;

public class OrderResultFinishListener implements DialogInterface.OnClickListener {
    public final ActivityOrderResult activityOrderResult;

    public OrderResultFinishListener(ActivityOrderResult activityOrderResult) {
        this.activityOrderResult = activityOrderResult;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (ActivityOrderResult.getOrderHistory(activityOrderResult) == null) {
            activityOrderResult.finish();
        }
    }
}
