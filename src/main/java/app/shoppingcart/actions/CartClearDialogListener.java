/*
 * Dialog button handler that empties the cart through the cart screen's adapter.
 */
package app.shoppingcart.actions;

import android.content.DialogInterface;

import com.peltavel.pharmacy.customer.activity.shoppingCart.ActivityShoppingCart;

public class CartClearDialogListener implements android.content.DialogInterface.OnClickListener {

    public final ActivityShoppingCart activity;

    public CartClearDialogListener(ActivityShoppingCart activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // getAdapter is a static accessor on the activity; the clearing itself happens in the
        // shared cart.
        ActivityShoppingCart.getAdapter(activity).clearCart();
    }
}
