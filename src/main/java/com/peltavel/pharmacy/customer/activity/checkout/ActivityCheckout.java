/*
 * Runs the checkout screen. It shows the cart's total, turns the cart into a server order, applies
 * a discount code, and then either hands payment to ActivityOrderResult or, for payment at the
 * pharmacy, finishes at once. Requests go out through NetworkClient, and their answers come back
 * as EventBus events handled on the main thread; a placed order arrives at onPlaceOrderEvent,
 * filtered by the tag "ActivityCheckout", and goes on to onOrderPlaced. The shared state is
 * orderResponse, which stays null until the server accepts the order, and isWaitingForPay, which
 * lets an asynchronous placement continue into pay(); both, with orderJm, are saved in
 * onSaveInstanceState and restored in onCreate. The screen returns RESULT_OK to its caller when
 * the checkout is done.
 */
package com.peltavel.pharmacy.customer.activity.checkout;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import support.widget.Messages;

import butterknife.ButterKnife;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.data.database.SPrefs;
import com.peltavel.pharmacy.customer.data.order.OrderHistoryJM;
import com.peltavel.pharmacy.customer.data.order.OrderJm;
import com.peltavel.pharmacy.customer.data.order.OrderResponse;
import com.peltavel.pharmacy.customer.data.order.OrderResponseData;
import com.peltavel.pharmacy.customer.data.shoppingCart.ShoppingCart;

import app.listener.checkout.CheckoutRunnable;
import app.base.BaseActivity;
import app.network.response.OrderResponseE;
import app.network.response.OrderResponseTaggedB;
import app.network.response.UserAccountResponse;
import app.network.NetworkClient;
import app.network.OrderPlacedCallback;
import app.network.OrderResponseCallback;
import app.pharmacy.customer.core.util.TextFormatter;

