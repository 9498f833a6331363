/*
 * Binds ActivityIncreaseCredit's payment field, credit label and progress bar by id under the
 * given root view. It hands clicks on the pay layout to an IncreaseCreditPayClickListener that
 * receives both this binding and the activity.
 */
package com.peltavel.pharmacy.customer.activity.increaseCredit;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.listener.credit.IncreaseCreditPayClickListener;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.peltavel.pharmacy.customer.R;

public class ActivityIncreaseCredit_ViewBinding implements Unbinder {

    public ActivityIncreaseCredit_ViewBinding(ActivityIncreaseCredit target, View singleSource) {
        // Each required lookup fails with the quoted description when the id is missing or the
        // view has another type.
        target.mEdtPaymentValue = Utils.findRequiredViewAsType(singleSource, R.id.credit_edt_increase_value, "field 'mEdtPaymentValue'", EditText.class);
        target.mTvCurrentCredit = Utils.findRequiredViewAsType(singleSource, R.id.credit_tv_current, "field 'mTvCurrentCredit'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(singleSource, R.id.credit_progressbar, "field 'mProgressBar'", ProgressBar.class);
        // The pay layout is only looked up to attach the listener; the description names
        // onClickPay, the activity method this click is tied to.
        Utils.findRequiredView(singleSource, R.id.credit_layout_pay, "method 'onClickPay'").setOnClickListener(new IncreaseCreditPayClickListener(this, target));
    }

    @Override
    public void unbind() {
    }
}
