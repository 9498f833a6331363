package com.peltavel.pharmacy.customer.activity.present;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import binding.util.ViewUtils;

import com.peltavel.pharmacy.customer.R;

import app.present.click.PresentContactsClick;
import app.present.click.PresentShareCodeClick;
import app.present.click.PresentSmsClick;

/**
 * Fills ActivityPresent's fields and sets click listeners for sending the SMS, picking a contact
 * and sharing the code.
 */
public class ActivityPresent_ViewBinding implements Unbinder {
  public ActivityPresent_ViewBinding(final ActivityPresent target, View source) {
    target.mTvCode = ViewUtils.findRequiredViewAsType(source, R.id.textView5, "field 'mTvCode'", TextView.class);
    target.mEdtPhone = ViewUtils.findRequiredViewAsType(source, R.id.present_edt_phone, "field 'mEdtPhone'", EditText.class);
    // The send button is both the mBtnSendSMS field and the sendSms click target. It is looked up
    // once and cast.
    View view = ViewUtils.findRequiredView(source, R.id.present_btn_send_sms, "field 'mBtnSendSMS' and method 'sendSms'");
    target.mBtnSendSMS = ViewUtils.castView(view, R.id.present_btn_send_sms, "field 'mBtnSendSMS'", Button.class);
    view.setOnClickListener(new PresentSmsClick(this, target));
    target.mProgressBar = ViewUtils.findRequiredViewAsType(source, R.id.present_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    view = ViewUtils.findRequiredView(source, R.id.present_btn_pick_from_contacts, "method 'pickFromContacts'");
    view.setOnClickListener(new PresentContactsClick(this, target));
    view = ViewUtils.findRequiredView(source, R.id.present_btn_share_code, "method 'onClickShareCode'");
    view.setOnClickListener(new PresentShareCodeClick(this, target));
  }

  /**
   * Clears nothing. Fields and listeners stay set after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
