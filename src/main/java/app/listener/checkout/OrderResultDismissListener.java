/*
 * Dialog button handler on the order result screen that closes the dialog, clears the activity's
 * handled-payment-return flag, and leaves the screen when no order history is attached.
 */
package app.listener.checkout;

import android.content.DialogInterface;

import com.peltavel.pharmacy.customer.activity.checkout.ActivityOrderResult;

public class OrderResultDismissListener implements DialogInterface.OnClickListener {
    public final ActivityOrderResult activityOrderResult;

    public OrderResultDismissListener(ActivityOrderResult activityOrderResult) {
        this.activityOrderResult = activityOrderResult;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed first, so it is already gone before any back navigation below
        // runs.
        dialog.dismiss();
        // Resets the flag to false so a later payment return is handled again and not skipped.
        ActivityOrderResult.setHandledPaymentReturn(activityOrderResult, false);
        // With no order history loaded there is nothing to show, so the screen is closed through
        // the normal back path.
        if (ActivityOrderResult.getOrderHistory(activityOrderResult) == null) {
            activityOrderResult.onBackPressed();
        }
    }
}
