/*
 * Binds the send-method layout's radio group, button label, progress bar and description into
 * ActivityOrderAddSendMethod, and attaches a SendMethodClick listener to the register button.
 */
package com.peltavel.pharmacy.customer.activity.newOrder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavel.pharmacy.customer.R;

import app.orderadd.click.SendMethodClick;

public class ActivityOrderAddSendMethod_ViewBinding implements Unbinder {
    /**
     * Required lookups throw if an id is missing from source; the register button itself is not
     * stored, only given the listener, which is built with this binding and the target.
     */
    public ActivityOrderAddSendMethod_ViewBinding(final ActivityOrderAddSendMethod target, View source) {
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.order_add_send_method_radio_group, "field 'mRadioGroup'", RadioGroup.class);
        target.mTvRegisterButtonText = Utils.findRequiredViewAsType(source, R.id.order_add_send_method_tv_register, "field 'mTvRegisterButtonText'", TextView.class);
        target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.order_add_progressbar, "field 'mProgressbar'", ProgressBar.class);
        target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.add_send_method_description, "field 'mTvDescription'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.order_add_send_method_btn_register, "method 'onViewClicked'");
        view.setOnClickListener(new SendMethodClick(this, target));
    }

    /**
     * Leaves the fields and the listener in place.
     */
    @Override
    public void unbind() {
    }
}
