/*
 * Fills a category row holder's main layout as a plain View, plus its image and text, from the row
 * view by id. Each lookup is required. unbind is empty.
 */
package com.peltavel.pharmacy.customer.activity.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavel.pharmacy.customer.R;

public class AdapterCategory$ViewHolder_ViewBinding implements Unbinder {
  public AdapterCategory$ViewHolder_ViewBinding(AdapterCategory.ViewHolder target, View source) {
    target.mLayoutMain = Utils.findRequiredView(source, R.id.item_category_main_layout, "field 'mLayoutMain'");
    target.mImgCategory = Utils.findRequiredViewAsType(source, R.id.item_category_img, "field 'mImgCategory'", ImageView.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.item_category_tv, "field 'mTv'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
