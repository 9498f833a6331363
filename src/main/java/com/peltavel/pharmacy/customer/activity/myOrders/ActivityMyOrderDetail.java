/*
 * Shows one order from the customer's history, chosen by its status and prices, and lets the user
 * act on it: pay, cancel it, reject the store's offer, add a discount code, call or navigate to
 * the store. The order comes in the launching intent and the account from shared preferences.
 * bindOrderDetails redraws the screen whenever the order changes. Button presses start network
 * requests and set busy, and the results come back as event-bus events whose handlers clear busy,
 * update the order and either rebind or close the screen. Payment can also continue in two other
 * screens started for a result, and a RESULT_OK from either finishes this one.
 */
package com.peltavel.pharmacy.customer.activity.myOrders;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AlertDialog;
import common.util.Helpers;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.checkout.ActivityOrderResult;
import com.peltavel.pharmacy.customer.activity.fullscreenPhoto.ActivityFullscreenPhoto;
import com.peltavel.pharmacy.customer.activity.newOrder.ActivityOrderAddSendMethod;
import com.peltavel.pharmacy.customer.data.database.SPrefs;
import com.peltavel.pharmacy.customer.data.order.OrderHistoryJM;
import com.peltavel.pharmacy.customer.data.profile.UserAccountJM;

import app.base.BaseActivity;
import app.base.GlideRequestBuilder;
import app.network.response.OrderResponseE;
import app.network.response.GenericResponseC;
import app.network.response.OrderResponseC;
import app.network.response.GenericResponseD;
import app.network.CartResponseCallback;
import app.network.NetworkClient;
import app.network.OrderCallback;
import app.network.OrderResponseCallback;
import app.network.PlainGenericCallback;
import app.pharmacy.customer.core.util.TextFormatter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class ActivityMyOrderDetail extends BaseActivity {
    public ImageView mImgMedicine;
    public TextView mTvReferCodeTitle;
    public TextView mTvReferCodeDesc;
    public TextView mTvDateTitle;
    public TextView mTvDateDesc;
    public TextView mTvTimeTitle;
    public TextView mTvTimeDesc;
    public TextView mTvStatusTitle;
    public TextView mTvDiscountTitle;
    public TextView mTvDiscountDesc;
    public TextView mTvSendPriceTitle;
    public TextView mTvSendPriceDesc;
    public TextView mTvTotalPriceTitle;
    public TextView mTvTotalPriceDesc;
    public CardView mActionButtonLayout;
    public Button mBtnPayOrder;
    public Button mBtnCancelOrder;
    public Button mBtnCancelThisStore;

    public TextView mTvActionExplainTitle;
    public TextView mTvActionExplainDesc;

    public CardView mStoreLayout;
    public TextView mStoreName;
    public TextView mStorePhone;
    public TextView mStoreAddress;
    public Button mBtnNavigate;

    public TextView mTvSendMethodTitle;
    public TextView mTvSendMethodDesc;
    public TextView mTvDistanceTitle;
    public TextView mTvDistanceDesc;

    public CardView mLayoutDiscount;
    public EditText mEdtDiscount;

    public Toolbar mToolbar;

    /**
     * The order being shown, read from the "order" intent extra in onCreate; event handlers change
     * its prices and send method in place before calling bindOrderDetails again.
     */
    public OrderHistoryJM order;
    /**
     * busy is true from the moment a request is sent until any response handler runs, and
     * onViewClicked refuses every click while it is set. waitingResult is set only by the pay path
     * that changes the send method, and tells onPlaceOrderEvent whether to show dialogs, toasts or
     * the result screen.
     */
    public boolean busy, waitingResult;
    /**
     * Gives the token for every request and the send-to-user flag that, with the store's delivery
     * ability, picks the payment path and the send-method text.
     */
    public UserAccountJM userAccount;

    /**
     * Registers with the event bus before anything can send a request, so no response event is
     * missed; the matching unregister is in onDestroy. bindOrderDetails dereferences order at
     * once, so the intent must carry the "order" extra.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_detail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        userAccount = SPrefs.getInstance(this).getUserAccount();
        order = getIntent().getParcelableExtra("order");
        bindOrderDetails();
    }


    /**
     * Rebuilds the whole screen from order in three passes, and the order of the passes matters.
     * First every optional view is made visible, which undoes whatever an earlier call hid, so it
     * is safe to call again after the order changes. Next, rows are hidden by value. Last, the
     * status branch hides or fills views for that status and overrides the earlier passes. For
     * example, status 1 hides the total even when the last price is non-zero.
     */
    public void bindOrderDetails() {
        GlideRequestBuilder<Drawable> requestBuilder = Helpers.glide(this).asDrawable();
        requestBuilder.loadString(order.getMedicine().getImageURL());
        requestBuilder.into(mImgMedicine);
        mTvReferCodeDesc.setText(TextFormatter.format(order.getRefId()));
        mTvDateDesc.setText(TextFormatter.format(order.getDate()));
        mTvTimeDesc.setText(TextFormatter.format(order.getTime()));
        // The discount row shows the order's price, while the total row shows the last price.
        mTvDiscountDesc.setText(TextFormatter.formatPrice(order.getPrice(), true, true, this));
        mTvTotalPriceDesc.setText(TextFormatter.formatPrice(order.getLastPrice(), true, true, this));
        mTvSendPriceDesc.setText(TextFormatter.formatPrice(order.getPostage(), true, true, this));

        mTvReferCodeTitle.setVisibility(View.VISIBLE);
        mTvReferCodeDesc.setVisibility(View.VISIBLE);
        mTvDateTitle.setVisibility(View.VISIBLE);
        mTvDateDesc.setVisibility(View.VISIBLE);
        mTvTimeTitle.setVisibility(View.VISIBLE);
        mTvTimeDesc.setVisibility(View.VISIBLE);
        mTvStatusTitle.setVisibility(View.VISIBLE);
        mTvDiscountTitle.setVisibility(View.VISIBLE);
        mTvDiscountDesc.setVisibility(View.VISIBLE);
        mTvSendPriceTitle.setVisibility(View.VISIBLE);
        mTvSendPriceDesc.setVisibility(View.VISIBLE);
        mTvTotalPriceTitle.setVisibility(View.VISIBLE);
        mTvTotalPriceDesc.setVisibility(View.VISIBLE);
        mActionButtonLayout.setVisibility(View.VISIBLE);
        mBtnCancelOrder.setVisibility(View.VISIBLE);
        mBtnCancelThisStore.setVisibility(View.VISIBLE);
        mBtnPayOrder.setVisibility(View.VISIBLE);
        mTvActionExplainTitle.setVisibility(View.VISIBLE);
        mTvActionExplainDesc.setVisibility(View.VISIBLE);
        mStoreLayout.setVisibility(View.VISIBLE);
        mStoreName.setVisibility(View.VISIBLE);
        mStorePhone.setVisibility(View.VISIBLE);
        mStoreAddress.setVisibility(View.VISIBLE);
        mTvSendMethodDesc.setVisibility(View.VISIBLE);
        mTvSendMethodTitle.setVisibility(View.VISIBLE);
        mTvDistanceTitle.setVisibility(View.VISIBLE);
        mTvDistanceDesc.setVisibility(View.VISIBLE);
        mLayoutDiscount.setVisibility(View.VISIBLE);
        mBtnNavigate.setVisibility(View.VISIBLE);

        // A zero last price means there is no final total yet, so its row is hidden.
        if (order.getLastPrice() == 0) {
            mTvTotalPriceTitle.setVisibility(View.GONE);
            mTvTotalPriceDesc.setVisibility(View.GONE);
        }
        // If there is no price or nothing was taken off, the discount row is dropped and the total
        // row is relabelled as the plain price. For example, price 500 with last price 500 hides
        // the discount, and 500 with 450 keeps it.
        if (order.getPrice() == 0 || order.getPrice() == order.getLastPrice()) {
            mTvDiscountTitle.setVisibility(View.GONE);
            mTvDiscountDesc.setVisibility(View.GONE);
            mTvTotalPriceTitle.setText(R.string.price);
        }
        // A reference id of null, empty or "0" counts as missing.
        if (order.getRefId() == null || order.getRefId().isEmpty() || order.getRefId().equals("0")) {
            mTvReferCodeTitle.setVisibility(View.GONE);
            mTvReferCodeDesc.setVisibility(View.GONE);
        }
        if (order.getPostage() == 0) {
            mTvSendPriceTitle.setVisibility(View.GONE);
            mTvSendPriceDesc.setVisibility(View.GONE);
        }
        // The discount entry card stays hidden for every status except 4, whose branch shows it
        // again.
        mLayoutDiscount.setVisibility(View.GONE);

        // Status 1 uses the deleted-order messages and hides the store card, all action buttons
        // and every price and delivery row. Only the explanation title and text remain.
        if (order.getAbsoluteStatus() == 1) {
            mStoreLayout.setVisibility(View.GONE);
            mBtnCancelOrder.setVisibility(View.GONE);
            mBtnPayOrder.setVisibility(View.GONE);
            mBtnCancelThisStore.setVisibility(View.GONE);
            mBtnNavigate.setVisibility(View.GONE);
            mActionButtonLayout.setVisibility(View.GONE);
            mTvTotalPriceDesc.setVisibility(View.GONE);
            mTvTotalPriceTitle.setVisibility(View.GONE);
            mTvDiscountTitle.setVisibility(View.GONE);
            mTvSendMethodTitle.setVisibility(View.GONE);
            mTvSendMethodDesc.setVisibility(View.GONE);
            mTvDistanceTitle.setVisibility(View.GONE);
            mTvDistanceDesc.setVisibility(View.GONE);
            mTvDiscountDesc.setVisibility(View.GONE);
            mTvSendPriceTitle.setVisibility(View.GONE);
            mTvSendPriceDesc.setVisibility(View.GONE);

            mTvActionExplainTitle.setText(R.string.msg_order_deleted_title);
            mTvActionExplainTitle.setTextColor(order.getAbsoluteStatusColor(this));
            mTvActionExplainDesc.setText(R.string.msg_order_deleted_explain);
        } else if (order.getAbsoluteStatus() == 2) {
            mStoreLayout.setVisibility(View.GONE);
            mBtnCancelOrder.setVisibility(View.GONE);
            mBtnPayOrder.setVisibility(View.GONE);
            mBtnCancelThisStore.setVisibility(View.GONE);
            mBtnNavigate.setVisibility(View.GONE);
            mActionButtonLayout.setVisibility(View.GONE);
            mTvSendMethodTitle.setVisibility(View.GONE);
            mTvSendMethodDesc.setVisibility(View.GONE);
            mTvDistanceTitle.setVisibility(View.GONE);
            mTvDistanceDesc.setVisibility(View.GONE);
            mTvSendPriceTitle.setVisibility(View.GONE);
            mTvSendPriceDesc.setVisibility(View.GONE);

            mTvActionExplainTitle.setText(R.string.order_status_canceled_explain);
            mTvActionExplainTitle.setTextColor(order.getAbsoluteStatusColor(this));
            mTvActionExplainDesc.setVisibility(View.GONE);
        } else if (order.getAbsoluteStatus() == 4) {
            mStoreLayout.setVisibility(View.GONE);
            mBtnNavigate.setVisibility(View.GONE);
            mLayoutDiscount.setVisibility(View.VISIBLE);

            mTvActionExplainTitle.setText(R.string.order_status_accepted);
            // The delivery text is used only when both the store can deliver and the user's
            // send-to-user setting is on; otherwise the in-store text is shown. onViewClicked uses
            // the same pair of checks to choose the payment path.
            if (order.getStore().canDeliverOrder() && userAccount.isSendToUserActive())
                mTvSendMethodDesc.setText(R.string.store_send_method_can_deliver);
            else
                mTvSendMethodDesc.setText(R.string.store_send_method_in_place);
            mTvActionExplainTitle.setTextColor(order.getAbsoluteStatusColor(this));
            mTvActionExplainDesc.setText(R.string.order_status_accepted_explain);
            // The distance is joined with a space and the kilometer string, so 3.5 gives "3.5 "
            // followed by that string.
            mTvDistanceDesc.setText(order.getStore().getDistance() + " " + getString(R.string.kilometer));
        } else if (order.getAbsoluteStatus() == 3) {
            mBtnCancelOrder.setVisibility(View.GONE);
            mBtnPayOrder.setVisibility(View.GONE);
            mBtnCancelThisStore.setVisibility(View.GONE);
            mActionButtonLayout.setVisibility(View.GONE);
            mTvSendMethodTitle.setVisibility(View.GONE);
            mTvSendMethodDesc.setVisibility(View.GONE);
            mTvDistanceTitle.setVisibility(View.GONE);
            mTvDistanceDesc.setVisibility(View.GONE);

            mTvActionExplainTitle.setText(R.string.order_status_payed);
            mTvActionExplainTitle.setTextColor(order.getAbsoluteStatusColor(this));
            // Send method 2 picks the explanation text for delivery to the user. onPlaceOrderEvent
            // sets the method to 1, which picks the other text.
            if (order.getSendMethod() == 2)
                mTvActionExplainDesc.setText(R.string.order_status_payed_explain_send_to_user);
            else
                mTvActionExplainDesc.setText(R.string.order_status_payed_explain);
            mStoreName.setText(order.getStore().getName());
            mStoreAddress.setText(order.getStore().getAddress());
            mStorePhone.setText(order.getStore().getPhoneNumber());
        } else if (order.getAbsoluteStatus() == 5) {
            mBtnCancelOrder.setVisibility(View.GONE);
            mBtnPayOrder.setVisibility(View.GONE);
            mBtnCancelThisStore.setVisibility(View.GONE);
            mActionButtonLayout.setVisibility(View.GONE);
            mTvSendMethodTitle.setVisibility(View.GONE);
            mTvSendMethodDesc.setVisibility(View.GONE);
            mTvDistanceTitle.setVisibility(View.GONE);
            mTvDistanceDesc.setVisibility(View.GONE);

            mTvActionExplainTitle.setText(R.string.order_status_sent);
            mTvActionExplainTitle.setTextColor(order.getAbsoluteStatusColor(this));
            mTvActionExplainDesc.setText(R.string.order_status_sent_explain);
            mStoreName.setText(order.getStore().getName());
            mStoreAddress.setText(order.getStore().getAddress());
            mStorePhone.setText(order.getStore().getPhoneNumber());
        } else if (order.getAbsoluteStatus() == 7) {
            mBtnCancelOrder.setVisibility(View.GONE);
            mBtnPayOrder.setVisibility(View.GONE);
            mBtnCancelThisStore.setVisibility(View.GONE);
            mActionButtonLayout.setVisibility(View.GONE);
            mBtnNavigate.setVisibility(View.GONE);
            mTvSendMethodTitle.setVisibility(View.GONE);
            mTvSendMethodDesc.setVisibility(View.GONE);
            mTvDistanceTitle.setVisibility(View.GONE);
            mTvDistanceDesc.setVisibility(View.GONE);

            mTvActionExplainTitle.setText(R.string.order_status_finished);
            mTvActionExplainTitle.setTextColor(order.getAbsoluteStatusColor(this));
            mTvActionExplainDesc.setVisibility(View.GONE);
            mStoreName.setText(order.getStore().getName());
            mStoreAddress.setText(order.getStore().getAddress());
            mStorePhone.setText(order.getStore().getPhoneNumber());
        } else {
            mStoreLayout.setVisibility(View.GONE);
            mBtnPayOrder.setVisibility(View.GONE);
            mTvTotalPriceDesc.setVisibility(View.GONE);
            mBtnCancelThisStore.setVisibility(View.GONE);
            mTvTotalPriceTitle.setVisibility(View.GONE);
            mTvDiscountTitle.setVisibility(View.GONE);
            mTvDiscountDesc.setVisibility(View.GONE);
            mBtnNavigate.setVisibility(View.GONE);
            mTvSendMethodTitle.setVisibility(View.GONE);
            mTvSendMethodDesc.setVisibility(View.GONE);
            mTvDistanceTitle.setVisibility(View.GONE);
            mTvDistanceDesc.setVisibility(View.GONE);

            mTvActionExplainTitle.setText(R.string.order_status_waiting_for_shop_offers);
            mTvActionExplainTitle.setTextColor(order.getAbsoluteStatusColor(this));
            mTvActionExplainDesc.setText(R.string.order_status_waiting_for_shop_offers_explain);
        }
    }

    /**
     * The toolbar's up arrow, enabled in onCreate, acts like the back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on the main thread. Every branch clears busy first, so a response that closes nothing
     * still unlocks the buttons.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlaceOrderEvent(OrderResponseC response) {
        busy = false;
        // Status codes other than the listed ones fall through with no message, and waitingResult
        // is left as it was.
        switch (response.resolveStatusCode()) {
            case 200: {
                // A body status of 22 means the new send method was accepted. The four price
                // fields are copied from the response, the method is set to 1 to match the request
                // sent from onViewClicked, and the screen is redrawn. This update happens even
                // when no request was waiting.
                if (response.first().getStatus() == 22) {
                    order.setLastPrice(response.first().getOrderResponseData().getLastPrice());
                    order.setDiscount(response.first().getOrderResponseData().getDiscount());
                    order.setPostage(response.first().getOrderResponseData().getPostage());
                    order.setPrice(response.first().getOrderResponseData().getPrice());
                    order.setSendMethod(1);
                    bindOrderDetails();
                    // Only when this screen asked for the change does it go on to the result
                    // screen. It uses request code 300, which onActivityResult treats as final on
                    // RESULT_OK.
                    if (waitingResult) {
                        Intent intent = new Intent(this, ActivityOrderResult.class);
                        intent.putExtra("mOrderData", order);
                        startActivityForResult(intent, 300);
                    }
                } else {
                    // Any other body status shows the server's message, and pressing OK closes
                    // this screen.
                    if (waitingResult) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        // dialog message
                        builder.setMessage(response.first().getMessage());
                        builder.setPositiveButton(R.string.action_ok, (dialog, which) -> finish());
                        builder.show();
                    }
                }
                waitingResult = false;
                break;
            }
            // -200 and -100 are both reported as a network failure, while 404 and -150 below are
            // reported as a server error.
            case -200:
            case -100: {
                if (waitingResult)
                    Toast.makeText(this, R.string.msg_error_internet, Toast.LENGTH_SHORT).show();
                waitingResult = false;
                break;
            }
            case 404: {
                if (waitingResult)
                    Toast.makeText(this, R.string.msg_error_server, Toast.LENGTH_SHORT).show();
                waitingResult = false;
                break;
            }
            case -150: {
                if (waitingResult)
                    Toast.makeText(this, R.string.msg_error_server, Toast.LENGTH_SHORT).show();
                waitingResult = false;
            }
        }
    }

    /**
     * Handles the reply to the discount request. On success the price, discount and last price are
     * copied into order (postage is kept) and the screen is redrawn, so the discount and total
     * rows are re-evaluated. The server's message is shown in a snackbar anchored on the action
     * card.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddDiscount(OrderResponseE response) {
        busy = false;
        switch (response.resolveStatusCode()) {
            case 200: {
                order.setPrice(response.first().getOrderResponseData().getPrice());
                order.setDiscount(response.first().getOrderResponseData().getDiscount());
                order.setLastPrice(response.first().getOrderResponseData().getLastPrice());
                bindOrderDetails();
                Snackbar.make(mActionButtonLayout, response.first().getMessage(), Snackbar.LENGTH_LONG).show();
                break;
            }
            case -200:
            case -100: {
                showSnackbarRes(mActionButtonLayout, R.string.msg_error_internet, true);
                break;
            }
            case 404: {
                showSnackbarRes(mActionButtonLayout, R.string.msg_error_server, true);
                break;
            }
            case -150: {
                showSnackbarRes(mActionButtonLayout, R.string.msg_error_server, true);
            }
        }
    }

    /**
     * Handles the cancel-order reply. The success dialog's button has no listener of its own, but
     * the dismiss listener finishes the screen however the dialog is closed, including with the
     * back key.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelOrderEvent(GenericResponseC response) {
        busy = false;
        switch (response.resolveStatusCode()) {
            case 200: {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.msg_order_canceled_successfuly);
                builder.setPositiveButton(R.string.action_return_to_main, null);
                // dismiss listener
                builder.setOnDismissListener(dialog -> finish());
                builder.show();
                break;
            }
            case -200:
            case -100: {
                showSnackbarRes(mActionButtonLayout, R.string.msg_error_internet, true);
                break;
            }
            case 404: {
                showSnackbarRes(mActionButtonLayout, R.string.msg_error_server, true);
                break;
            }
            case -150: {
                showSnackbarRes(mActionButtonLayout, R.string.msg_error_server, true);
            }
        }
    }

    /**
     * Handles the reply to rejecting the store's offer. A 200 reply is only a success when the
     * body status is 1, and then the screen closes when the dialog is dismissed. Any other body
     * status shows the server's message, and OK only closes the dialog, so the user stays on this
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRejectOfferEvent(GenericResponseD response) {
        busy = false;
        switch (response.resolveStatusCode()) {
            case 200: {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                if (response.first().getStatus() == 1) {
                    builder.setMessage(R.string.msg_offer_rejected_successfuly);
                    builder.setPositiveButton(R.string.action_return_to_main, null);
                    // dismiss listener
                    builder.setOnDismissListener(dialog -> finish());
                    builder.show();
                } else {
                    // dialog message
                    builder.setMessage(response.first().getMessage());
                    builder.setPositiveButton(R.string.action_ok, null);
                    builder.show();
                }
                break;
            }
            case -200:
            case -100: {
                showSnackbarRes(mActionButtonLayout, R.string.msg_error_internet, true);
                break;
            }
            case 404: {
                showSnackbarRes(mActionButtonLayout, R.string.msg_error_server, true);
                break;
            }
            case -150: {
                showSnackbarRes(mActionButtonLayout, R.string.msg_error_server, true);
            }
        }
    }

    /**
     * Handles every button on the screen through one switch on the view id. The busy check comes
     * first and covers every case, so even call and navigate are refused while a request is
     * running.
     */
    public void onViewClicked(View view) {
        if (busy) {
            Toast.makeText(this, R.string.msg_wait, Toast.LENGTH_SHORT).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        switch (view.getId()) {
            case R.id.order_detail_btn_navigate: {
                String url = "waze://?ll=" + order.getStore().getLatitude() + ", "
                        + order.getStore().getLongitude() + "&navigate=yes";
                Intent intentfr = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
                String url1 = "google.navigation:q=" + order.getStore().getLatitude() + "," + order.getStore().getLongitude();
                Intent intent2 = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url1));
                intentfr.setPackage("com.waze");
                intent2.setPackage("com.google.android.apps.maps");
                // Each intent is pinned to one app package. The chooser is built around the second
                // intent and lists the first as an extra initial intent, so the user can choose
                // between the two.
                Intent chooserIntent = Intent.createChooser(intent2, getString(R.string.msg_choose_navigation_app));
                Intent[] extraIntents = {intentfr};
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);

                startActivity(chooserIntent);
                break;
            }
            case R.id.order_detail_btn_call: {
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                // Adds a leading 0 to the stored phone number and opens the dialer without placing
                // the call. For example, a stored number of 123 gives "tel:0123".
                callIntent.setData(Uri.parse(new StringBuilder("tel:0").append(order.getStore().getPhoneNumber()).toString()));
                startActivity(callIntent);
                break;
            }
            // Sends the discount field's text exactly as typed. busy stays set until onAddDiscount
            // runs.
            case R.id.order_detail_discount_btn: {
                busy = true;
                NetworkClient client = NetworkClient.getInstance(this);
                client.apiInterface.addDiscountToOrder(
                        userAccount.getToken(),
                        order.getId(),
                        mEdtDiscount.getText().toString()).enqueue(new OrderResponseCallback(client));
                break;
            }
            // Only asks for confirmation at first. busy is set and the request sent inside the
            // positive-button callback, so while the dialog is open the screen is not busy, and
            // choosing cancel sends nothing.
            case R.id.order_detail_btn_cancel_order:
                builder.setMessage(R.string.msg_cancel_order);
                builder.setPositiveButton(R.string.action_do_cancel, (dialog, which) -> {
                    busy = true;
                    NetworkClient client = NetworkClient.getInstance(this);
                    client.apiInterface.cancelOrder(
                            userAccount.getToken(),
                            order.getId()
                    ).enqueue(new CartResponseCallback(client));
                });

                builder.setNegativeButton(R.string.action_cancel, null);
                builder.show();

                break;
            // Works the same way as cancel order: a confirmation dialog first, then the reject
            // request, whose reply reaches onRejectOfferEvent.
            case R.id.order_detail_btn_cancel_this_store:
                builder.setMessage(R.string.msg_cancel_offer);
                builder.setPositiveButton(R.string.action_do_cancel_offer, (dialog, which) -> {
                    busy = true;
                    NetworkClient client = NetworkClient.getInstance(this);
                    client.apiInterface.rejectStoreRequest(
                            userAccount.getToken(),
                            order.getId()
                    ).enqueue(new PlainGenericCallback(client));
                });

                builder.setNegativeButton(R.string.action_cancel, null);
                builder.show();

                break;
            // Picks one of three payment paths. When the user allows delivery and the store can
            // deliver, the send-method screen chooses first (request 200). If the order is still
            // marked for delivery (method 2) without that option, a request switches it to method
            // 1 and waits for onPlaceOrderEvent. Otherwise the result screen opens at once
            // (request 300).
            case R.id.order_detail_btn_pay_order:
                if (userAccount.isSendToUserActive() && order.getStore().canDeliverOrder()) {
                    Intent intent = new Intent(this, ActivityOrderAddSendMethod.class);
                    intent.putExtra("mOrderData", order);
                    startActivityForResult(intent, 200);
                } else {
                    if (order.getSendMethod() == 2) {
                        busy = true;
                        // Set together with busy so that onPlaceOrderEvent knows to continue to
                        // the result screen or show the failure.
                        waitingResult = true;
                        NetworkClient client = NetworkClient.getInstance(this);
                        client.apiInterface
                                .addSendMethodToOrder(userAccount.getToken(),
                                        order.getId(),
                                        1)
                                .enqueue(new OrderCallback(client));
                    } else {
                        Intent intent = new Intent(this, ActivityOrderResult.class);
                        intent.putExtra("mOrderData", order);
                        startActivityForResult(intent, 300);
                    }
                }
                break;
        }
    }

    /**
     * Unregisters from the event bus to match the register in onCreate. After that, replies to
     * requests still in flight are no longer delivered to this screen.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * A RESULT_OK from either the send-method screen (200) or the result screen (300) means
     * payment moved forward, so this detail screen closes. Any other result leaves it open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode == 200 && resultCode == RESULT_OK) ||
                (requestCode == 300 && resultCode == RESULT_OK))
            finish();
    }

    /**
     * Opens the medicine image full screen, passing the same URL that bindOrderDetails loaded,
     * under the "image_uri" key.
     */
    public void gotoFullScreenImage() {
        Intent intent = new Intent(this, ActivityFullscreenPhoto.class);
        intent.putExtra("image_uri", order.getMedicine().getImageURL());
        startActivity(intent);
    }
}
