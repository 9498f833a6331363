/*
 * Opens this app's store page through a market link. If no installed app can open that link, it
 * opens the update URL from the activity's update response.
 */
package app.shoppingcart.actions;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.peltavel.pharmacy.customer.activity.shoppingCart.ActivityShoppingCart;

public class MarketOpenClickListener implements View.OnClickListener {

    public final CartDialogShowListener dialogListener;

    public MarketOpenClickListener(CartDialogShowListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onClick(View v) {
        // The running app's own package id, used to build the store link.
        String packageName = dialogListener.activity.getPackageName();

        try {
            // If no installed app handles the market scheme, startActivity throws
            // ActivityNotFoundException and the catch below runs.
            dialogListener.activity.startActivity(new Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anf) {
            // This second startActivity is outside the try, so if it fails the exception goes to
            // the caller.
            dialogListener.activity.startActivity(new Intent(
                    "android.intent.action.VIEW",
                    Uri.parse(ActivityShoppingCart.getUpdateResponse(dialogListener.activity)
                            .getUpdateURL())));
        }
    }
}
