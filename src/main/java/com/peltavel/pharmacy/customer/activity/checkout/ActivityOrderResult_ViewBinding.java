package com.peltavel.pharmacy.customer.activity.checkout;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import c.a.c_2;

import com.peltavel.pharmacy.customer.R;

import app.listener.checkout.OrderResultCreditClickListener;
import app.listener.checkout.OrderResultPayClickListener;

public class ActivityOrderResult_ViewBinding implements Unbinder {
    public ActivityOrderResult_ViewBinding(ActivityOrderResult target, View view) {
        target.mTvPrice = c_2.b(view, R.id.order_result_tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvCredit = c_2.b(view, R.id.order_result_tv_credits, "field 'mTvCredit'", TextView.class);
        View view2;
        view2 = c_2.a(view, R.id.order_result_btn_pay_with_internet, "field 'mBtnPayWithInternet' and method 'onPayClick'");
        target.mBtnPayWithInternet = c_2.a(view2, R.id.order_result_btn_pay_with_internet, "field 'mBtnPayWithInternet'", Button.class);
        view2.setOnClickListener(new OrderResultPayClickListener(this, target));
        View view1;
        view1 = c_2.a(view, R.id.order_result_btn_pay_with_credit, "field 'mBtnPayWithCredit' and method 'onPayCreditClick'");
        target.mBtnPayWithCredit = c_2.a(view1, R.id.order_result_btn_pay_with_credit, "field 'mBtnPayWithCredit'", Button.class);
        view1.setOnClickListener(new OrderResultCreditClickListener(this, target));
        target.mLayoutPrice = c_2.b(view, R.id.order_result_layout_price, "field 'mLayoutPrice'", LinearLayout.class);
        c_2.b(view, R.id.order_result_tv_title, "field 'mTvResultTitle'", TextView.class);
        target.mTvPostage = c_2.b(view, R.id.order_result_tv_postage, "field 'mTvPostage'", TextView.class);
        target.mTvPostageTitle = c_2.b(view, R.id.order_result_tv_postage_title, "field 'mTvPostageTitle'", TextView.class);
        target.mTvPriceSingle = c_2.b(view, R.id.order_result_tv_price_single, "field 'mTvPriceSingle'", TextView.class);
        c_2.b(view, R.id.order_result_tv_price_single_title, "field 'mTvPriceSingleTitle'", TextView.class);
        target.mLayoutSuccess = c_2.b(view, R.id.order_result_layout_success, "field 'mLayoutSuccess'", LinearLayout.class);
    }
}
