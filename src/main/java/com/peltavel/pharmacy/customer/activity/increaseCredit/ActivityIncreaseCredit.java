/*
 * Shows the signed-in user's current credit and lets them start a top-up of at least 10000 in the
 * browser. The account starts as the copy cached in SPrefs and is refreshed through
 * NetworkClient.loadUserProfile, with replies handled as UserAccountResponse events on the
 * EventBus. The activity registers for events in onCreate and unregisters in onDestroy.
 * profileRequestIdle allows only one profile request at a time: requestProfile clears it and the
 * event handler sets it again. ButterKnife fills the view fields from
 * ActivityIncreaseCredit_ViewBinding before anything else touches them.
 */
package com.peltavel.pharmacy.customer.activity.increaseCredit;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.base.BaseActivity;
import app.network.response.UserAccountResponse;
import app.pharmacy.customer.core.util.TextFormatter;
import app.network.NetworkBase;
import app.network.NetworkClient;
import app.pharmacy.client.core.text.watcher.ThousandsTextWatcher;

import butterknife.ButterKnife;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.data.database.SPrefs;
import com.peltavel.pharmacy.customer.data.database.UserManager;
import com.peltavel.pharmacy.customer.data.profile.UserAccountJM;

import androidx.core.app.NavUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import androidx.core.app.TaskStackBuilder;
import support.widget.Messages;

public class ActivityIncreaseCredit extends BaseActivity {
    /**
     * True while no profile request is pending; requestProfile returns early when it is false, so
     * repeated resumes, new intents or refresh taps don't stack requests.
     */
    public boolean profileRequestIdle = true;

    public ProgressBar mProgressBar;


    public EditText mEdtPaymentValue;
    public TextView mTvCurrentCredit;

    /**
     * Source of the token used for requests and for the payment URL, and of the credit shown;
     * replaced by the server copy on each successful profile reply.
     */
    public UserAccountJM userAccount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_increase_credit);
        // Must run before showCredit and the text watcher below, since it assigns
        // mTvCurrentCredit, mEdtPaymentValue and mProgressBar through the _ViewBinding
        // constructor.
        ButterKnife.bind(this);

        // Registered here rather than in onResume, so the reply to the request started in onResume
        // can be delivered; it stays registered until onDestroy.
        EventBus.getDefault().register(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The cached account is shown at once; the fresh one replaces it when the reply to
        // onResume's request arrives.
        userAccount = SPrefs.getInstance(this).getUserAccount();
        // May finish the activity immediately if UserManager reports the user as not
        // authenticated.
        showCredit();

        // Groups digits as they are typed; onClickPay strips the separators again before parsing.
        mEdtPaymentValue.addTextChangedListener(new ThousandsTextWatcher(mEdtPaymentValue));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_increase_credit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //respond to menu item selection
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;

        } else if (item.getItemId() == R.id.action_refresh) {
            // Refresh goes through the same idle guard, so a tap while a request is pending does
            // nothing.
            requestProfile();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

	@Override
	public void onBackPressed() {
		// When the parent would need a new task, or nothing sits below this activity, a back stack
		// is built from the manifest parent so back leads to that parent screen; otherwise normal
		// back returns to whatever launched this one.
		Intent upIntent = NavUtils.getParentActivityIntent(this);
		if (NavUtils.shouldUpRecreateTask(this, upIntent) || isTaskRoot()) {
			TaskStackBuilder taskStack = TaskStackBuilder.create(this);
			taskStack.addNextIntentWithParentStack(upIntent);
			taskStack.startActivities();
		} else {
			super.onBackPressed();
		}
	}
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        requestProfile();
    }

    @Override
    public void onResume() {
        // Runs on every return to the screen, including coming back from the browser opened by
        // onClickPay, so the shown credit is reloaded each time.
        requestProfile();
        super.onResume();
    }

    public final void requestProfile() {
        if (profileRequestIdle == false) {
            return;
        }

        profileRequestIdle = false;

        mProgressBar.setVisibility(View.VISIBLE);
        // onOnGetUserProfileEvent, the subscriber for UserAccountResponse, hides the spinner and
        // sets the idle flag again.
        NetworkClient.getInstance(this).loadUserProfile(userAccount.getToken());
    }

    public final void showCredit() {
        // Authentication comes from UserManager, not from the userAccount field.
        if (!UserManager.getInstance(this).isAuthenticated()) {
            Messages.show(getString(R.string.msg_login_again), this);
            finish();
            return;
        }

        // Label and formatted credit are joined as "<label>: <amount>".
        String credit = getString(R.string.current_credit) + ": " + TextFormatter.formatPrice(userAccount.getCredit(), true, true, this);
        mTvCurrentCredit.setText(credit);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOnGetUserProfileEvent(UserAccountResponse event) {
        // Reset before the status switch so every reply, including codes not listed below, allows
        // the next request; unlisted codes show no message.
        profileRequestIdle = true;

        mProgressBar.setVisibility(View.INVISIBLE);

        final int statusCode = event.resolveStatusCode();
        switch (statusCode) {
            case 200:
                // Checked before the new account is stored, so an unauthenticated session finishes
                // without replacing userAccount.
                if (!UserManager.getInstance(this).isAuthenticated()) {
                    Messages.show(getString(R.string.msg_login_again), this);
                    finish();
                    return;
                }

                userAccount = event.first();

                showCredit();
                break;

            case -100:
            case -200:
                Messages.show(getString(R.string.msg_error_internet), this);
                break;

            case -150:
            case 404:
                Messages.show(getString(R.string.msg_error_server), this);
                break;
        }
    }

    public void onClickPay() {
        // Empty input and amounts below 10000 show the same minimum-amount snackbar.
        if (mEdtPaymentValue.getText().toString().equals("")) {
            //empty value
            showSnackbar(mEdtPaymentValue, getString(R.string.msg_minimum_credit_to_increase) + " " + TextFormatter.formatNumber(10000) + " " + getString(R.string.tooman) + " " + getString(R.string.msg_minimum_credit_to_increase_2), true);
        } else {
            // Separators added by ThousandsTextWatcher are removed first, so a typed 25000 parses
            // to 25000 and passes, while 9999 is below 10000 and gets the snackbar.
            long value = Long.parseLong(ThousandsTextWatcher.removeSeparators(mEdtPaymentValue.getText().toString()));
            if (value < 10000L) {
                //value < min_value
                showSnackbar(mEdtPaymentValue, getString(R.string.msg_minimum_credit_to_increase) + " " + TextFormatter.formatNumber(10000) + " " + getString(R.string.tooman) + " " + getString(R.string.msg_minimum_credit_to_increase_2), true);
            } else {
                // Payment happens outside the app: the browser opens serverUrl +
                // api/Pays/IncreaseUserPrice with the token and amount as query parameters, e.g.
                // price=25000. The new balance only appears through the profile refresh in
                // onResume.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(NetworkBase.serverUrl + "api/Pays/IncreaseUserPrice?token=" + userAccount.getToken() + "&price=" + value));
                startActivity(intent);
            }
        }
    }
}
