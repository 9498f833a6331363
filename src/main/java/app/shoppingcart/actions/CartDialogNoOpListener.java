/*
 * Dialog button handler that does nothing, so pressing the button only dismisses the AlertDialog,
 * which is its default behaviour.
 */
package app.shoppingcart.actions;

import android.content.DialogInterface;

import com.peltavel.pharmacy.customer.activity.shoppingCart.ActivityShoppingCart;

public class CartDialogNoOpListener implements android.content.DialogInterface.OnClickListener {

    public CartDialogNoOpListener(ActivityShoppingCart activity) { }

    @Override
    public void onClick(DialogInterface dialog, int which) { }
}
