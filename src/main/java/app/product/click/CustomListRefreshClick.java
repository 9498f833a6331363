/*
 * Plain, not debounced, click listener that reloads the custom product list through the static
 * ActivityCustomProductList.reloadProducts, so every tap triggers a reload.
 */
package app.product.click;

import android.view.View;

import com.peltavel.pharmacy.customer.activity.product.ActivityCustomProductList;

public class CustomListRefreshClick implements View.OnClickListener {
  public final ActivityCustomProductList activity;

  public CustomListRefreshClick(ActivityCustomProductList activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    ActivityCustomProductList.reloadProducts(activity);
  }
}
