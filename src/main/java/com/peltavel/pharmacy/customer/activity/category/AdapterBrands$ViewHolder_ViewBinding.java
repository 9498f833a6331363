/*
 * Fills a brand row holder's name text, image and clickable layout from the row view by id. Each
 * lookup is required and checked against its type. unbind is empty.
 */
package com.peltavel.pharmacy.customer.activity.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavel.pharmacy.customer.R;

public class AdapterBrands$ViewHolder_ViewBinding implements Unbinder {
  public AdapterBrands$ViewHolder_ViewBinding(AdapterBrands.ViewHolder target, View source) {
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.brand_tv_name, "field 'mTvName'", TextView.class);
    target.mImgBrand = Utils.findRequiredViewAsType(source, R.id.item_brand_img, "field 'mImgBrand'", ImageView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.item_brand_layout, "field 'mLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
