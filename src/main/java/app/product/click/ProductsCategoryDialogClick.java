/*
 * Saves the chosen dialog index as the page limit with setPageLimit. It then reruns
 * onSubCategoryChanged when a subcategory is selected and onCategoryChanged otherwise, passing
 * null as the event.
 */
package app.product.click;

import android.content.DialogInterface;

import com.peltavel.pharmacy.customer.activity.product.ActivityProducts;

public class ProductsCategoryDialogClick implements DialogInterface.OnClickListener {
  public final ActivityProducts activity;

  public ProductsCategoryDialogClick(ActivityProducts activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The page limit is set first so that the handler called next sees the new value.
    ActivityProducts.setPageLimit(activity, which);
    if (ActivityProducts.getCategoryManager(activity).selectedSubCategory != null) {
      activity.onSubCategoryChanged(null);
    } else {
      activity.onCategoryChanged(null);
    }
  }
}
