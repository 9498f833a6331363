/*
 * Sends a chosen send method for the order passed in under the extra mOrderData. submitSendMethod
 * maps the checked radio to a type, shows progress and enqueues the call, and the reply arrives
 * over EventBus in onPlaceOrderEvent. With HTTP 200 and status 22 the server's price figures are
 * copied into the order, which is then passed to ActivityOrderResult with request code 200. When
 * that activity returns RESULT_OK, onActivityResult passes RESULT_OK up and this activity finishes
 * too.
 */
package com.peltavel.pharmacy.customer.activity.newOrder;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.checkout.ActivityOrderResult;
import com.peltavel.pharmacy.customer.data.database.SPrefs;
import com.peltavel.pharmacy.customer.data.order.OrderHistoryJM;
import com.peltavel.pharmacy.customer.data.profile.UserAccountJM;

import java.net.HttpURLConnection;

import app.base.BaseActivity;
import app.network.response.OrderResponseC;
import app.network.OrderCallback;
import app.network.NetworkClient;
import common.util.Helpers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityOrderAddSendMethod extends BaseActivity {
    
    /**
     * Blocks repeat submits from onViewClicked while a request is in flight; set by showProgress
     * and cleared when a reply arrives.
     */
    public boolean loading;
    public UserAccountJM userAccount;
    /**
     * Parcelled order from the starting intent; submitSendMethod reads its id, so the extra must
     * be present, and a successful reply overwrites its price fields before it is forwarded.
     */
    public OrderHistoryJM order;
    
    public RadioGroup mRadioGroup;
    public ProgressBar mProgressbar;
    public TextView mTvRegisterButtonText;
    public TextView mTvDescription;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_add_send_method);
        
        ButterKnife.bind(this);
        
        EventBus.getDefault().register(this);
        // The toolbar becomes the action bar with an up arrow, and onOptionsItemSelected turns a
        // press on it into a back press.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        
        order = getIntent().getParcelableExtra("mOrderData");
        
        mProgressbar.setIndeterminateDrawable(
                Helpers.tintDrawable(mProgressbar.getIndeterminateDrawable(), ContextCompat.getColor(this, android.R.color.white))
        );
        
        this.userAccount = SPrefs.getInstance(this).getUserAccount();
        
        // The description follows every change of selection, and is set once now for the initial
        // state.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> updateDescription());
        updateDescription();
    }
    
    
    public void onViewClicked(View view) {
        
        if (loading) {
            Toast.makeText(this, R.string.msg_wait, Toast.LENGTH_SHORT).show();
            return;
        }
        
        submitSendMethod();
        
    }
    
    
    public void submitSendMethod() {
        // Send method sent to the server: 1 pick up in place, 2 send to address
        int type = 1;
        // A checked id matching neither option, including none checked, keeps type 1.
        if (mRadioGroup.getCheckedRadioButtonId() == R.id.order_add_send_method_radio_in_place) type = 1;
        else if (mRadioGroup.getCheckedRadioButtonId() == R.id.order_add_send_method_radio_send) type = 2;
        
        showProgress();
        loading = true;
        
        NetworkClient client = NetworkClient.getInstance(this);
        String token = userAccount.getToken();
        long id = order.getId();
        // The response arrives as an OrderResponseC handled in onPlaceOrderEvent.
        client.apiInterface.addSendMethodToOrder(token, id, type).enqueue(new OrderCallback(client));
    }
    
    
    public void hideProgress() {
        mTvRegisterButtonText.setVisibility(View.VISIBLE);
        mProgressbar.setVisibility(View.GONE);
        loading = false;
    }
    
    public void showProgress() {
        mTvRegisterButtonText.setVisibility(View.GONE);
        mProgressbar.setVisibility(View.VISIBLE);
        loading = true;
    }
    
    
    public void updateDescription() {
        // An id matching neither case leaves the description unchanged.
        switch (mRadioGroup.getCheckedRadioButtonId()) {
            case R.id.order_add_send_method_radio_in_place:
                mTvDescription.setText(R.string.send_method_in_place_description);
                break;
            case R.id.order_add_send_method_radio_send:
                mTvDescription.setText(R.string.send_method_send_to_address_description);
                break;
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the code used when starting ActivityOrderResult below; forwarding RESULT_OK and
        // finishing lets a caller that started this activity for a result receive the success as
        // well.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    
    /**
     * Receives every OrderResponseC posted while this activity is registered, on the main thread;
     * there is no tag check here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlaceOrderEvent(OrderResponseC response) {
        
        loading = false;
        
        switch (response.resolveStatusCode()) {
            
            case HttpURLConnection.HTTP_OK:
                // Status 22 is the only success value checked; the four price fields from the
                // reply replace those in the order before it is sent on, so ActivityOrderResult
                // sees the server's figures. Any other status shows the server message, and OK
                // closes this activity.
                if (response.first().getStatus() == 22) {
                    order.setLastPrice(response.first().getOrderResponseData().getLastPrice());
                    order.setDiscount(response.first().getOrderResponseData().getDiscount());
                    order.setPostage(response.first().getOrderResponseData().getPostage());
                    order.setPrice(response.first().getOrderResponseData().getPrice());
                    Intent intent = new Intent(this, ActivityOrderResult.class);
                    intent.putExtra("mOrderData", order);
                    
                    startActivityForResult(intent, 200);
                    
                } else {
                    new AlertDialog.Builder(this)
                            .setMessage(response.first().getMessage())
                            .setPositiveButton(R.string.action_ok, (dialog, which) -> finish())
                            .show();
                }
                break;
            // 404 and -150 give the server error toast, -200 and -100 the internet error toast;
            // other codes show nothing.
            case HttpURLConnection.HTTP_NOT_FOUND:
                Toast.makeText(this, R.string.msg_error_server, Toast.LENGTH_SHORT).show();
                break;
            case -150:
                Toast.makeText(this, R.string.msg_error_server, Toast.LENGTH_SHORT).show();
                break;
            case -200:
            case -100:
                Toast.makeText(this, R.string.msg_error_internet, Toast.LENGTH_SHORT).show();
                break;
        }
        
        // Runs after every branch, including the success path that has just started
        // ActivityOrderResult.
        hideProgress();
        
    }
    
}
