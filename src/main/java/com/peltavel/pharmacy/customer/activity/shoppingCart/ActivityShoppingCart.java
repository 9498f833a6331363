/*
 * Shows the cart as a list with its total price and puts an update check in front of the way to
 * checkout. onCreate binds the views, builds the CartAdapter, fills in the total and the address
 * label, then registers both the adapter and the activity on the default EventBus; onDestroy
 * removes both. A tap on the address area runs onClickSelectAddress, which shows a blocking wait
 * dialog and sends the check. onCheckForUpdateEvent dismisses that dialog and then either shows a
 * forced-update dialog or opens the address screen. Cart events and login events refresh the total
 * and the label.
 */
package com.peltavel.pharmacy.customer.activity.shoppingCart;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ui.navigation.ActivityNavigator;
import app.base.BaseActivity;
import app.base.account.AccountEntry;
import app.base.cart.CartItem;
import app.network.NetworkClient;
import app.network.UpdateCheckCallback;
import app.network.response.UpdateCheckResponse;
import app.shoppingcart.actions.CartAdapter;
import app.shoppingcart.actions.CartClearDialogListener;
import app.shoppingcart.actions.CartDialogNoOpListener;
import app.shoppingcart.actions.CartDialogShowListener;
import app.pharmacy.customer.core.util.TextFormatter;

import support.widget.Messages;

