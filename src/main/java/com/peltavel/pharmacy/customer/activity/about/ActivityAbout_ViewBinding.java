/*
 * Binds the About screen's open-source and call-support buttons to listeners that hold this
 * binding and the activity; findRequiredView throws if either id is missing, naming the method
 * from the string. unbind() does nothing, so the listeners stay attached.
 */
package com.peltavel.pharmacy.customer.activity.about;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.peltavel.pharmacy.customer.R;

import app.about.AboutCallSupportListener;
import app.about.AboutOpenSourceListener;

public class ActivityAbout_ViewBinding implements Unbinder {
  public ActivityAbout_ViewBinding(ActivityAbout target, View view) {
    Utils.findRequiredView(view, R.id.about_btn_open_source, "method 'onOpenSourceClicked'").setOnClickListener(new AboutOpenSourceListener(this, target));
    Utils.findRequiredView(view, R.id.about_btn_call_support, "method 'onClickCallSupport'").setOnClickListener(new AboutCallSupportListener(this, target));
  }

  @Override
  public void unbind() {
  }
}
