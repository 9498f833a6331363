/*
 * Wires the order-detail layout into an ActivityMyOrderDetail instance. The constructor finds each
 * view in the given root by resource id, casts it to the expected widget type and stores it in the
 * matching field of the target. It then hangs a dedicated click-listener object on seven of those
 * views, and each listener is built with both this binding and the target. Fields on the target
 * are filled in the order written, so none can be relied on until the constructor has returned.
 */
package com.peltavel.pharmacy.customer.activity.myOrders;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavel.pharmacy.customer.R;

import app.orderdetail.click.OrderDetailCallClick;
import app.orderdetail.click.OrderDetailCancelOrderClick;
import app.orderdetail.click.OrderDetailCancelStoreClick;
import app.orderdetail.click.OrderDetailDiscountClick;
import app.orderdetail.click.OrderDetailImageClick;
import app.orderdetail.click.OrderDetailNavigateClick;
import app.orderdetail.click.OrderDetailPayOrderClick;

/**
 * Holds no fields of its own: every result of binding lives on the target, and the binding
 * instance itself is only passed to each listener it creates.
 */
public class ActivityMyOrderDetail_ViewBinding implements Unbinder {
    /**
     * Every lookup uses ButterKnife's required variants, which throw an IllegalStateException when
     * the id is absent from source, with the quoted field or method description in the message.
     * castView likewise throws if the view is not of the requested class, so a layout missing any
     * of these ids fails at bind time rather than later with a null field.
     */
    public ActivityMyOrderDetail_ViewBinding(final ActivityMyOrderDetail target, View source) {
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // The image view is fetched once as a plain View so the same reference can be both cast
        // into mImgMedicine and given the OrderDetailImageClick listener.
        View view = Utils.findRequiredView(source, R.id.order_detail_img_medicine, "field 'mImgMedicine' and method 'gotoFullScreenImage'");
        target.mImgMedicine = Utils.castView(view, R.id.order_detail_img_medicine, "field 'mImgMedicine'", ImageView.class);
        view.setOnClickListener(new OrderDetailImageClick(this, target));
        target.mTvReferCodeTitle = Utils.findRequiredViewAsType(source, R.id.order_detail_refer_code_title, "field 'mTvReferCodeTitle'", TextView.class);
        target.mTvReferCodeDesc = Utils.findRequiredViewAsType(source, R.id.order_detail_refer_code_desc, "field 'mTvReferCodeDesc'", TextView.class);
        target.mTvDateTitle = Utils.findRequiredViewAsType(source, R.id.order_detail_date_title, "field 'mTvDateTitle'", TextView.class);
        target.mTvDateDesc = Utils.findRequiredViewAsType(source, R.id.order_detail_date_desc, "field 'mTvDateDesc'", TextView.class);
        target.mTvTimeTitle = Utils.findRequiredViewAsType(source, R.id.order_detail_time_title, "field 'mTvTimeTitle'", TextView.class);
        target.mTvTimeDesc = Utils.findRequiredViewAsType(source, R.id.order_detail_time_desc, "field 'mTvTimeDesc'", TextView.class);
        target.mTvStatusTitle = Utils.findRequiredViewAsType(source, R.id.order_detail_status_title, "field 'mTvStatusTitle'", TextView.class);
        target.mTvDiscountTitle = Utils.findRequiredViewAsType(source, R.id.order_detail_discount_title, "field 'mTvDiscountTitle'", TextView.class);
        target.mTvDiscountDesc = Utils.findRequiredViewAsType(source, R.id.order_detail_discount_desc, "field 'mTvDiscountDesc'", TextView.class);
        target.mTvTotalPriceTitle = Utils.findRequiredViewAsType(source, R.id.order_detail_total_price_title, "field 'mTvTotalPriceTitle'", TextView.class);
        target.mTvTotalPriceDesc = Utils.findRequiredViewAsType(source, R.id.order_detail_total_price_desc, "field 'mTvTotalPriceDesc'", TextView.class);
        // The action card is bound only as a CardView; the four buttons below are looked up
        // separately in source, each with its own listener.
        target.mActionButtonLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_layout_action, "field 'mActionButtonLayout'", CardView.class);
        // Each of the four action buttons follows the same three steps: find, cast into the target
        // field, attach a listener class specific to that button, so adding a button means
        // repeating all three with a new id.
        View view2 = Utils.findRequiredView(source, R.id.order_detail_btn_cancel_order, "field 'mBtnCancelOrder' and method 'onViewClicked'");
        target.mBtnCancelOrder = Utils.castView(view2, R.id.order_detail_btn_cancel_order, "field 'mBtnCancelOrder'", Button.class);
        view2.setOnClickListener(new OrderDetailCancelOrderClick(this, target));
        View view3 = Utils.findRequiredView(source, R.id.order_detail_btn_cancel_this_store, "field 'mBtnCancelThisStore' and method 'onViewClicked'");
        target.mBtnCancelThisStore = Utils.castView(view3, R.id.order_detail_btn_cancel_this_store, "field 'mBtnCancelThisStore'", Button.class);
        view3.setOnClickListener(new OrderDetailCancelStoreClick(this, target));
        View view4 = Utils.findRequiredView(source, R.id.order_detail_btn_pay_order, "field 'mBtnPayOrder' and method 'onViewClicked'");
        target.mBtnPayOrder = Utils.castView(view4, R.id.order_detail_btn_pay_order, "field 'mBtnPayOrder'", Button.class);
        view4.setOnClickListener(new OrderDetailPayOrderClick(this, target));
        View view5 = Utils.findRequiredView(source, R.id.order_detail_btn_navigate, "field 'mBtnNavigate' and method 'onViewClicked'");
        target.mBtnNavigate = Utils.castView(view5, R.id.order_detail_btn_navigate, "field 'mBtnNavigate'", Button.class);
        view5.setOnClickListener(new OrderDetailNavigateClick(this, target));
        target.mTvActionExplainTitle = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_action_explain_title, "field 'mTvActionExplainTitle'", TextView.class);
        target.mTvActionExplainDesc = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_action_explain_desc, "field 'mTvActionExplainDesc'", TextView.class);
        target.mTvSendMethodTitle = Utils.findRequiredViewAsType(source, R.id.order_detail_send_method_title, "field 'mTvSendMethodTitle'", TextView.class);
        target.mTvSendMethodDesc = Utils.findRequiredViewAsType(source, R.id.order_detail_send_method_desc, "field 'mTvSendMethodDesc'", TextView.class);
        target.mTvDistanceTitle = Utils.findRequiredViewAsType(source, R.id.order_detail_distance_title, "field 'mTvDistanceTitle'", TextView.class);
        target.mTvDistanceDesc = Utils.findRequiredViewAsType(source, R.id.order_detail_distance_desc, "field 'mTvDistanceDesc'", TextView.class);
        // mStoreLayout through mStoreAddress are plain field bindings with no listeners attached.
        target.mStoreLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_store_detail_layout, "field 'mStoreLayout'", CardView.class);
        target.mStoreName = Utils.findRequiredViewAsType(source, R.id.order_detail_store_name, "field 'mStoreName'", TextView.class);
        target.mStorePhone = Utils.findRequiredViewAsType(source, R.id.order_detail_store_phone, "field 'mStorePhone'", TextView.class);
        target.mStoreAddress = Utils.findRequiredViewAsType(source, R.id.order_detail_store_address, "field 'mStoreAddress'", TextView.class);
        target.mTvSendPriceTitle = Utils.findRequiredViewAsType(source, R.id.order_detail_send_price_title, "field 'mTvSendPriceTitle'", TextView.class);
        target.mTvSendPriceDesc = Utils.findRequiredViewAsType(source, R.id.order_detail_send_price_desc, "field 'mTvSendPriceDesc'", TextView.class);
        // The discount input and its card are bound here, while the discount button is bound
        // separately at the end, with OrderDetailDiscountClick and no field.
        target.mEdtDiscount = Utils.findRequiredViewAsType(source, R.id.order_detail_discount_edt, "field 'mEdtDiscount'", EditText.class);
        target.mLayoutDiscount = Utils.findRequiredViewAsType(source, R.id.order_detail_discount_layout, "field 'mLayoutDiscount'", CardView.class);
        // view6 and view7 are not stored on the target; they are looked up only to attach
        // listeners, so the target holds no field for these two views and cannot reach them
        // through this binding.
        View view6 = Utils.findRequiredView(source, R.id.order_detail_btn_call, "method 'onViewClicked'");
        view6.setOnClickListener(new OrderDetailCallClick(this, target));
        View view7 = Utils.findRequiredView(source, R.id.order_detail_discount_btn, "method 'onViewClicked'");
        view7.setOnClickListener(new OrderDetailDiscountClick(this, target));
    }

    /**
     * Releases nothing: the target keeps every view reference and each listener stays attached
     * after unbind is called.
     */
    @Override
    public void unbind() {
    }
}
