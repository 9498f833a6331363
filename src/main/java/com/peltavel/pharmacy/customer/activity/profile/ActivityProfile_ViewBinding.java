/*
 * Binds ActivityProfile's five text fields from the layout and attaches three click listeners, to
 * the address row, the back button and the done image, each given this binding and the activity.
 * Every lookup is required, so a layout without one of these ids fails during ButterKnife.bind
 * rather than later. The third argument of each call is the description used in that failure's
 * message.
 */
package com.peltavel.pharmacy.customer.activity.profile;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavel.pharmacy.customer.R;

import app.profile.actions.AddressClickListener;
import app.profile.actions.ProfileBackClickListener;
import app.profile.actions.ProfileDoneClickListener;

public class ActivityProfile_ViewBinding implements Unbinder {
    public ActivityProfile_ViewBinding(ActivityProfile target, View view) {
        target.mEdtPhoneNumber = Utils.findRequiredViewAsType(view, R.id.profile_edt_phone_number, "field 'mEdtPhoneNumber'", EditText.class);
        target.mEdtName = Utils.findRequiredViewAsType(view, R.id.profile_edt_name, "field 'mEdtName'", EditText.class);
        target.mEdtLastName = Utils.findRequiredViewAsType(view, R.id.profile_edt_last_name, "field 'mEdtLastName'", EditText.class);
        target.mEdtEmail = Utils.findRequiredViewAsType(view, R.id.profile_edt_email, "field 'mEdtEmail'", EditText.class);
        target.mEdtPresenterCode = Utils.findRequiredViewAsType(view, R.id.profile_presenter_code, "field 'mEdtPresenterCode'", EditText.class);
        View profile_my_address = Utils.findRequiredView(view, R.id.profile_my_address, "method 'gotoMyAddress'");
        profile_my_address.setOnClickListener(new AddressClickListener(this, target));
        View profile_btn_back = Utils.findRequiredView(view, R.id.profile_btn_back, "method 'onBackPressed'");
        profile_btn_back.setOnClickListener(new ProfileBackClickListener(this, target));
        View profile_img_done = Utils.findRequiredView(view, R.id.profile_img_done, "method 'onClickDone'");
        profile_img_done.setOnClickListener(new ProfileDoneClickListener(this, target));
    }

    /**
     * Releases nothing; the activity keeps its view references and listeners.
     */
    @Override
    public void unbind() {
    }
}
