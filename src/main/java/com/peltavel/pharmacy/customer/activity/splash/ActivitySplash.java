/*
 * Runs the start-up gate: it checks for an app update, then decides whether to open the login
 * screen or the main screen. onCreate registers on the default EventBus before sending the check.
 * onCheckForUpdateEvent answers with a forced-update dialog, an optional-update dialog or
 * navigateNext. navigateNext either opens login directly or loads the user profile, and
 * onGetUserProfileEvent then picks login or main from that reply and finishes the splash. A
 * failure in either step shows a retry/exit dialog.
 */
package com.peltavel.pharmacy.customer.activity.splash;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.common.ui.navigation.ActivityNavigator;
import app.base.BaseActivity;
import app.network.response.UpdateCheckResponse;
import app.network.response.UserAccountResponse;
import app.network.NetworkClient;
import app.network.UpdateCheckCallback;
import app.splash.dialogs.CheckUpdateClickListener;
import app.splash.dialogs.CloseOnClickListener;
import app.splash.dialogs.ExitOnClickListener;
import app.splash.dialogs.FinishOnClickListener;
import app.splash.dialogs.RetryOnClickListener;
import app.splash.dialogs.TokenRegisterClickListener;
import app.splash.dialogs.UpdateDialogShowListener;
import app.splash.dialogs.UpdateOpenClickListener;

import common.util.Helpers;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.login.ActivityLogin;
import com.peltavel.pharmacy.customer.activity.main.ActivityMain;
import com.peltavel.pharmacy.customer.data.database.SPrefs;
import com.peltavel.pharmacy.customer.data.database.UserManager;
import com.peltavel.pharmacy.customer.data.other.CheckForUpdateResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivitySplash extends BaseActivity {

    public ProgressBar progressBar;

    /**
     * Static entry into navigateNext for code that holds only a reference to the splash.
     */
    public static void goNext(ActivitySplash splash) {
        splash.navigateNext();
    }

    public final void navigateNext() {
        // For a signed-in user the profile is loaded and the splash stays open; the next screen is
        // chosen later in onGetUserProfileEvent.
        if (UserManager.getInstance(this).isAuthenticated()) {

            NetworkClient.getInstance(this).loadUserProfile(
                    SPrefs.getInstance(this).getUserAccount().getToken());

        } else {
            startActivity(new Intent(this, ActivityLogin.class));
            // The splash's part ends once the next screen opens, so its profile subscription
            // can't reopen screens on later profile loads.
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckForUpdateEvent(final UpdateCheckResponse event) {

        switch (event.resolveStatusCode()) {
            case 200:
                final CheckForUpdateResponse response = event.first();
                // Status 3: a forced update is required, status 2: an optional update
                if (response.getStatus() == 3) {
                    // The forced dialog can't be dismissed by back or by an outside touch, and its
                    // show listener receives both the dialog and the reply.
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                    dialogBuilder.setTitle(getString(R.string.update_is_available_title));
                    dialogBuilder.setCancelable(false);
                    dialogBuilder.setMessage(getString(R.string.update_is_available_force_desc));
                    dialogBuilder.setPositiveButton(R.string.install_now, null);
                    dialogBuilder.setNegativeButton(R.string.action_exit_app, new FinishOnClickListener(this));
                    AlertDialog dialog = dialogBuilder.create();
                    dialog.setOnShowListener(new UpdateDialogShowListener(this, dialog, response));
                    dialog.show();
                } else if (event.first().getStatus() == 2) {
                    // Create update dialog
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                    // Unlike the forced dialog, this one stays cancelable and is shown straight
                    // from the builder.
                    dialogBuilder.setTitle(getString(R.string.update_is_available_title));
                    dialogBuilder.setMessage(getString(R.string.update_is_available_desc));
                    dialogBuilder.setPositiveButton(R.string.install_now, new UpdateOpenClickListener(this,
                            response));
                    dialogBuilder.setNegativeButton(R.string.later, new RetryOnClickListener(this));
                    dialogBuilder.show();
                } else {
                    // Any status other than 2 or 3, for example 1, goes straight on to login or to
                    // loading the profile.
                    navigateNext();
                }

                break;
            // All four failure codes share one dialog here, offering a retry through
            // CheckUpdateClickListener or an exit. Other codes match no case, so nothing is shown
            // and the splash stays where it is.
            case 404:
            case -150:
            case -100:
            case -200:
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.setTitle(R.string.msg_error_internet);
                dialogBuilder.setMessage(R.string.msg_error_internet_description);
                dialogBuilder.setPositiveButton(R.string.action_retry, new CheckUpdateClickListener(this));
                dialogBuilder.setNegativeButton(R.string.action_exit_app, new ExitOnClickListener(this));
                dialogBuilder.show();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes before the request is sent, so the reply finds this subscriber
        // however quickly it is posted.
        EventBus.getDefault().register(this);
        NetworkClient client = NetworkClient.getInstance(this);
        client.apiInterface.checkForUpdate(11).enqueue(new UpdateCheckCallback(client));
        setContentView(R.layout.layout_splash);
        progressBar = (ProgressBar) findViewById(R.id.splash_progress_bar);
        // Tints the indeterminate spinner white.
        progressBar.setIndeterminateDrawable(Helpers.tintDrawable(progressBar.getIndeterminateDrawable(),
                ContextCompat.getColor(this, android.R.color.white)));
    }

    @Override
    public void onDestroy() {
        // Removes the registration made in onCreate, so later update or profile replies don't
        // reach a finished splash.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserProfileEvent(final UserAccountResponse event) {
        // A 200 reply opens login when the account is missing or not authenticated, and main
        // otherwise, and it finishes the splash in both cases. Failures offer a retry through
        // TokenRegisterClickListener or an exit, and unlisted codes do nothing.
        switch (event.resolveStatusCode()) {
            case 200:
                if (event.first() == null || !event.first().isAuthenticated()) {
                    ActivityNavigator.start(this, ActivityLogin.class);
                } else {
                    ActivityNavigator.start(this, ActivityMain.class);
                }
                finish();

                break;
            case 404:
            case -150:
            case -100:
            case -200:
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.setTitle(R.string.msg_error_internet);
                dialogBuilder.setMessage(R.string.msg_error_internet_description);
                dialogBuilder.setPositiveButton(R.string.action_retry, new TokenRegisterClickListener(this));
                dialogBuilder.setNegativeButton(R.string.action_exit_app, new CloseOnClickListener(this));
                dialogBuilder.show();
                break;
        }
    }


}
