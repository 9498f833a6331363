package com.peltavel.pharmacy.customer.activity.checkout;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import support.widget.Messages;

import butterknife.ButterKnife;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.data.database.SPrefs;
import com.peltavel.pharmacy.customer.data.order.OrderJm;
import com.peltavel.pharmacy.customer.data.order.OrderResponse;

import app.listener.checkout.CheckoutRunnable;
import app.base.BaseActivity;
import app.network.response.OrderResponseTaggedB;
import app.network.response.UserAccountResponse;
import app.network.NetworkClient;

import timber.log.Timber;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityCheckout extends BaseActivity {

    public EditText mEdtDiscountCode;
    public TextView mBtnPay;

    public ProgressDialog progressDialog;
    public OrderResponse orderResponse;
    public OrderJm orderJm;
    public Toolbar toolbar;
    public boolean isWaitingForPay;

    /**
     * Shows the progress dialog once a discount code has been entered.
     */
    public void addDiscountCodeToOrder() {
        if (mEdtDiscountCode.getText().toString().equals(""))
            return;
        showProgress();
    }

    public void onPayClicked() {
    }

    public final void hideProgress() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * Request the user account from server.
     */
    public final void fetchUserAccount() {
        showProgress();
        NetworkClient.getInstance(this)
                .loadUserProfile(SPrefs.getInstance(this).getUserAccount().getToken());
    }

    public static void requestUserAccount(ActivityCheckout activity) {
        activity.fetchUserAccount();
    }

    public final void showProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            return;
        progressDialog = ProgressDialog.show(this, null, this.getString(R.string.wait), true, false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    //region LIFECYCLE
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);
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

        mBtnPay.postDelayed(new CheckoutRunnable(this), 1);

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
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
        if(!e.tag.equals("ActivityCheckout")) return;
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        hideProgress();
        switch (e.resolveStatusCode()) {
            case 200:
                return;
            case -100:
            case -150:
            case -200:
            case 404:
                builder.setMessage(R.string.msg_error_internet)
                        .setCancelable(false)
                        .setPositiveButton(R.string.action_retry, (dialog, which) -> showProgress())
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
    //endregion -------------------------

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("mIsWaitingForPay", this.isWaitingForPay);
        outState.putParcelable("mOrderData", orderResponse);
        outState.putParcelable("mOrderJM", orderJm);
        super.onSaveInstanceState(outState);
    }

}
