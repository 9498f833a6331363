/*
 * Connects the activity_order_result layout to ActivityOrderResult. Each required view is looked
 * up by id and stored in the activity's public field, and the online and credit pay buttons get
 * listeners that hold both this binding and the activity. A missing id or a wrong view type makes
 * ButterKnife's Utils throw during bind in onCreate, so each id here must stay in the layout.
 */
package com.peltavel.pharmacy.customer.activity.checkout;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.peltavel.pharmacy.customer.R;

import app.listener.checkout.OrderResultCreditClickListener;
import app.listener.checkout.OrderResultPayClickListener;

public class ActivityOrderResult_ViewBinding implements Unbinder {
    public ActivityOrderResult_ViewBinding(ActivityOrderResult target, View view) {
        target.mTvPrice = Utils.findRequiredViewAsType(view, R.id.order_result_tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvCredit = Utils.findRequiredViewAsType(view, R.id.order_result_tv_credits, "field 'mTvCredit'", TextView.class);
        View view2;
        view2 = Utils.findRequiredView(view, R.id.order_result_btn_pay_with_internet, "field 'mBtnPayWithInternet' and method 'onPayClick'");
        target.mBtnPayWithInternet = Utils.castView(view2, R.id.order_result_btn_pay_with_internet, "field 'mBtnPayWithInternet'", Button.class);
        // Clicks on the online button go to OrderResultPayClickListener; view2 serves both the
        // field and the listener, so the view is looked up once.
        view2.setOnClickListener(new OrderResultPayClickListener(this, target));
        View view1;
        view1 = Utils.findRequiredView(view, R.id.order_result_btn_pay_with_credit, "field 'mBtnPayWithCredit' and method 'onPayCreditClick'");
        target.mBtnPayWithCredit = Utils.castView(view1, R.id.order_result_btn_pay_with_credit, "field 'mBtnPayWithCredit'", Button.class);
        // onCreate disables this button when the credit falls short of the final price; its clicks
        // go to OrderResultCreditClickListener.
        view1.setOnClickListener(new OrderResultCreditClickListener(this, target));
        target.mLayoutPrice = Utils.findRequiredViewAsType(view, R.id.order_result_layout_price, "field 'mLayoutPrice'", LinearLayout.class);
        // The title and the single-price title are only checked for presence and type; no field
        // keeps them.
        Utils.findRequiredViewAsType(view, R.id.order_result_tv_title, "field 'mTvResultTitle'", TextView.class);
        target.mTvPostage = Utils.findRequiredViewAsType(view, R.id.order_result_tv_postage, "field 'mTvPostage'", TextView.class);
        target.mTvPostageTitle = Utils.findRequiredViewAsType(view, R.id.order_result_tv_postage_title, "field 'mTvPostageTitle'", TextView.class);
        target.mTvPriceSingle = Utils.findRequiredViewAsType(view, R.id.order_result_tv_price_single, "field 'mTvPriceSingle'", TextView.class);
        Utils.findRequiredViewAsType(view, R.id.order_result_tv_price_single_title, "field 'mTvPriceSingleTitle'", TextView.class);
        target.mLayoutSuccess = Utils.findRequiredViewAsType(view, R.id.order_result_layout_success, "field 'mLayoutSuccess'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
