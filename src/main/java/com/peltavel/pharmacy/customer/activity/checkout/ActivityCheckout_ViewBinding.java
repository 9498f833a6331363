/*
 * Connects the activity_checkout layout to ActivityCheckout. Each required view is looked up by id
 * and stored in the activity's public field, and the discount button and the pay area get click
 * listeners that hold both this binding and the activity. ButterKnife's Utils lookups throw when a
 * required id is missing or has the wrong type, so a layout change that drops one of these ids
 * fails during bind in onCreate.
 */
package com.peltavel.pharmacy.customer.activity.checkout;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.peltavel.pharmacy.customer.R;

import app.listener.checkout.DiscountCodeClickListener;
import app.listener.checkout.PayClickListener;

public class ActivityCheckout_ViewBinding implements Unbinder {
    public ActivityCheckout_ViewBinding(ActivityCheckout target, View view) {
        target.mTvPrice = Utils.findRequiredViewAsType(view, R.id.checkout_tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvTotalPriceDiscount = Utils.findRequiredViewAsType(view, R.id.checkout_tv_price_discount, "field 'mTvTotalPriceDiscount'", TextView.class);
        target.mTvSendPrice = Utils.findRequiredViewAsType(view, R.id.checkout_tv_send_price, "field 'mTvSendPrice'", TextView.class);
        target.mTvTotalPrice = Utils.findRequiredViewAsType(view, R.id.checkout_tv_total_price, "field 'mTvTotalPrice'", TextView.class);
        View view2;
        // The discount button is cast only to check its type; no field keeps it, and its clicks go
        // to DiscountCodeClickListener.
        view2 = Utils.findRequiredView(view, R.id.checkout_btn_discount, "field 'mBtnDoDiscount' and method 'addDiscountCodeToOrder'");
        Utils.castView(view2, R.id.checkout_btn_discount, "field 'mBtnDoDiscount'", Button.class);
        view2.setOnClickListener(new DiscountCodeClickListener(this, target));
        target.mEdtDiscountCode = Utils.findRequiredViewAsType(view, R.id.checkout_edt_discount_code_title, "field 'mEdtDiscountCode'", EditText.class);
        // The online radio is only checked for presence and is not stored; ActivityCheckout.pay()
        // treats it as the choice when the other two radios are unchecked.
        Utils.findRequiredViewAsType(view, R.id.checkout_radio_pay_online, "field 'mRadioPayOnline'", RadioButton.class);
        target.mRadioPayWithCredit = Utils.findRequiredViewAsType(view, R.id.checkout_radio_pay_with_credit, "field 'mRadioPayWithCredit'", RadioButton.class);
        target.mRadioPayAtPlace = Utils.findRequiredViewAsType(view, R.id.checkout_radio_pay_at_place, "field 'mRadioPayAtPlace'", RadioButton.class);
        target.mBtnPay = Utils.findRequiredViewAsType(view, R.id.checkout_btn_pay, "field 'mBtnPay'", TextView.class);
        // The listener is set on the pay layout rather than on the mBtnPay text, so taps anywhere
        // in that area reach PayClickListener.
        Utils.findRequiredView(view, R.id.checkout_layout_pay, "method 'onPayClicked'")
                .setOnClickListener(new PayClickListener(this, target));
    }

    @Override
    public void unbind() {
    }
}
