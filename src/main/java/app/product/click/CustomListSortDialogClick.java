/*
 * Stores the index of the chosen dialog item in the activity's pageLimit field and then reloads
 * the products. For example, choosing the third item sets pageLimit to 2 before the reload.
 */
package app.product.click;

import android.content.DialogInterface;

import com.peltavel.pharmacy.customer.activity.product.ActivityCustomProductList;

public class CustomListSortDialogClick implements DialogInterface.OnClickListener {
  public final ActivityCustomProductList activity;

  public CustomListSortDialogClick(ActivityCustomProductList activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.pageLimit = which;
    ActivityCustomProductList.reloadProducts(activity);
  }
}
