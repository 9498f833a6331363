/*
 * Shows a placed order's prices and the user's credit, and pays the order either through the
 * server's payment page opened in a browser or with the account's credit. The page comes back as
 * an intent with the scheme "golino", reaching onCreate or onNewIntent, and handlePaymentReturn
 * handles it once. A success report there only leads to requestOrderInfo, and onGetOrderInfoEvent
 * shows success if the server says the order is paid. Credit payment goes through payWithCredit,
 * with its result in onPayWithCreditsEvent. Both successes end in showSuccessLayout, which sets
 * RESULT_OK for the calling checkout, and the order is kept across recreation under the
 * "mOrderData" key.
 */
package com.peltavel.pharmacy.customer.activity.checkout;

import androidx.core.app.NavUtils;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import androidx.core.app.TaskStackBuilder;

import butterknife.ButterKnife;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.data.database.SPrefs;
import com.peltavel.pharmacy.customer.data.order.OrderHistoryJM;
import com.peltavel.pharmacy.customer.data.order.OrderJm;
import com.peltavel.pharmacy.customer.data.profile.UserAccountJM;

import app.base.BaseActivity;
import app.network.response.OrderResponseP;
import app.network.response.GenericResponseE;
import app.network.NetworkBase;
import app.network.NetworkClient;
import app.network.OrderInfoCallback;
import app.network.PaymentResponseCallback;
import app.pharmacy.customer.core.util.TextFormatter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityOrderResult extends BaseActivity {

    public TextView mTvPrice;
    public TextView mTvCredit;
    public Button mBtnPayWithCredit;
    public Button mBtnPayWithInternet;
    public TextView mTvPriceSingle;
    public LinearLayout mLayoutPrice;
    public LinearLayout mLayoutSuccess;
    public TextView mTvPostage;
    public TextView mTvPostageTitle;

    public Toolbar toolbar;

    public ProgressDialog progressDialog;
    /**
     * The order being paid, taken from the "mOrderData" extra or from saved state. When it is
     * null, the price layout stays as laid out and no payment starts by itself.
     */
    public OrderHistoryJM orderHistory;

    /**
     * Read once in onCreate. Its token is sent with every payment and order-info request, and its
     * credit decides whether credit payment is allowed.
     */
    public UserAccountJM userAccount;

    /**
     * Set once a payment-page return has been handled, so the same return is not handled twice;
     * the error dialog's OK button resets it.
     */
    public boolean handledPaymentReturn;

    /**
     * Static access to the flag for code that holds only the activity.
     */
    public static void setHandledPaymentReturn(ActivityOrderResult activity, boolean handled) {
        activity.handledPaymentReturn = handled;
    }

    public static OrderHistoryJM getOrderHistory(ActivityOrderResult activity) {
        return activity.orderHistory;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_result);
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);


        orderHistory = getIntent().getParcelableExtra("mOrderData");

        if (savedInstanceState != null) {
            // Saved state wins over the intent, so a recreated screen keeps the order it had.
            orderHistory = savedInstanceState.getParcelable("mOrderData");
        }


        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        userAccount = SPrefs.getInstance(this).getUserAccount();

        // Credit payment is disabled when the credit is below the final price: a credit of 50
        // against a final price of 80 disables it, while 80 against 80 leaves it enabled.
        if (orderHistory != null && userAccount.getCredit() < orderHistory.getLastPrice()) {
            mBtnPayWithCredit.setEnabled(false);
        }


        if (orderHistory != null) {
            mLayoutPrice.setVisibility(View.VISIBLE);
            mTvPrice.setText(TextFormatter.formatPrice(orderHistory.getLastPrice(), true, true, this));
            mTvPriceSingle.setText(TextFormatter.formatPrice(orderHistory.getPrice(), true, true, this));
            mLayoutSuccess.setVisibility(View.GONE);

            mTvCredit.setText(TextFormatter.formatPrice(userAccount.getCredit(), true, true, this));
            // A postage of 0 hides both the postage line and its title.
            if (orderHistory.getPostage() == 0) {
                mTvPostageTitle.setVisibility(View.GONE);
                mTvPostage.setVisibility(View.GONE);
            } else {
                mTvPostageTitle.setVisibility(View.VISIBLE);
                mTvPostage.setVisibility(View.VISIBLE);
                mTvPostage.setText(TextFormatter.formatPrice(orderHistory.getPostage(), true, true, this));
            }
        }

        // A checkout passes the payment method its customer chose there: that payment starts at
        // once, the credit one only when the credit allows it.
        if (savedInstanceState == null && orderHistory != null) {
            // The savedInstanceState check keeps a recreated screen from opening the payment page,
            // or paying with credit, a second time; a value other than the two methods starts
            // nothing.
            int paymentMethod = getIntent().getIntExtra("payment_method", 0);
            if (paymentMethod == OrderJm.PAYMENT_METHOD_INTERNET) {
                onPayClick();
            } else if (paymentMethod == OrderJm.PAYMENT_METHOD_CREDITS && mBtnPayWithCredit.isEnabled()) {
                onPayCreditClick();
            }
        }

        // A launch made by the payment page's own link is handled here; handlePaymentReturn's
        // checks ignore any other intent.
        handlePaymentReturn(getIntent());
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("mOrderData", orderHistory);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        Intent upIntent = NavUtils.getParentActivityIntent(this);
        // && binds tighter than ||, so the back stack is rebuilt either when the parent intent
        // needs a new task or when this screen is the task's root.
        if (upIntent != null && NavUtils.shouldUpRecreateTask(this, upIntent) || isTaskRoot()) {
            // Navigating up from a new task: rebuild the back stack before leaving.
            TaskStackBuilder upBuilder = TaskStackBuilder.create(this);
            upBuilder.addNextIntentWithParentStack(upIntent);
            upBuilder.startActivities();
        } else {
            super.onBackPressed();
        }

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

    public void onPayClick() {

        // The user's token and the order id go in the query string: for order 42, the page is
        // api/Pays/PayNewUserBuy on the server base address with id=42.
        final String payUrl = NetworkBase.serverUrl + "api/Pays/PayNewUserBuy?token=" +
                              userAccount.getToken() +
                              "&id=" + orderHistory.getId();

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(payUrl));
        // The page opens outside the app, and its result comes back later as a "golino" intent,
        // not as an activity result.
        startActivity(browserIntent);
    }

    public void onPayCreditClick() {
        // The dialog is created only if none is showing, so a second tap does not stack another
        // one.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = ProgressDialog.show(this, null, this.getString(R.string.wait), true, false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        NetworkClient networkClient = NetworkClient.getInstance(this);
        // The result is expected at onPayWithCreditsEvent, which dismisses this dialog.
        networkClient.apiInterface
                .payWithCredit(userAccount.getToken(), orderHistory.getId())
                .enqueue(new PaymentResponseCallback(networkClient));
    }

    /**
     * The payment page's word alone does not show the order paid: the server's answer about the
     * order, to onGetOrderInfoEvent, decides. With no order there is nothing to ask about.
     */
    public void requestOrderInfo() {
        if (orderHistory == null) {
            finish();
            return;
        }
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = ProgressDialog.show(this, null, this.getString(R.string.wait), true, false);
        }
        NetworkClient networkClient = NetworkClient.getInstance(this);
        networkClient.apiInterface
                .getOrderInfo(userAccount.getToken(), String.valueOf(orderHistory.getId()))
                .enqueue(new OrderInfoCallback(networkClient));
    }

    /**
     * Handles the order info received from server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetOrderInfoEvent(OrderResponseP packet) {
       
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        switch (packet.resolveStatusCode()) {
            case 200:
                // Only a paid order counts. The failure dialog closes this screen without
                // RESULT_OK, so the checkout behind it stays open.
                if (packet.first()
                     .getOrderResponseData()
                     .isPayed()) {
                    showSuccessLayout();
                } else {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(R.string.msg_order_failed_title)
                            .setMessage(R.string.msg_retry)
                            .setPositiveButton(R.string.action_ok, (dialog, which) -> ActivityOrderResult.this.finish())
                            .show();
                }
                break;
            // Connection and server errors leave the screen as it is, with a snackbar and no retry
            // of the order check.
            case -200:
            case -100:
                // network error
                showSnackbarRes(mBtnPayWithInternet, R.string.msg_error_internet, true);


                break;
            case -150:
            case 404:
                // server error
                showSnackbarRes(mBtnPayWithInternet, R.string.msg_error_server, true);
                break;
            default:
                break;

        }
    }

    /**
     * Handles the result of paying with credits.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayWithCreditsEvent(GenericResponseE response) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        switch (response.resolveStatusCode()) {
            case 200:
                // Status 1 means success. Any other status shows the server's message and keeps
                // the screen open, so another payment can be tried.
                if (response.first()
                     .getStatus() == 1) {
                    showSuccessLayout();
                } else {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(response.first()
                                               .getMessage())
                            .setPositiveButton(R.string.action_ok, null)
                            .show();
                }
                break;
            case -200:
            case -100:
                // network error
                showSnackbarRes(mBtnPayWithInternet, R.string.msg_error_internet, true);
                break;
            case -150:
            case 404:
                // server error
                showSnackbarRes(mBtnPayWithInternet, R.string.msg_error_server, true);
                break;
            default:
                break;

        }
    }


    //region HELPER FUNCTIONS
    /**
     * Handles the return from the payment page once; later calls only report whether it was handled.
     */
    public final boolean handlePaymentReturn(Intent intent) {
        // Returns early, reporting the earlier state, when the return was already handled or the
        // intent carries no "golino" link.
        if (handledPaymentReturn ||
            intent == null ||
            intent.getData() == null ||
            !intent.getData()
                   .getScheme()
                   .equals("golino")) {
            return handledPaymentReturn;
        }

        final Uri data = intent.getData();
        String resultStatus = data.getQueryParameter("status");
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Marked before either branch, so a second delivery of the same link, through onCreate and
        // then onNewIntent, is not handled again.
        handledPaymentReturn = true;
        // Only the exact text "1" counts as success. For status=0 with a message parameter the
        // dialog shows that message, and with no message it shows the generic unknown-error text.
        if (resultStatus != null && resultStatus.equals("1")) {
            // Successful payment
            requestOrderInfo();

        } else {
            String errorText;
            errorText = data.getQueryParameter("message");
            if (errorText == null) {
                errorText = getString(R.string.msg_error_unknown);
            }
            // Error
            builder.setMessage(errorText)
                    .setPositiveButton(R.string.action_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A later return from the payment page (paying again) is handled too.
                            handledPaymentReturn = false;
                            dialog.dismiss();
                        }
                    });
            builder.show();
        }
        return true;

    }

    @Override
    public void onNewIntent(Intent intent) {
        if (orderHistory != null) {
            intent.putExtra("mOrderData", orderHistory);
        }

        super.onNewIntent(intent);
        // When the payment page returns to the screen that is already running, the link arrives
        // here instead of in onCreate.
        handlePaymentReturn(intent);
    }

    public final void showSuccessLayout() {
        // Once this screen closes, ActivityCheckout's onActivityResult sees this RESULT_OK for
        // request 300 and finishes the checkout as well.
        setResult(RESULT_OK);
        mLayoutPrice.setVisibility(View.GONE);
        mLayoutSuccess.setVisibility(View.VISIBLE);
    }
    //endregion ------------------------------
}
