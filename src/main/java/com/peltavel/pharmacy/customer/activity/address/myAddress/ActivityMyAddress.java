/*
 * Lists the signed-in user's saved addresses and, when started with mode 10, lets the user pick
 * one for an order. Requests go out through NetworkClient with the token from SPrefs, and their
 * results come back as EventBus events that the @Subscribe methods handle on the main thread.
 * onOnGetAllAddressEvent fills AdapterMyAddress and sets the loading view, and onPlaceOrderEvent
 * reports the result of attaching an address to an order. The adapter is registered on the same
 * bus for delete results, and both registrations last from onCreate to onDestroy.
 * addAddressToOrder either hands the pick to the checkout screen or sends it to the server for an
 * existing order.
 */
package com.peltavel.pharmacy.customer.activity.address.myAddress;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;
import common.util.Helpers;

import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.address.addAddress.ActivityAddAddress;
import com.peltavel.pharmacy.customer.activity.checkout.ActivityCheckout;
import com.peltavel.pharmacy.customer.data.database.SPrefs;
import com.peltavel.pharmacy.customer.data.profile.AddressJM;
import com.peltavel.pharmacy.customer.widget.LoadingView;

import app.base.BaseActivity;
import app.network.response.AddressListResponse;
import app.network.response.OrderResponseTaggedB;
import app.network.AddressListCallback;
import app.network.NetworkClient;
import app.network.OrderWithTokenCallback;
import app.common.ui.navigation.ActivityNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class ActivityMyAddress extends BaseActivity {
    /**
     * Read from the "mode" extra, 20 when absent; the shown code treats only 10 specially, here
     * and in the adapter.
     */
    public int mode;
    /**
     * From the "order_id" extra, 0 when absent; addAddressToOrder takes 0 to mean there is no
     * order to attach the address to yet.
     */
    public long orderId;

    /**
     * Kept so a second tap reuses the dialog that is already showing; it is created only in
     * addAddressToOrder and closed in onPlaceOrderEvent.
     */
    public ProgressDialog progressDialog;
    public AdapterMyAddress adapter;

    /**
     * These view fields are set by ActivityMyAddress_ViewBinding during ButterKnife.bind in
     * onCreate and are null before that call.
     */
    public RecyclerView mRecyclerView;
    public LoadingView mProfileLoadingView;
    public LinearLayout mLayoutCheckout;
    public TextView mTvExplain;
    public FloatingActionButton mFab;
    public Toolbar toolbar;

    // ******************************************************* android lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_address);
        // Paired with the matching call in onDestroy; the @Subscribe handlers below get responses only
        // between the two.
        EventBus.getDefault().register(this);
        // Must follow setContentView, since the binding looks up views in the inflated layout, and
        // must precede the mode-10 block that uses mLayoutCheckout, mTvExplain and mFab.
        ButterKnife.bind(this);
        // mode 10: the address is picked for an order
        mode = getIntent().getIntExtra("mode", 20);
        orderId = getIntent().getLongExtra("order_id", 0);

        // init toolbar
        toolbar = findViewById(R.id.toolbar);
        ActivityNavigator.setupToolbar(this, toolbar,
            true);

        // update layout
        if (mode == 10) {
            getSupportActionBar().setTitle(R.string.select_your_address);
            mLayoutCheckout.setVisibility(View.VISIBLE);
            mTvExplain.setVisibility(View.VISIBLE);

            // Gives the add button a 16dp right and 72dp bottom margin, converted to pixels and
            // truncated to int; this happens only in mode 10, where the checkout layout is shown.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mFab.getLayoutParams();
            params.setMargins(0, 0, (int) Helpers.dpToPx(16), (int) Helpers.dpToPx(72));
        }

        // init adapter
        adapter = new AdapterMyAddress(this, mode);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);

        // Status 10 is set before every address request (here, on retry and after an address is
        // added), and onOnGetAllAddressEvent replaces it with 0, 30 or 20.
        mProfileLoadingView.setStatus(10);
        // No result is returned here; the list reaches the screen only when onOnGetAllAddressEvent
        // calls adapter.setAddresses.
        NetworkClient.getInstance(this).loadAddresses(
            SPrefs.getInstance(this).getUserAccount().getToken());
        // The error state's retry loads the list again.
        mProfileLoadingView.setOnRetryClickListener(view -> {
            mProfileLoadingView.setStatus(10);
            NetworkClient.getInstance(this).loadAddresses(
                SPrefs.getInstance(this).getUserAccount().getToken());
        });

        // Lets the adapter's onRemoveAddressEvent receive delete results; it is unregistered in
        // onDestroy along with the activity.
        EventBus.getDefault().register(adapter);
    }

    @Override
    public void onDestroy() {
        // Both subscribers are removed before super.onDestroy, so after this point no bus event
        // reaches this screen or its adapter.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().unregister(adapter);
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

    // ******************************************************* other methods
    public void gotoAddAddressActivity() {
        Intent intent = new Intent(this, ActivityAddAddress.class);
        // request code 100: result of the add-address screen
        startActivityForResult(intent, 100);
    }

    public void addAddressToOrder() {
        // Without a picked address nothing is sent: a toast repeats the select prompt and the
        // method returns.
        if (adapter.getSelectedAddress() == null) {
            Toast.makeText(this, R.string.select_your_address, Toast.LENGTH_LONG).show();
            return;
        }
        // From the cart there is no order yet (no "order_id"): the address goes on to the checkout,
        // which places the order with it; its RESULT_OK closes this screen (request 200).
        if (orderId == 0) {
            Intent intent = new Intent(this, ActivityCheckout.class);
            intent.putExtra("addressId", adapter.getSelectedAddress().getId());
            startActivityForResult(intent, 200);
            return;
        }

        // update progress dialog
        if (progressDialog == null || !progressDialog.isShowing()) {
            // Indeterminate and not cancelable, so it stays up until onPlaceOrderEvent dismisses
            // it.
            progressDialog = ProgressDialog.show(this, null, getString(R.string.wait), true, false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        NetworkClient networkClient = NetworkClient.getInstance(this);
        String token = SPrefs.getInstance(this).getUserAccount().getToken();
        // The tag given to the callback must equal the string that onPlaceOrderEvent compares
        // against, or the response is ignored there.
        networkClient.apiInterface.addAddressToOrder(
            token,
            orderId,
            adapter.getSelectedAddress().getId()).enqueue(new OrderWithTokenCallback(networkClient, "ActivityMyAddress"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new address was saved: after the snackbar the list is fetched again with
        // getAllAddress, with status 10 set first just as in onCreate.
        if (requestCode == 100) {
            if (Activity.RESULT_OK == resultCode) {
                showSnackbarRes(mRecyclerView, R.string.msg_address_added_successfuly, true);
                mProfileLoadingView.setStatus(10);
                NetworkClient networkClient = NetworkClient.getInstance(this);
                String token = SPrefs.getInstance(this).getUserAccount().getToken();
                networkClient.apiInterface.getAllAddress(token).enqueue(new AddressListCallback(networkClient));
            }
        } else if (requestCode == 200) {
            // Only RESULT_OK from checkout closes this screen; any other result leaves it open for
            // another pick.
            if (Activity.RESULT_OK == resultCode) {
                finish();
            }
        }
    }

    public void showSnackbar(String message) {
        showSnackbar(mRecyclerView, message, true);
    }

    public void onAddressSelected(int addressId) {

    }

    // ************************************************************** events
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOnGetAllAddressEvent(AddressListResponse response) {
        // A code that matches no case leaves the loading view unchanged.
        int statusCode = response.resolveStatusCode();
        switch (statusCode) {
            case 200:
                List<AddressJM> addresses = response.items;
                // The list is handed over even when it is null or empty; the adapter's
                // getItemCount counts null as 0.
                adapter.setAddresses(addresses);
                // For example, null or an empty list sets the no-address message and status 30,
                // while three addresses set status 0.
                if (addresses == null || addresses.isEmpty()) {
                    mProfileLoadingView.setMessageEmptyList(R.string.msg_no_address);
                    mProfileLoadingView.setStatus(30);
                } else {
                    mProfileLoadingView.setStatus(0);
                }
                break;
            case -200:
            case -150:
            case -100:
            case 404:
                mProfileLoadingView.setStatus(20);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlaceOrderEvent(OrderResponseTaggedB response) {
        // only handle responses to requests made from this screen
        if (!response.tag.equals("ActivityMyAddress"))
            return;

        // Closed before the status is read, so every outcome, including an unlisted code, ends the
        // wait.
        if (progressDialog != null)
            progressDialog.dismiss();

        int statusCode = response.resolveStatusCode();
        switch (statusCode) {
            case 200:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                // Status 2 on the first item shows the fixed success text, and any other status
                // shows the server's message; both buttons finish the screen.
                if (response.first().getStatus() == 2) {
                    builder.setMessage(R.string.msg_order_registered_successfully_detail);
                    builder.setPositiveButton(R.string.action_ok, (dialog, which) -> finish());
                    builder.show();
                } else {
                    String message = response.first().getMessage();
                    builder.setMessage(message);
                    builder.setPositiveButton(R.string.action_exit, (dialogInterface, which) -> finish());
                    builder.show();
                }

                Log.d("Place Order ", response.first().toJson());
                break;
            case -150:
            case 404:
                Toast.makeText(this, R.string.msg_error_server, Toast.LENGTH_SHORT).show();
                break;
            case -200:
            case -100:
                Toast.makeText(this, R.string.msg_error_internet, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