import timber.log.Timber;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityCheckout extends BaseActivity {

    /**
     * These view fields are filled by ActivityCheckout_ViewBinding when ButterKnife.bind runs in
     * onCreate, and they are null before that call.
     */
    public EditText mEdtDiscountCode;
    public TextView mBtnPay;
    public TextView mTvPrice;
    public TextView mTvTotalPriceDiscount;
    public TextView mTvSendPrice;
    public TextView mTvTotalPrice;
    public RadioButton mRadioPayWithCredit;
    public RadioButton mRadioPayAtPlace;

    /**
     * Every request on this screen shares this one dialog: showProgress reuses it while it is
     * showing, and hideProgress dismisses it when an answer arrives or the screen is destroyed.
     */
    public ProgressDialog progressDialog;
    /**
     * Null until the server accepts the order with status 1. Once it is set, paying and discount
     * codes go to this order instead of placing the cart again.
     */
    public OrderResponse orderResponse;
    /**
     * The order last sent by placeOrder, kept so that it is saved, restored and logged with the
     * screen's state.
     */
    public OrderJm orderJm;
    public Toolbar toolbar;
    /**
     * True between a pay click and the moment pay() runs, so that an order placed in answer to
     * that click goes on to payment. A placement made only for a discount code leaves it false and
     * just shows prices.
     */
    public boolean isWaitingForPay;

    /**
     * Shows the progress dialog once a discount code has been entered.
     * The code goes with the order when this places it, or to the order already placed; the
     * server's prices come back.
     */
    public void addDiscountCodeToOrder() {
        // An empty code does nothing, not even the progress dialog; a code of spaces is sent as
        // typed.
        if (mEdtDiscountCode.getText().toString().equals(""))
            return;
        showProgress();
        // With no order yet, placing the order is enough, because placeOrder reads the same code
        // field and sends the code with the cart.
        if (orderResponse == null) {
            placeOrder();
            return;
        }
        NetworkClient client = NetworkClient.getInstance(this);
        // For a placed order, the code is added on the server using the user's token and the order
        // id from orderResponse. The reply is expected at onAddDiscountEvent, which redraws the
        // prices.
        client.apiInterface.addDiscountToOrder(SPrefs.getInstance(this).getUserAccount().getToken(),
                orderResponse.getOrderResponseData().getId(),
                mEdtDiscountCode.getText().toString()).enqueue(new OrderResponseCallback(client));
    }

    /**
     * Places the order first when it is not placed yet; onOrderPlaced then goes on to pay it.
     */
    public void onPayClicked() {
        // Set before the request goes out, because the placement answer arrives later on the bus
        // and onOrderPlaced checks this flag to decide whether to pay.
        isWaitingForPay = true;
        if (orderResponse == null) {
            placeOrder();
        } else {
            pay();
        }
    }

    /**
     * Sends the cart with the chosen address and the typed discount code as an order (Users/Buy).
     * The answer comes to onPlaceOrderEvent under this screen's tag.
     */
    public void placeOrder() {
        showProgress();
        // The order is built from the cart each time, so a retry after a network error sends the
        // cart as it stands at that moment.
        orderJm = ShoppingCart.getInstance(this).getOrder();
        orderJm.setUserToken(SPrefs.getInstance(this).getUserAccount().getToken());
        // The delivery address comes from the launching intent; without the extra, the id is 0.
        orderJm.setAddressId(getIntent().getIntExtra("addressId", 0));
        orderJm.setDiscountCode(mEdtDiscountCode.getText().toString());
        NetworkClient client = NetworkClient.getInstance(this);
        // onPlaceOrderEvent compares this tag to pick out the answers meant for this screen.
        client.apiInterface.placeOrder(orderJm).enqueue(new OrderPlacedCallback(client, "ActivityCheckout"));
    }

    /**
     * Status 1: the order is placed and the cart, now the order, is emptied (its screen closes on
     * the note "ActivityCheckout"). Any other status shows the server's message.
     */
    public void onOrderPlaced(OrderResponse response) {
        // A refused order clears the pay flag, so a later placement made for a discount code does
        // not start payment on its own.
        if (response.getStatus() != 1) {
            isWaitingForPay = false;
            new AlertDialog.Builder(this)
                    .setMessage(response.getMessage())
                    .setPositiveButton(R.string.action_ok, null)
                    .show();
            return;
        }
        // Stored before the cart is cleared, so the emptied cart is never placed again and
        // showPrices switches to the server's figures.
        orderResponse = response;
        ShoppingCart.getInstance(this).clearAll("ActivityCheckout");
        showPrices();
        // Only a placement started by a pay click continues to payment.
        if (isWaitingForPay)
            pay();
    }

    /**
     * The chosen payment method. Online and credit payments are made on the order result screen,
     * with its checks; paid at the pharmacy, nothing is paid here and the checkout is done.
     */
    public void pay() {
        // Cleared first, so a later placement, for example from the discount button, does not pay
        // a second time.
        isWaitingForPay = false;
        // Online payment is the fallback when neither the credit radio nor the pay-at-place radio
        // is checked; the online radio has no field here, so this default stands for it.
        int method = OrderJm.PAYMENT_METHOD_INTERNET;
        if (mRadioPayWithCredit.isChecked())
            method = OrderJm.PAYMENT_METHOD_CREDITS;
        else if (mRadioPayAtPlace.isChecked())
            method = OrderJm.PAYMENT_METHOD_AT_PLACE;
        // Paying at the pharmacy needs no further screen: the server's placement message is shown
        // and the caller gets RESULT_OK.
        if (method == OrderJm.PAYMENT_METHOD_AT_PLACE) {
            Messages.show(orderResponse.getMessage(), this);
            setResult(RESULT_OK);
            finish();
            return;
        }
        // The result screen works from an OrderHistoryJM, so the placed order's id and its four
        // price figures are copied into one.
        OrderResponseData data = orderResponse.getOrderResponseData();
        OrderHistoryJM order = new OrderHistoryJM();
        order.mId = data.getId();
        order.setPrice(data.getPrice());
        order.setDiscount(data.getDiscount());
        order.setLastPrice(data.getLastPrice());
        order.setPostage(data.getPostage());
        Intent intent = new Intent(this, ActivityOrderResult.class);
        // ActivityOrderResult reads these two extras under the same keys to show the order and to
        // start the chosen payment at once.
        intent.putExtra("mOrderData", order);
        intent.putExtra("payment_method", method);
        // Request code 300 is matched in onActivityResult, where RESULT_OK from the result screen
        // ends this checkout too.
        startActivityForResult(intent, 300);
    }

    /**
     * The placed order's prices, or the cart's total before it is placed.
     */
    public void showPrices() {
        // Before the order exists, the price and total lines both show the cart total, for example
        // 120 in each, and the discount and postage lines keep whatever they showed. After
        // placement, all four come from the server.
        if (orderResponse == null) {
            mTvPrice.setText(TextFormatter.formatPrice(ShoppingCart.getInstance(this).getTotalPrice(), true, true, this));
            mTvTotalPrice.setText(TextFormatter.formatPrice(ShoppingCart.getInstance(this).getTotalPrice(), true, true, this));
            return;
        }
        OrderResponseData data = orderResponse.getOrderResponseData();
        mTvPrice.setText(TextFormatter.formatPrice(data.getPrice(), true, true, this));
        mTvTotalPriceDiscount.setText(TextFormatter.formatPrice(data.getDiscount(), true, true, this));
        mTvSendPrice.setText(TextFormatter.formatPrice(data.getPostage(), true, true, this));
        mTvTotalPrice.setText(TextFormatter.formatPrice(data.getLastPrice(), true, true, this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The order result screen (300) returns OK once the order is paid: the checkout is done.
        if (requestCode == 300 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Does nothing when no dialog has been created yet.
     */
    public final void hideProgress() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * Request the user account from server.
     */
    public final void fetchUserAccount() {
        // onUserAccountRetrieveEvent hides this dialog for status 200 and for network errors, and
        // its retry button calls this method again.
        showProgress();
        NetworkClient.getInstance(this)
                .loadUserProfile(SPrefs.getInstance(this).getUserAccount().getToken());
    }

    /**
     * A static entry point that lets code holding only the activity start the account request.
     */
    public static void requestUserAccount(ActivityCheckout activity) {
        activity.fetchUserAccount();
    }

    public final void showProgress() {
        // Returning early while a dialog is showing keeps overlapping requests from stacking one
        // dialog on top of another.
        if (progressDialog != null && progressDialog.isShowing())
            return;
        // The last argument makes the dialog non-cancelable, so the back key cannot hide it while
        // a request is running.
        progressDialog = ProgressDialog.show(this, null, this.getString(R.string.wait), true, false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    //region LIFECYCLE
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);
        // Binding has to come before anything touches the view fields; ButterKnife finds
        // ActivityCheckout_ViewBinding for this class.
        ButterKnife.bind(this);

        // Registered before any request can be sent, so that no answer is missed; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        // Restoring the order and the pay flag keeps a recreated screen from placing the cart
        // again or losing a pending payment.
        if (savedInstanceState != null) {
            isWaitingForPay = savedInstanceState.getBoolean("mIsWaitingForPay");
            orderResponse = savedInstanceState.getParcelable("mOrderData");
            orderJm = savedInstanceState.getParcelable("mOrderJM");
        }
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        SPrefs.getInstance(this).getUserAccount();
        getIntent().getIntExtra("addressId", 0); // zero is default value
        Timber.d("Pay Log -->  init");
        if (orderResponse != null) {
            Timber.d("Order Data: " + orderResponse.toString());
        }
        if (orderJm != null) {
            Timber.d("Order JM: " + orderJm.toJSON());
        }
        Timber.d("mIsWaitingForPay " + isWaitingForPay);
        Timber.d("mIsWaitingForPay " + isWaitingForPay);

        // Posting through the pay button's view queues CheckoutRunnable on the main thread to run
        // about a millisecond later, after onCreate has returned.
        mBtnPay.postDelayed(new CheckoutRunnable(this), 1);
        // Uses the restored order, if there is one, so a recreated screen shows the server's
        // prices rather than the cart total.
        showPrices();

    }

    @Override
    public void onDestroy() {
        // Unregistering stops the bus from calling into a destroyed screen, and the dialog is
        // dismissed so its window does not outlive the activity.
        EventBus.getDefault().unregister(this);
        hideProgress();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //endregion -------------------------

    //region EVENT BUS



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlaceOrderEvent(OrderResponseTaggedB e){
        // Answers tagged for other screens share this event type, so anything not tagged
        // "ActivityCheckout" is ignored without touching the dialog.
        if(!e.tag.equals("ActivityCheckout")) return;
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        hideProgress();
        // Code 200 hands the parsed body to onOrderPlaced, which still checks the server's own
        // status. Codes -100, -150, -200 and 404 offer a retry of the whole placement or a way out
        // of the screen, and any other code only hides the progress dialog.
        switch (e.resolveStatusCode()) {
            case 200:
                onOrderPlaced(e.first());
                return;
            case -100:
            case -150:
            case -200:
            case 404:
                // The dialog cannot be dismissed without choosing, so the user either sends the
                // cart again or closes the checkout.
                builder.setMessage(R.string.msg_error_internet)
                        .setCancelable(false)
                        .setPositiveButton(R.string.action_retry, (dialog, which) -> placeOrder())
                        .setNegativeButton(R.string.action_cancel, (dialog, which) -> finish());
                builder.show();
                break;
            default:
                break;
        }
    }
    /**
     * Handles the user account retrieved from server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAccountRetrieveEvent(UserAccountResponse e) {
        Timber.d("Checkout State --> onUserAccountRetrieveEvent");
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        switch (e.resolveStatusCode()) {
            case 200:
                hideProgress();
                // Only the token status is checked here; this handler does not store the account.
                if (e.first()
                     .getTokenStatus() != 1) {
                    // Login session has ended. Force the user to login again.
                    Messages.show(getString(R.string.msg_login_again), this);
                    hideProgress();
                    finish();
                }
                break;

            case -100:
            case -150:
            case -200:
            // These are the same four failure codes as for placement; here, retry repeats the
            // account request.
            case 404:
                hideProgress();
                // network error
                builder.setMessage(R.string.msg_error_internet)
                        .setCancelable(false)
                        .setPositiveButton(R.string.action_retry, (dialog, which) -> fetchUserAccount())
                        .setNegativeButton(R.string.action_cancel, (dialog, which) -> finish());
                builder.show();
                break;

            default:
                break;
        }
    }

    /**
     * The discount code's answer: the server's prices for the order and its message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddDiscountEvent(OrderResponseE e) {
        hideProgress();
        switch (e.resolveStatusCode()) {
            case 200:
                // When the reply has no order data, the previous figures stay, but the prices are
                // still redrawn and the server's message is still shown.
                if (e.first().getOrderResponseData() != null)
                    orderResponse.setOrderResponseData(e.first().getOrderResponseData());
                showPrices();
                showSnackbar(mBtnPay, e.first().getMessage(), true);
                break;
            // Unlike placement failures, these only show a snackbar with no retry: -100 and -200
            // as connection errors, -150 and 404 as server errors.
            case -100:
            case -200:
                showSnackbarRes(mBtnPay, R.string.msg_error_internet, true);
                break;
            case -150:
            case 404:
                showSnackbarRes(mBtnPay, R.string.msg_error_server, true);
                break;
            default:
                break;
        }
    }
    //endregion -------------------------

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The keys match the ones read back in onCreate; orderResponse and orderJm are stored as
        // Parcelables and are null when not yet set.
        outState.putBoolean("mIsWaitingForPay", this.isWaitingForPay);
        outState.putParcelable("mOrderData", orderResponse);
        outState.putParcelable("mOrderJM", orderJm);
        super.onSaveInstanceState(outState);
    }

}
