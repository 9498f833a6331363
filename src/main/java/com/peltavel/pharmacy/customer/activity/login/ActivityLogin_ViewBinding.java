/*
 * Binds ActivityLogin's phone field, send-button layout, button label and progress bar by id under
 * the given root view. The button layout is looked up once, cast to LinearLayout for mBtnLayout,
 * and given a LoginSendNumberClickListener built from this binding and the activity; the
 * description names sendNumber as the method it is tied to. The verification dialog's views are
 * not bound here, because showVerifyDialog finds them itself.
 */
package com.peltavel.pharmacy.customer.activity.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.listener.login.LoginSendNumberClickListener;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.peltavel.pharmacy.customer.R;

public class ActivityLogin_ViewBinding implements Unbinder {

    public ActivityLogin_ViewBinding(ActivityLogin target, View singleSource) {
        target.mEdtPhoneNumber = Utils.findRequiredViewAsType(singleSource, R.id.login_edt_phone_number, "field 'mEdtPhoneNumber'", TextInputEditText.class);
        View viewSource = Utils.findRequiredView(singleSource, R.id.login_btn_layout, "field 'mBtnLayout' and method 'sendNumber'");
        // castView fails with the quoted description if the view is not a LinearLayout.
        target.mBtnLayout = Utils.castView(viewSource, R.id.login_btn_layout, "field 'mBtnLayout'", LinearLayout.class);
        viewSource.setOnClickListener(new LoginSendNumberClickListener(this, target));
        // R.id.linearLayout must also be present as a LinearLayout, or binding fails with the
        // quoted description.
        LinearLayout phoneNumberLayout = Utils.findRequiredViewAsType(singleSource, R.id.linearLayout, "field 'mPhoneNumberLayout'", LinearLayout.class);
        target.mTvLoginText = Utils.findRequiredViewAsType(singleSource, R.id.login_btn_text, "field 'mTvLoginText'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(singleSource, R.id.login_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
    }
}
