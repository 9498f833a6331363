/*
 * Runs once the alert dialog is shown and replaces the positive button's click handler with
 * MarketOpenClickListener.
 */
package app.shoppingcart.actions;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.peltavel.pharmacy.customer.activity.shoppingCart.ActivityShoppingCart;

public class CartDialogShowListener implements android.content.DialogInterface.OnShowListener {

    public final ActivityShoppingCart activity;
    public final AlertDialog dialog;

    public CartDialogShowListener(ActivityShoppingCart activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // getButton returns null before show, which is why this runs in onShow. A listener set on
        // the button view directly keeps the dialog from closing automatically when the button is
        // pressed.
        this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new MarketOpenClickListener(this));
    }
}
