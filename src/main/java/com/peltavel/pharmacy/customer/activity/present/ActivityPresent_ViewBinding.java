/*
 * Connects the invite screen's views and buttons to an ActivityPresent. The constructor stores the
 * code text, the phone field, the send button and the progress bar on target. It attaches click
 * objects for sending the SMS, picking a contact and sharing the code. unbind is empty, so the
 * references remain after it is called.
 */
package com.peltavel.pharmacy.customer.activity.present;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.peltavel.pharmacy.customer.R;

import app.present.click.PresentContactsClick;
import app.present.click.PresentShareCodeClick;
import app.present.click.PresentSmsClick;

public class ActivityPresent_ViewBinding implements Unbinder {
  public ActivityPresent_ViewBinding(final ActivityPresent target, View source) {
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'mTvCode'", TextView.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.present_edt_phone, "field 'mEdtPhone'", EditText.class);
    // The send button is looked up once; that same view is stored as mBtnSendSMS and given the
    // PresentSmsClick listener.
    View view = Utils.findRequiredView(source, R.id.present_btn_send_sms, "field 'mBtnSendSMS' and method 'sendSms'");
    target.mBtnSendSMS = Utils.castView(view, R.id.present_btn_send_sms, "field 'mBtnSendSMS'", Button.class);
    view.setOnClickListener(new PresentSmsClick(this, target));
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.present_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    // The contacts and share buttons are not stored as fields; only listeners are attached to
    // them.
    view = Utils.findRequiredView(source, R.id.present_btn_pick_from_contacts, "method 'pickFromContacts'");
    view.setOnClickListener(new PresentContactsClick(this, target));
    view = Utils.findRequiredView(source, R.id.present_btn_share_code, "method 'onClickShareCode'");
    view.setOnClickListener(new PresentShareCodeClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
