/*
 * Signs a user in with a phone number and an SMS verification code. sendNumber requires at least
 * 11 characters, asks for RECEIVE_SMS when it is missing, and calls NetworkClient.requestLogin.
 * The reply arrives as a GenericResponseEvent, and status 2 opens a non-cancelable verification
 * dialog with a resend countdown. A LoginVerifyEvent with status 1 saves the profile in SPrefs and
 * opens ActivityMain for an active profile or ActivityProfile for an inactive one, then finishes.
 * SmsCodeListener runs from onCreate to onDestroy and fills the code field when a message arrives
 * while the dialog shows; the number and dialog visibility survive recreation through the
 * saved-instance bundle.
 */
package com.peltavel.pharmacy.customer.activity.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.base.BaseActivity;
import app.network.response.GenericResponseEvent;
import app.network.response.LoginVerifyEvent;
import app.pharmacy.customer.core.util.TextFormatter;
import app.listener.login.LoginCodeTextWatcher;
import app.network.NetworkClient;
import app.pharmacy.client.core.sms.SmsCodeListener;
import app.common.ui.navigation.ActivityNavigator;

import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.main.ActivityMain;
import com.peltavel.pharmacy.customer.activity.profile.ActivityProfile;
import com.peltavel.pharmacy.customer.data.database.SPrefs;
import com.peltavel.pharmacy.customer.data.profile.UserAccountJM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import support.widget.Messages;

public class ActivityLogin extends BaseActivity {
    /**
     * Null until showVerifyDialog inflates the dialog; the loading helpers and the SMS callback
     * check for that.
     */
    public EditText codeEditText;

    public TextInputEditText mEdtPhoneNumber;

    public ProgressBar mProgressBar;

    public LinearLayout mBtnLayout;

    public TextView mTvLoginText;

    /**
     * Last code extracted by the SMS callback; showVerifyDialog copies it into a newly built
     * dialog.
     */
    public String smsCode;

    // Dialog variables
    public AlertDialog verifyDialog;
    /**
     * Single main-thread Handler that carries only the countdown; startResendCountdown and
     * onDestroy clear every callback on it.
     */
    public Handler handler;
    public TextView statusText;
    public ProgressBar verifyProgress;
    public Button resendButton;
    public Button changeNumberButton;
    public Runnable countdownRunnable;
    /**
     * Starts at the static resendCountdownSeconds (120) and is reset to it by
     * startResendCountdown; hideVerifyLoading re-enables resend only once it reaches 0.
     */
    public int resendCountdown = resendCountdownSeconds; // seconds for countdown
    /**
     * Parsed from the phone field as a long, so a leading 0 in the typed number is lost; the
     * dialog text adds a "0" back.
     */
    public long phoneNumber;

    public SmsCodeListener smsListener;

    public static int maxRetries = 5;
    public static int resendCountdownSeconds = 2 * 60;

    // Static accessors for helper classes
    public static TextView accessStatusText(ActivityLogin login) {
        // Null until showVerifyDialog has run.
        return login.statusText;
    }

    public static long accessPhoneNumber(ActivityLogin login) {
        // 0 until a number has been parsed or restored from the saved bundle.
        return login.phoneNumber;
    }

    public static void accessShowVerifyLoading(ActivityLogin login) {
        // Does nothing while the dialog views are not yet created.
        login.showVerifyLoading();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);

        // Created before the restore below, because showVerifyDialog posts the countdown to it.
        handler = new Handler();

        // After recreation the number is restored before the dialog is rebuilt, so its status text
        // shows it; the countdown restarts from 120 instead of continuing.
        if (savedInstanceState != null) {
            phoneNumber = savedInstanceState.getLong("phone_number");
            boolean isDialogShown = savedInstanceState.getBoolean("is_verify_dialog_shown");
            if (isDialogShown) {
                showVerifyDialog();
            }
        }

