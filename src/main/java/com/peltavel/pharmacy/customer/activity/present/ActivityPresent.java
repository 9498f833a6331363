/*
 * Invite screen: shows the user's invite code, shares it as plain text, fills a phone number from
 * a picked contact and sends an invite SMS through NetworkClient. onCreate registers the activity
 * on the default EventBus and loads the account from SPrefs; onDestroy unregisters it. sendSms
 * enters the loading state and enqueues the request. onSendInviteSMSEvent handles GenericResponseH
 * events on the main thread, leaves the loading state and reports the outcome in a snackbar.
 * pickFromContacts starts a contact pick with request code 200, and onActivityResult writes the
 * normalized number into mEdtPhone.
 */
package com.peltavel.pharmacy.customer.activity.present;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.data.database.SPrefs;
import com.peltavel.pharmacy.customer.data.profile.UserAccountJM;

import app.base.BaseActivity;
import app.network.response.GenericResponseH;
import app.network.NetworkClient;
import app.network.WishlistResponseCallback;

import app.common.ui.navigation.ActivityNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class ActivityPresent extends BaseActivity {

  /**
   * These four view fields are filled by ActivityPresent_ViewBinding when ButterKnife.bind runs in
   * onCreate.
   */
  public TextView mTvCode;
  public EditText mEdtPhone;
  public Button mBtnSendSMS;
  public ProgressBar mProgressBar;

  /**
   * Stays null until onCreate reads it from SPrefs; the code display, sharing and sendSms all
   * depend on it.
   */
  public UserAccountJM userAccount;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_present);
    ButterKnife.bind(this);
    // This registration is paired with the unregister in onDestroy; without it,
    // onSendInviteSMSEvent would receive no events.
    EventBus.getDefault()
            .register(this);

    SPrefs prefs =
        SPrefs.getInstance(this);
    userAccount = prefs.getUserAccount();
    Toolbar toolbar =findViewById(R.id.toolbar);
    ActivityNavigator.setupToolbar(this,toolbar, true);

    mTvCode.setText(userAccount.getPresenter());
  }

  @Override
  public void onDestroy() {
    EventBus.getDefault()
            .unregister(this);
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

  /**
   * Disabling the send button keeps a second request from being enqueued while one is pending;
   * hideLoading undoes both changes.
   */
  public void showLoading() {
    mBtnSendSMS.setEnabled(false);
    mProgressBar.setVisibility(View.VISIBLE);
  }

  public void hideLoading() {
    mBtnSendSMS.setEnabled(true);
    mProgressBar.setVisibility(View.INVISIBLE);
  }

  /**
   * Status codes: 200 shows the server's first message, -150 and 404 show the server error string,
   * and -200 and -100 show the internet error string. Any other code only leaves the loading
   * state, with no message.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSendInviteSMSEvent(GenericResponseH response) {
    hideLoading();
    switch (response.resolveStatusCode()) {
      case 200:
        showSnackbar(mEdtPhone,
            response.first()
                    .getMessage(),
            true);
        break;
      case -150:
        showSnackbarRes(mEdtPhone,
            R.string.msg_error_server, true);
        break;
      case 404:
        showSnackbarRes(mEdtPhone,
            R.string.msg_error_server, true);
        break;
      case -200:
      case -100:
        showSnackbarRes(mEdtPhone,
            R.string.msg_error_internet, true);
        break;
    }
  }

  /**
   * The share text is built by chaining join and builder calls over the application label, app
   * name, invite-code label, the code itself, the download label and the store address.
   */
  public void onClickShareCode() {

    String invite_code = userAccount.getPresenter();

    // Build the text to share.
    String str_share = ActivityNavigator.join(getString(R.string.application) + " " + getResources().getString(R.string.app_name), "\n");
    str_share = ActivityNavigator.builder(str_share).append(getString(R.string.invite_code)).toString();
    str_share = ActivityNavigator.join(str_share, "\n");
    str_share = ActivityNavigator.join(str_share, invite_code, "\n");
    str_share = ActivityNavigator.builder(str_share).append(getString(R.string.download)).append("\n").toString();
    str_share = ActivityNavigator.join(str_share, "https://cafebazaar.ir/app/com.peltavel.pharmacy.customer");

    // Now share it.
    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
    sharingIntent.setType("text/plain");
    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "اشتراک برنامه");
    sharingIntent.putExtra(Intent.EXTRA_TEXT, str_share);
    startActivity(Intent.createChooser(sharingIntent, "اشتراک با..."));
  }

  public void pickFromContacts() {
    Intent intent = new Intent(Intent.ACTION_PICK);
    intent.setType(Phone.CONTENT_TYPE);
    // The request code 200 must match the check in onActivityResult, or the picked contact is
    // ignored.
    startActivityForResult(intent, 200);
  }

  public void sendSms() {
    // Hides the keyboard before sending. When nothing has focus, a new View stands in so that
    // getWindowToken has a receiver.
    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
    View view = getCurrentFocus();
    if (view == null) {
      view = new View(this);
    }
    if (imm != null) {
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    String phone_number = mEdtPhone.getText()
                                    .toString();
    // Spaces, dashes and the like are dropped, so parseLong below only ever sees digits.
    phone_number = phone_number.replaceAll("\\D", "");
    // Example: "0912 123-4567" becomes "09121234567", which has 11 digits and starts with 0, so it
    // is sent. "9121234567" fails the checks and shows the 11-digit message instead.
    if (!phone_number.equals("") && phone_number.length() >=
        11 && phone_number.charAt(0) == '0') {
      showLoading();

      NetworkClient networkClient = NetworkClient.getInstance(this);
      // parseLong drops the leading zero, so "09121234567" is sent as 9121234567.
      networkClient.apiInterface.sendInviteSMS(userAccount.getToken(), Long.parseLong(phone_number))
                              .enqueue(new WishlistResponseCallback(networkClient));
    }
    else {
      showSnackbar(mEdtPhone,
          getString(R.string.msg_phone_number_must_be_11_digits), true);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    // Any exception thrown inside is caught and ignored, which leaves mEdtPhone unchanged.
    try {
      if (requestCode == 200 && resultCode == RESULT_OK) {
        if (intent != null) {
          Uri contactData = intent.getData();
          String[] column = {Phone.NUMBER};
          String phone = "";
          if (contactData != null) {
            Cursor cursor = getContentResolver().query(contactData, column, null, null, null);
            if (cursor != null) {
              if (cursor.moveToFirst()) {
                phone = cursor.getString(cursor.getColumnIndex(column[0]));
                // Contacts store numbers as typed ("+98 912-123 4567"): keep only '+' and digits.
                phone = phone.replaceAll("[^+0-9]", "");
                // Example: "+98 912-123 4567" is stripped to "+989121234567", then rewritten to
                // "09121234567". "00989121234567" takes the second branch, giving the same result.
                if (phone.substring(0, 3)
                         .equals("+98")) phone = "0" + phone.substring(3);
                else if (phone.substring(0, 4)
                              .equals("0098")) phone = "0" + phone.substring(4);
                mEdtPhone.setText("" + phone);
              }
              // The cursor is closed whether or not it had a first row, but only when the query
              // returned a cursor at all.
              cursor.close();
            }
          }
        }
      }
    } catch (Exception error) {

    }
  }
}
