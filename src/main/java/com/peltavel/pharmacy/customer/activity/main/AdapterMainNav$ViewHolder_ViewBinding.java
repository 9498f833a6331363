/*
 * Checks at construction that a row contains a layout, an ImageView and a TextView with these ids,
 * and throws if any is missing. Nothing is stored on the holder, and unbind does nothing.
 */
package com.peltavel.pharmacy.customer.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavel.pharmacy.customer.R;

public class AdapterMainNav$ViewHolder_ViewBinding implements Unbinder {

  public AdapterMainNav$ViewHolder_ViewBinding(AdapterMainNav$ViewHolder target, View source) {
    Utils.findRequiredView(source,R.id.item_main_nav_layout,"field 'mLayoutMain'");
    Utils.findRequiredViewAsType(source,R.id.item_main_nav_img,"field 'mImgCategory'",ImageView.class);
    Utils.findRequiredViewAsType(source,R.id.item_main_nav_tv,"field 'mTv'",TextView.class);
  }

  @CallSuper
  public void unbind() {
  }
}
