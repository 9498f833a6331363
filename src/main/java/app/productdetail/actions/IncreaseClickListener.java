/*
 * Debounced click handler that passes a tap to the product detail activity's onIncreaseClick. The
 * activity decides how the quantity changes.
 */
package app.productdetail.actions;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.pharmacy.customer.activity.productDetails.ActivityProductDetail;
import com.peltavel.pharmacy.customer.activity.productDetails.ActivityProductDetail_ViewBinding;

public class IncreaseClickListener extends DebouncingOnClickListener {

    public final ActivityProductDetail activity;

    public IncreaseClickListener(ActivityProductDetail_ViewBinding actvDetail, ActivityProductDetail activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Repeat taps inside the debounce window are dropped before they get here, so each
        // accepted tap calls this once.
        activity.onIncreaseClick();
    }
}
