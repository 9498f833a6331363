/*
 * Connects ActivityGalleZa to its layout: the constructor stores the progress bar and both text
 * fields in the activity's public fields and attaches a SendProblemClickListener to the send
 * button. Utils.findRequiredView* throws if an id is missing or has the wrong type, so a layout
 * change must keep these ids.
 */
package com.peltavel.pharmacy.customer.activity.galleZa;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.peltavel.pharmacy.customer.R;

import app.galleza.actions.SendProblemClickListener;

public class ActivityGalleZa_ViewBinding implements Unbinder {
    public ActivityGalleZa_ViewBinding(ActivityGalleZa target, View view) {
        target.mProgressbar = Utils.findRequiredViewAsType(view, R.id.product_suggest_progressbar, "field 'mProgressbar'", ProgressBar.class);
        target.mEdtName = Utils.findRequiredViewAsType(view, R.id.product_suggest_edt_name, "field 'mEdtName'", TextInputEditText.class);
        target.mEdtBrand = Utils.findRequiredViewAsType(view, R.id.product_suggest_edt_brand, "field 'mEdtBrand'", TextInputEditText.class);
        View product_suggest_btn_send = Utils.findRequiredView(view, R.id.product_suggest_btn_send, "method 'sendProblem'");
        product_suggest_btn_send.setOnClickListener(new SendProblemClickListener(this, target));
    }

    /**
     * Releases nothing; fields and listener stay attached.
     */
    @Override
    public void unbind() {
    }
}