import butterknife.ButterKnife;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.address.myAddress.ActivityMyAddress;
import com.peltavel.pharmacy.customer.activity.checkout.ActivityCheckout;
import com.peltavel.pharmacy.customer.activity.login.ActivityLogin;
import com.peltavel.pharmacy.customer.data.database.SPrefs;
import com.peltavel.pharmacy.customer.data.database.UserManager;
import com.peltavel.pharmacy.customer.data.other.CheckForUpdateResponse;
import com.peltavel.pharmacy.customer.data.shoppingCart.ShoppingCart;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityShoppingCart extends BaseActivity {

    public RecyclerView recyclerView;
    public CartAdapter adapter;
    /**
     * mTvTotalPrice, mBtnRemoveAll and mTvSelectAddress are assigned by
     * ActivityShoppingCart_ViewBinding during ButterKnife.bind, so they are null until onCreate
     * has bound the layout.
     */
    public TextView mTvTotalPrice;
    public ImageButton mBtnRemoveAll;
    public TextView mTvSelectAddress;
    /**
     * Holds the first entry of the latest 200 reply seen in onCheckForUpdateEvent; it is null
     * until such a reply arrives.
     */
    public CheckForUpdateResponse updateResponse;
    public ProgressDialog progressDialog;

    /**
     * The static accessors give outside code the adapter, which is null before onCreate, and the
     * latest update reply.
     */
    public static CartAdapter getAdapter(ActivityShoppingCart cart) {
        return cart.adapter;
    }

    public static CheckForUpdateResponse getUpdateResponse(ActivityShoppingCart cart) {
        return cart.updateResponse;
    }

    /**
     * The confirmation appears only when the adapter holds at least one item. With 0 items, a
     * snackbar anchored to the clear button reports the empty order; with 1 or more, the
     * delete/cancel dialog appears. Passing a null cancel listener makes that button only close
     * the dialog.
     */
    public void clearData() {
        if (adapter.getItemCount() >= 1) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setMessage(R.string.msg_clear_all_orders);
            dialogBuilder.setPositiveButton(R.string.action_delete, new CartClearDialogListener(this));
            dialogBuilder.setNegativeButton(R.string.action_cancel, null);
            dialogBuilder.show();
        } else
            showSnackbar(mBtnRemoveAll, TextFormatter.formatText(getString(R.string.msg_order_empty)), true);
    }

    public final void updateTotalPrice() {
        mTvTotalPrice.setText(TextFormatter.formatPrice(ShoppingCart.getInstance(this).getTotalPrice(),
                true, true, this));
    }

    /**
     * Signed-in users see the address prompt with a location icon in the right-hand drawable slot.
     * Everyone else sees the register/login prompt with all drawables cleared, which matches
     * onClickSelectAddress sending them to login.
     */
    public final void updateSelectAddressView() {
        if (UserManager.getInstance(this).isAuthenticated()) {
            mTvSelectAddress.setText(getString(R.string.select_address));
            mTvSelectAddress.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_location_white_24dp), null);
        } else {
            mTvSelectAddress.setText(getString(R.string.register_login));
            mTvSelectAddress.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckForUpdateEvent(final UpdateCheckResponse event) {

        // Any UpdateCheckResponse posted on the default bus reaches this handler while the
        // activity is registered, including checks started elsewhere, so the wait dialog may never
        // have been shown.
        if (progressDialog != null)
            progressDialog.dismiss();

        // Codes other than 200, 404, -150, -100 and -200 match no case: the wait dialog is already
        // gone and nothing else happens.
        switch (event.resolveStatusCode()) {
            case 200:
                updateResponse = event.first();
                // Status 3: a forced update is required
                if (updateResponse.getStatus() == 3) {
                    // Create update dialog
                    if (updateResponse != null && updateResponse.getUpdateURL() != null
                            && !updateResponse.getUpdateURL().equals("")) {
                        // The dialog can't be dismissed by back or by an outside touch.
                        // CartDialogShowListener receives both this activity and the dialog and
                        // runs when the dialog appears.
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                        dialogBuilder.setTitle(getString(R.string.update_is_available_title));
                        dialogBuilder.setCancelable(false);
                        dialogBuilder.setMessage(getString(R.string.update_is_available_force_desc));
                        dialogBuilder.setPositiveButton(R.string.install_now, null);
                        dialogBuilder.setNegativeButton(R.string.later, new CartDialogNoOpListener(this));
                        AlertDialog dialog = dialogBuilder.create();
                        dialog.setOnShowListener(new CartDialogShowListener(this, dialog));
                        dialog.show();
                    }
                } else {
                    // Any status other than 3 goes on to the address choice, which opens the checkout.
                    Intent intent = new Intent(this, ActivityMyAddress.class);
                    intent.putExtra("mode", 10);
                    startActivity(intent);
                }

                break;
            case 404:
            case -150:
                // Server Error
                Messages.show(getString(R.string.msg_error_server), this);
                break;

            case -100:
            case -200:
                // Internet Error
                Messages.show(getString(R.string.msg_error_internet), this);
                break;
        }
    }

    /**
     * There are three outcomes: a signed-out user goes to ActivityLogin, a signed-in user with an
     * empty product list gets a snackbar, and anyone else starts the update check. For example, a
     * signed-in user with two products sees the wait dialog, and the next screen waits for the
     * reply.
     */
    public void onClickSelectAddress() {
        if (UserManager.getInstance(this).isAuthenticated()) {
            if (!ShoppingCart.getInstance(this).getProductList().isEmpty()) {

                String authToken = SPrefs.getInstance(this).getUserAccount().getToken();
                // The update check answers in onCheckForUpdateEvent, the gate in front of the checkout.
                progressDialog = ProgressDialog.show(this, null, getString(R.string.wait), true, false);
                // The wait dialog is indeterminate and not cancelable, so it stays until
                // onCheckForUpdateEvent dismisses it.
                NetworkClient client = NetworkClient.getInstance(this);
                client.apiInterface.checkForUpdate(11).enqueue(new UpdateCheckCallback(client));
            } else {
                showSnackbar(recyclerView, getString(R.string.msg_shopping_cart_is_empty), true);
            }
        } else {
            ActivityNavigator.start(this, ActivityLogin.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
        // setContentView must come first, because the binding looks its views up in the inflated
        // layout and findRequiredView fails when an id is absent. updateSelectAddressView and
        // updateTotalPrice then rely on the bound text views.
        ButterKnife.bind(this);
        updateSelectAddressView();

        recyclerView = (RecyclerView) findViewById(R.id.shopping_cart_recycler_view);
        adapter = new CartAdapter(this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        updateTotalPrice();

        // Both the adapter and this activity receive events
        EventBus.getDefault().register(adapter);
        // Registration comes last, so no event reaches the activity or the adapter before the
        // views, the adapter and the total are in place.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Both registrations made in onCreate are removed, so the bus stops delivering to the
        // destroyed screen and its adapter.
        EventBus.getDefault().unregister(adapter);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(final AccountEntry account) {
        if (UserManager.getInstance(this).isAuthenticated()) {
            updateSelectAddressView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShoppingCartChanged(CartItem cartItem) {
        // Only quantities 10, 20, 30 and 40 refresh the total: an item with quantity 20 does,
        // while one with 15 is ignored. For matching items, note must not be null because equals
        // is called on it, and a note of "ActivityCheckout" also closes this screen.
        if (cartItem.quantity == 10
                || cartItem.quantity == 20
                || cartItem.quantity == 30
                || cartItem.quantity == 40) {
            updateTotalPrice();
            if (cartItem.note.equals("ActivityCheckout")) {
                finish();
            }
        }
    }
}
