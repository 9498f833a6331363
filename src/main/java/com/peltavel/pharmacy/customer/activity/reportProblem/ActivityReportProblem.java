/*
 * Collects a problem description and submits it with a login token when there is one, then shows
 * the result once a GenericResponseI event arrives. The visible progress bar marks a pending
 * request: sendProblem refuses to send while it shows, and the event handler hides it before
 * reading the status. The reply is only delivered between the registration in onCreate and the
 * unregistration in onDestroy.
 */
package com.peltavel.pharmacy.customer.activity.reportProblem;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.data.database.SPrefs;
import com.peltavel.pharmacy.customer.data.database.UserManager;

import app.base.BaseActivity;
import app.common.ui.navigation.ActivityNavigator;
import app.network.CouponResponseCallback;
import app.network.NetworkClient;
import app.network.response.GenericResponseI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Sends a free-text problem report. The reply comes back as a GenericResponseI on the EventBus.
 */
public class ActivityReportProblem extends BaseActivity {

    public EditText mEdtProblemDescription;

    public ProgressBar mProgressbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_problem);
        // Must run after setContentView so the binding can find the description field, the
        // progress bar and the send button.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        ActivityNavigator.setupToolbar(this, (Toolbar) findViewById(R.id.toolbar), true);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportProblemEvent(GenericResponseI new_report_problem) {
        // Cleared for every response, including codes with no case below, which show nothing else.
        mProgressbar.setVisibility(View.INVISIBLE);
        switch (new_report_problem.resolveStatusCode()) {
            case 200://response from api
                // A 200 alone isn't success; with any first-item status other than 1, the server's
                // message is shown and the text is kept for resending.
                if (new_report_problem.first().getStatus() == 1) {//new_report_problem is accepted
                    mEdtProblemDescription.setText("");
                    Toast.makeText(this, R.string.report_problem_sent_successfully, Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    Toast.makeText(this, new_report_problem.first().getMessage(), Toast.LENGTH_LONG).show();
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
            // The toolbar's up arrow acts like the back key; returning true ends further handling.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void sendProblem() {

        if (mProgressbar.getVisibility() == View.VISIBLE)
            return;

        String problemDescription = mEdtProblemDescription.getText().toString();
        // Only exactly empty text is rejected; whitespace counts as content.
        if (problemDescription.equals("")) {
            mEdtProblemDescription.setError(getString(R.string.msg_fill_this));
            return;
        }

        // Without a login the report is still sent, with an empty token.
        String token = "";
        if (UserManager.getInstance(this).isAuthenticated()) {
            token = SPrefs.getInstance(this).getUserAccount().getToken();
        }
        NetworkClient client = NetworkClient.getInstance(this);
        client.apiInterface.reportProblem(token, "", problemDescription).enqueue(new CouponResponseCallback(client));
        // Shown after enqueueing, so the check at the top blocks repeat taps until the reply
        // arrives.
        mProgressbar.setVisibility(View.VISIBLE);
    }
}
