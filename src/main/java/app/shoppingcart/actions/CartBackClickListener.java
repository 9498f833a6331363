/*
 * Debounced click handler that routes a tap on the cart screen's back control to the activity's
 * onBackPressed.
 */
package app.shoppingcart.actions;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.pharmacy.customer.activity.shoppingCart.ActivityShoppingCart;
import com.peltavel.pharmacy.customer.activity.shoppingCart.ActivityShoppingCart_ViewBinding;

public class CartBackClickListener extends DebouncingOnClickListener {

    public final ActivityShoppingCart activity;

    public CartBackClickListener(ActivityShoppingCart_ViewBinding actvCart, ActivityShoppingCart activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // This goes through onBackPressed, so the activity's own back handling runs, the same as
        // for the system back key.
        activity.onBackPressed();
    }
}
