/*
 * Binds the add-address screen's back and done controls to listeners that hold this binding and
 * the activity; findRequiredView throws if either id is missing, naming the method from the
 * string. unbind() does nothing, so the listeners stay attached.
 */
package com.peltavel.pharmacy.customer.activity.address.addAddress;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.peltavel.pharmacy.customer.R;

import app.addaddress.AddAddressBackListener;
import app.addaddress.AddAddressDoneListener;

public class ActivityAddAddress_ViewBinding implements Unbinder {
  public ActivityAddAddress_ViewBinding(ActivityAddAddress target, View view) {
    Utils.findRequiredView(view, R.id.btn_back, "method 'onBackPressed'").setOnClickListener(new AddAddressBackListener(this, target));
    Utils.findRequiredView(view, R.id.add_address_img_done, "method 'onClickDone'").setOnClickListener(new AddAddressDoneListener(this, target));
  }

  @Override
  public void unbind() {
  }
}
