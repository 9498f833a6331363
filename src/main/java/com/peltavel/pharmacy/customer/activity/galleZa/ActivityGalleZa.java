/*
 * Lets the user submit a product name and brand, along with a login token when there is one, and
 * shows the outcome when a GenericResponseJ event arrives. The progress bar doubles as the busy
 * flag: sendProblem shows it after enqueuing the request and returns early while it is visible,
 * and the event handler hides it first, so only one request is pending at a time. The reply is
 * only received between the EventBus registration in onCreate and the unregistration in onDestroy.
 */
package com.peltavel.pharmacy.customer.activity.galleZa;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.data.database.SPrefs;
import com.peltavel.pharmacy.customer.data.database.UserManager;

import app.base.BaseActivity;
import app.common.ui.navigation.ActivityNavigator;
import app.network.ChangePasswordCallback;
import app.network.NetworkClient;
import app.network.response.GenericResponseJ;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for suggesting a product by name and brand. The reply comes back as a GenericResponseJ
 * on the EventBus, not through a direct callback.
 */
public class ActivityGalleZa extends BaseActivity {

    /**
     * Set by ActivityGalleZa_ViewBinding during ButterKnife.bind, so these fields stay null until
     * onCreate has bound the layout.
     */
    public TextInputEditText mEdtName;

    public TextInputEditText mEdtBrand;

    public ProgressBar mProgressbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_suggest);
        // Must follow setContentView, because the binding looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        // While registered, any GenericResponseJ posted to the default bus reaches the handler
        // below, whatever posted it.
        EventBus.getDefault().register(this);
        ActivityNavigator.setupToolbar(this, (Toolbar) findViewById(R.id.toolbar), true);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGalleZa(GenericResponseJ new_product_suggest) {
        // Hidden before the switch so the form unlocks for every status, including codes no case
        // matches, which show nothing else.
        mProgressbar.setVisibility(View.INVISIBLE);
        switch (new_product_suggest.resolveStatusCode()) {
            case 200://response from api
                // A 200 only means the server answered; the first item's status decides, and any
                // value other than 1 shows the server's message and keeps the inputs for another
                // try.
                if (new_product_suggest.first().getStatus() == 1) {//new_product_suggest is accepted
                    mEdtName.setText("");
                    mEdtBrand.setText("");
                    Toast.makeText(this, R.string.msg_request_sent_successfuly, Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    Toast.makeText(this, new_product_suggest.first().getMessage(), Toast.LENGTH_LONG).show();
                }
                break;
            case 404://Not found
                Snackbar.make(mProgressbar, R.string.msg_error_server, 0).show();
                break;
            case -100://internet
            case -200://internet
                Snackbar.make(mProgressbar, R.string.msg_error_internet, 0).show();
                break;
            case -150:
                Snackbar.make(mProgressbar, R.string.msg_error_server, 0).show();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //handle back
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void sendProblem() {

        if (mProgressbar.getVisibility() == View.VISIBLE)
            return;

        String name = mEdtName.getText().toString();
        // Only the exact empty string is rejected, so text made of spaces passes; the method stops
        // at the first empty field.
        if (name.equals("")) {
            mEdtName.setError(getString(R.string.msg_fill_this));
            return;
        }
        String brand = mEdtBrand.getText().toString();
        if (brand.equals("")) {
            mEdtBrand.setError(getString(R.string.msg_fill_this));
            return;
        }

        // Guests still send the request, with an empty token.
        String token = "";
        if (UserManager.getInstance(this).isAuthenticated()) {
            token = SPrefs.getInstance(this).getUserAccount().getToken();
        }
        NetworkClient client = NetworkClient.getInstance(this);
        client.apiInterface.suggestProduct(token, name, brand).enqueue(new ChangePasswordCallback(client));
        // Set after enqueue; this is what the guard at the top checks.
        mProgressbar.setVisibility(View.VISIBLE);
    }
}
