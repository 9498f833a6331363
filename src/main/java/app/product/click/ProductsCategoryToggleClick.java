/*
 * Without changing any setting, calls onSubCategoryChanged when the category manager holds a
 * selected subcategory and onCategoryChanged otherwise, each with a null event.
 */
package app.product.click;

import android.view.View;

import com.peltavel.pharmacy.customer.activity.product.ActivityProducts;

public class ProductsCategoryToggleClick implements View.OnClickListener {
  public final ActivityProducts activity;

  public ProductsCategoryToggleClick(ActivityProducts activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    if (ActivityProducts.getCategoryManager(activity).selectedSubCategory != null) {
      activity.onSubCategoryChanged(null);
    } else {
      activity.onCategoryChanged(null);
    }
  }
}
