/*
 * Debounced click handler that sends a tap on the cart screen's address control to
 * ActivityShoppingCart.onClickSelectAddress.
 */
package app.shoppingcart.actions;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.pharmacy.customer.activity.shoppingCart.ActivityShoppingCart;
import com.peltavel.pharmacy.customer.activity.shoppingCart.ActivityShoppingCart_ViewBinding;

public class SelectAddressClickListener extends DebouncingOnClickListener {

    public final ActivityShoppingCart activity;

    public SelectAddressClickListener(ActivityShoppingCart_ViewBinding actvCart, ActivityShoppingCart activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Debouncing keeps a double tap from calling onClickSelectAddress twice.
        activity.onClickSelectAddress();
    }
}