        //listen for sms messages
        smsListener = new SmsCodeListener(this);
        // The callback acts only while the verification dialog is showing: it puts the extracted
        // code into the field and keeps it in smsCode.
        smsListener.start(null, new SmsCodeListener.Callback() {
            @Override
            public void onCodeReceived(String smsCode) {
                if (codeEditText != null && verifyDialog != null && verifyDialog.isShowing()) {
                    codeEditText.setText(SmsCodeListener.extractCode(smsCode));
                    ActivityLogin.this.smsCode = SmsCodeListener.extractCode(smsCode);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Teardown order: stop listening for SMS, drop pending countdown ticks so the runnable
        // stops touching the dialog, then dismiss the dialog so its window does not outlive the
        // activity.
        EventBus.getDefault().unregister(this);

        if (smsListener != null) {
            smsListener.stop();
            smsListener = null;
        }
        handler.removeCallbacksAndMessages(null);
        if (verifyDialog != null)
            verifyDialog.dismiss();

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(GenericResponseEvent event) {
        // Reset UI elements
        mProgressBar.setVisibility(View.GONE);
        // With the line above, undoes showLoginLoading for every outcome, before the status is
        // even looked at.
        mEdtPhoneNumber.setEnabled(true);
        mBtnLayout.setEnabled(true);
        mTvLoginText.setVisibility(View.VISIBLE);

        // Hide verify dialog loading
        hideVerifyLoading();

        // For 200 the body's status decides: 2 opens the verify dialog or refreshes an open one,
        // and 0 and 1 show the server's message. -100/-200 and -150/404 show the internet and
        // server snackbars, and any other code shows nothing.
        final int statusCode = event.resolveStatusCode();
        switch (statusCode) {
            case 200:
                switch (event.first().getStatus()) {
                    case 2:
                        // Also reached after a resend tap, in which case the dialog is already
                        // open and is only refreshed.
                        showVerifyDialog();
                        break;
                    case 0:
                    case 1:
                        Messages.show(event.first().getMessage(), this);
                        break;
                }
                break;

            case -100:
            case -200:
                showSnackbarRes(mEdtPhoneNumber, R.string.msg_error_internet, true);
                break;

            case -150:
            case 404:
                showSnackbarRes(mEdtPhoneNumber, R.string.msg_error_server, true);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginVerifyEvent(LoginVerifyEvent event) {
        // Hide verify dialog loading
        hideVerifyLoading();

        final int statusCode = event.resolveStatusCode();
        switch (statusCode) {
            case 200:
                switch (event.first().getStatus()) {
                    case 1: // verification ok
                        // Only active profiles are marked authenticated before saving; the
                        // inactive branch below never calls setAuthenticated.
                        if (event.first().getProfile().isActive()) {
                            // save user data to shared preference
                            UserAccountJM userAccountJM = event.first().getProfile();
                            userAccountJM.setAuthenticated(true);
                            SPrefs.getInstance(getApplicationContext()).saveUserAccount(userAccountJM);

                            Messages.show(getString(R.string.login_successful), ActivityLogin.this);

                            // start MainActivity
                            startActivity(new Intent(this, ActivityMain.class));

                            // dismiss dialog
                            verifyDialog.dismiss();

                            finish();

                        } else {
                            // start ProfileActivity
                            // save the profile in shared preference
                            Intent intent = new Intent(this, ActivityProfile.class);
                            // For an inactive profile the saved copy has email, first and last
                            // name blanked, and ActivityProfile is opened with mode 10.
                            UserAccountJM userAccountJM = event.first().getProfile();

                            // remove user profile data
                            userAccountJM.setEmail("");
                            userAccountJM.setName("");
                            userAccountJM.setLastName("");

                            SPrefs.getInstance(getApplicationContext()).saveUserAccount(userAccountJM);

                            // start profile activity for filling the profile info
                            intent.putExtra("mode", 10);
                            startActivity(intent);

                            // dismiss dialog
                            verifyDialog.dismiss();

                            finish();
                        }
                        break;
                    default: // verification failed
                        // Wrong code: the field is cleared and the status text says so; the dialog
                        // stays open, and hideVerifyLoading above has already re-enabled the
                        // field.
                        codeEditText.setText("");
                        statusText.setText(R.string.verification_code_wrong);
                        break;
                }
                break;

            case -100:
            case -200:
                showSnackbarRes(mEdtPhoneNumber, R.string.msg_error_internet, true);
                break;

            case -150:
            case 404:
                showSnackbarRes(mEdtPhoneNumber, R.string.msg_error_server, true);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Deliver the result to the requesting fragment, if any
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Runs after any permission request, including the RECEIVE_SMS one from sendNumber's
        // dialog. Whatever the grant result, it repeats the length check and sends the login
        // request, so login goes on even when permission is refused.
        if (mEdtPhoneNumber.getText().toString().length() < 11) {
            //Invalid Phone Number
            showSnackbar(mEdtPhoneNumber, TextFormatter.formatText(getString(R.string.msg_phone_number_must_be_11_digits)), true);

        } else {
            phoneNumber = Long.parseLong(mEdtPhoneNumber.getText().toString());
            NetworkClient.getInstance(this).requestLogin(phoneNumber);

            // Display loading
            showLoginLoading();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // phoneNumber is saved even when 0. The dialog flag is written only once a dialog has been
        // built; otherwise getBoolean reads false on restore.
        outState.putLong("phone_number", phoneNumber);

        if (verifyDialog != null) {
            outState.putBoolean("is_verify_dialog_shown", verifyDialog.isShowing());
        }

        super.onSaveInstanceState(outState);
    }

    public final void showLoginLoading() {
        // Locks the form while the login request is pending; onLoginEvent unlocks it when any
        // reply arrives.
        mProgressBar.setVisibility(View.VISIBLE);
        mEdtPhoneNumber.setEnabled(false);
        mBtnLayout.setEnabled(false);
        mTvLoginText.setVisibility(View.INVISIBLE);
    }

    public final void showVerifyLoading() {
        // The null checks cover calls made before the dialog views exist.
        if (resendButton != null && verifyProgress != null && codeEditText != null) {
            resendButton.setEnabled(false);
            verifyProgress.setVisibility(View.VISIBLE);
            codeEditText.setEnabled(false);
        }
    }

    public final void hideVerifyLoading() {
        if (resendButton != null && verifyProgress != null && codeEditText != null) {
            // Resend stays disabled while the countdown runs: a verify reply with 90 seconds left
            // leaves it off until the runnable reaches 0.
            if (resendCountdown <= 0) {
                resendButton.setEnabled(true);
            }
            verifyProgress.setVisibility(View.INVISIBLE);
            codeEditText.setEnabled(true);
        }
    }

    public void sendNumber() {
        // Only the length is checked: 10 characters are rejected, 11 or more accepted.
        if (mEdtPhoneNumber.getText().toString().length() < 11) {
            //Invalid Phone Number
            showSnackbar(mEdtPhoneNumber, TextFormatter.formatText(getString(R.string.msg_phone_number_must_be_11_digits)), true);
            return;
        }

        // Check the SMS permission before requesting login
        boolean hasPermission = true;
        // Before Android 6.0 permissions are granted at install time, so hasPermission stays true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_SMS)
                    == PackageManager.PERMISSION_GRANTED;
        }

        if (!hasPermission) {
            //do permission request
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.msg_read_sms_permission_explain);
            builder.setPositiveButton(R.string.action_give_permission,
                    (dialog, which) -> smsListener.requestReadSmsPermission(this));
            // Cancel sends the number anyway, the same way as when permission is already held.
            builder.setNegativeButton(R.string.action_cancel,
                    (dialog, which) -> {
                        phoneNumber = Long.parseLong(mEdtPhoneNumber.getText().toString());
                        NetworkClient.getInstance(this).requestLogin(phoneNumber);

                        // Display loading
                        showLoginLoading();
                    });
            builder.show();
        } else {
            phoneNumber = Long.parseLong(mEdtPhoneNumber.getText().toString());
            NetworkClient.getInstance(this).requestLogin(phoneNumber);

            // Display loading
            showLoginLoading();
        }
    }

    public final void showVerifyDialog() {
        // On a second call while open, after a resend or another status 2 reply, the dialog and
        // its listeners are kept, the text switches to the code-sent-again message and the
        // countdown restarts at 120.
        if (verifyDialog != null && verifyDialog.isShowing()) {
            // If dialog is already showing, just update the phone number in status text
            hideVerifyLoading();
            // The "0" prefix restores the leading zero that Long.parseLong dropped from the typed
            // number.
            statusText.setText(getString(R.string.code_sent_again, ActivityNavigator.builder("0").append(phoneNumber).toString()));

            // Reset countdown
            startResendCountdown();
            // startResendCountdown only builds the runnable; the caller posts it, with the first
            // tick after 1 second.
            handler.postDelayed(countdownRunnable, 1000);

            return;
        }

        // Inflate the custom layout
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_verification_code, null);

        // Create the dialog using AlertDialog.Builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        // Back and outside taps cannot close it; the change-number button and a successful verify
        // dismiss it.
        builder.setCancelable(false); // Prevent dismissing the dialog

        // Create the dialog
        verifyDialog = builder.create();

        // Now you can safely use findViewById on the inflated view
        resendButton = view.findViewById(R.id.code_btn_send_again);
        changeNumberButton = view.findViewById(R.id.code_btn_change_number);
        verifyProgress = view.findViewById(R.id.verify_progress);
        codeEditText = view.findViewById(R.id.code_edt);
        statusText = view.findViewById(R.id.verify_tv_status);

        statusText.setText(getString(R.string.code_sent, ActivityNavigator.builder("0").append(phoneNumber).toString()));

        // Initialize and start countdown
        startResendCountdown();
        handler.postDelayed(countdownRunnable, 1000);

        // Resend button click listener
        resendButton.setOnClickListener(v -> {
            // Resend reuses requestLogin with the stored number; the reply reaches onLoginEvent,
            // where status 2 refreshes this open dialog.
            NetworkClient.getInstance(this).requestLogin(phoneNumber);

            //Display loading
            showVerifyLoading();
        });

        // Change phone number button click listener
        changeNumberButton.setOnClickListener(v -> verifyDialog.dismiss());


        // TextWatcher for code EditText
        codeEditText.addTextChangedListener(new LoginCodeTextWatcher(this));

        verifyDialog.show();

        //enter code if the verification message is automatically read outside the dialog
        if (smsCode != null && !smsCode.isEmpty()) {
            // Prefills the last code the SMS callback stored, e.g. when the dialog is rebuilt
            // after the number was changed.
            codeEditText.setText(smsCode);
        }
    }

    public final void startResendCountdown() {
        resendCountdown = resendCountdownSeconds;
        // Clearing every handler callback stops a running countdown, so two runnables never tick
        // at the same time.
        handler.removeCallbacksAndMessages(null);
        if (resendButton != null) {
            resendButton.setText(getString(R.string.action_send_code_again) + " (" + resendCountdown + ")");
            resendButton.setEnabled(false);
        }
        // Starting at 120, each tick decrements and reposts itself, showing (119), (118) down to
        // (1). The 120th tick reaches 0, drops the number from the label, enables resend and stops
        // reposting. It uses resendButton without a null check, so it is only posted after the
        // dialog views exist.
        countdownRunnable = () -> {
            resendCountdown--;
            if (resendCountdown > 0) {
                resendButton.setText(getString(R.string.action_send_code_again) + " (" + resendCountdown + ")");
                resendButton.setEnabled(false);
                handler.postDelayed(countdownRunnable, 1000);
            } else {
                resendButton.setText(getString(R.string.action_send_code_again));
                resendButton.setEnabled(true);
            }
        };
    }
}
