/*
 * Connects the order-add screen's views to an ActivityOrderAdd. The constructor looks up each
 * required view by id inside source, casts it to the field's type and stores it on target. It then
 * attaches click objects to the prescription image, the choose-image button and the register
 * button. Utils.findRequiredView throws when an id is absent, and its quoted text names the field
 * or method involved. unbind is empty, so the target keeps every view reference after it is
 * called.
 */
package com.peltavel.pharmacy.customer.activity.newOrder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.peltavel.pharmacy.customer.R;

import app.orderadd.click.OrderAddClick;
import app.orderadd.click.PhotoClick;
import app.orderadd.click.UploadClick;

public class ActivityOrderAdd_ViewBinding implements Unbinder {
  public ActivityOrderAdd_ViewBinding(final ActivityOrderAdd target, View source) {
    target.mRadioGroupOrderType = Utils.findRequiredViewAsType(source, R.id.order_add_radio_group_order_type, "field 'mRadioGroupOrderType'", RadioGroup.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.order_add_tv_description, "field 'mTvDescription'", TextView.class);
    target.mTvRegisterButtonText = Utils.findRequiredViewAsType(source, R.id.order_add_tv_register, "field 'mTvRegisterButtonText'", TextView.class);
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.order_add_progressbar, "field 'mProgressbar'", ProgressBar.class);
    // One lookup serves two purposes: the same view becomes mImgPrescribe and receives the
    // PhotoClick listener.
    View view = Utils.findRequiredView(source, R.id.order_add_img_prescribe, "field 'mImgPrescribe' and method 'onClickPhoto'");
    target.mImgPrescribe = Utils.castView(view, R.id.order_add_img_prescribe, "field 'mImgPrescribe'", ImageView.class);
    view.setOnClickListener(new PhotoClick(this, target));
    target.mImgPlaceholder = Utils.findRequiredViewAsType(source, R.id.order_add_img_place_holder, "field 'mImgPlaceholder'", ImageView.class);
    // view is reused for the next two buttons, which get only listeners and no field on the
    // target.
    view = Utils.findRequiredView(source, R.id.order_add_btn_choose_image, "method 'uploadPicClick'");
    view.setOnClickListener(new UploadClick(this, target));
    view = Utils.findRequiredView(source, R.id.order_add_btn_register, "method 'onViewClicked'");
    view.setOnClickListener(new OrderAddClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
