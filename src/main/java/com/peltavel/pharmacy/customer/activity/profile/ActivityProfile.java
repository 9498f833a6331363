/*
 * Edits the stored user profile and saves it once the server confirms. onCreate reads the account
 * from SPrefs and sets mode from UserManager's login state; only in mode 20 are name, email, last
 * name and presenter code pre-filled. onClickDone copies the form into the in-memory account,
 * enqueues updateProfile and shows a blocking dialog. onProfileUpdateResponseEvent dismisses that
 * dialog and, on 200, marks the account authenticated and persists it. The dialog field is
 * assigned only in onClickDone, so a response is expected only after a tap on done.
 */
package com.peltavel.pharmacy.customer.activity.profile;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import support.widget.Messages;

import butterknife.ButterKnife;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.address.myAddress.ActivityMyAddress;
import com.peltavel.pharmacy.customer.activity.main.ActivityMain;
import com.peltavel.pharmacy.customer.data.database.SPrefs;
import com.peltavel.pharmacy.customer.data.database.UserManager;
import com.peltavel.pharmacy.customer.data.profile.UserAccountJM;

import app.base.BaseActivity;
import app.common.ui.navigation.ActivityNavigator;
import app.network.BasicGenericCallback;
import app.network.NetworkClient;
import app.network.response.GenericResponseF;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityProfile extends BaseActivity {

    public EditText mEdtPhoneNumber;

    public EditText mEdtName;

    public EditText mEdtLastName;

    public EditText mEdtEmail;

    public EditText mEdtPresenterCode;
    // 20: logged in, 10: not logged in
    public int mode = 20;
    public ProgressDialog progressDialog;
    /**
     * Shared by onCreate, onClickDone and the response handler; edits land here before the request
     * and reach SPrefs only on success.
     */
    public UserAccountJM userAccount;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        UserManager m = UserManager.getInstance(this);
        if (m.isAuthenticated())
            mode = 20;
        else
            mode = 10;


        userAccount = SPrefs.getInstance(this).getUserAccount();
        // The phone number is shown in both modes.
        mEdtPhoneNumber.setText(userAccount.getMobile());

        if (mode != 10) {
            if (userAccount.getName() != null)
                mEdtName.setText(userAccount.getName());
            if (userAccount.getEmail() != null)
                mEdtEmail.setText(userAccount.getEmail());
            if (userAccount.getLastName() != null)
                mEdtLastName.setText(userAccount.getLastName());
            // A non-empty presenter code is shown and locked against editing; a null or empty one
            // leaves the field open.
            if (userAccount.getPresenterCode() != null && !userAccount.getPresenterCode().equals("")) {
                mEdtPresenterCode.setText(userAccount.getPresenterCode());
                mEdtPresenterCode.setEnabled(false);
            }

        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onClickDone() {
        // Checks both required fields before returning, so a single tap marks every empty one.
        boolean error = false;
        if (mEdtName.getText().toString().equals("")) {
            mEdtName.setError(getString(R.string.msg_fill_this));
            error = true;
        }
        if (mEdtLastName.getText().toString().equals("")) {
            mEdtLastName.setError(getString(R.string.msg_fill_this));
            error = true;
        }
        if (error)
            return;

        // Written before the request, so after a failed response the in-memory account still holds
        // the unsaved edits, and a later tap sends them again.
        userAccount.setName(mEdtName.getText().toString());
        userAccount.setLastName(mEdtLastName.getText().toString());
        userAccount.setEmail(mEdtEmail.getText().toString());
        userAccount.setPresenterCode(mEdtPresenterCode.getText().toString());
        NetworkClient client = NetworkClient.getInstance(this);
        String token = userAccount.getToken();
        String name = userAccount.getName();
        String lastName = userAccount.getLastName();
        String email = userAccount.getEmail();
        String presenterCode = userAccount.getPresenterCode();
        // Each value passes through orDefault with an empty-string fallback before going to the
        // API.
        client.apiInterface.updateProfile(ActivityNavigator.orDefault(token, ""), ActivityNavigator.orDefault(name, ""),
                ActivityNavigator.orDefault(lastName, ""), ActivityNavigator.orDefault(email, ""),
                ActivityNavigator.orDefault(presenterCode, "")).enqueue(new BasicGenericCallback(client));

        // Not cancelable, so the user waits for the reply; only the event handler dismisses it.
        progressDialog = ProgressDialog.show(this, null, getString(R.string.wait), true, false);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

    }

    public void gotoMyAddress() {
        Intent i = new Intent(this, ActivityMyAddress.class);
        // Always passes 20, whatever this screen's own mode is.
        i.putExtra("mode", 20);
        startActivity(i);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileUpdateResponseEvent(GenericResponseF response) {

        progressDialog.dismiss();
        switch (response.resolveStatusCode()) {
            case 200://response from api
                // Any 200 counts as success without reading the body; a guest in mode 10 becomes
                // authenticated here and is sent to ActivityMain before this screen closes.
                userAccount.setAuthenticated(true);
                SPrefs.getInstance(this).saveUserAccount(userAccount);
                Messages.show(getString(R.string.profile_updated_successfully), ActivityProfile.this);
                if (mode == 10) {
                    ActivityNavigator.start(this, ActivityMain.class);
                }
                finish();
                break;
            case 404://Not found
                // The dialog is already gone, so after these snackbars the user can tap done
                // again.
                showSnackbarRes(mEdtName, R.string.msg_error_server, true);
                break;
            case -100://internet
            case -200://internet
                showSnackbarRes(mEdtName, R.string.msg_error_internet, true);
                break;
            case -150://server
                showSnackbarRes(mEdtName, R.string.msg_error_server, true);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
