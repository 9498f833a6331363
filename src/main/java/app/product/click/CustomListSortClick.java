/*
 * Debounced click on the custom product list that calls ActivityCustomProductList.showSortDialog.
 * The clicked view is ignored, and taps that arrive before the pending click is handled are
 * dropped.
 */
package app.product.click;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.pharmacy.customer.activity.product.ActivityCustomProductList;
import com.peltavel.pharmacy.customer.activity.product.ActivityCustomProductList_ViewBinding;

public class CustomListSortClick extends DebouncingOnClickListener {
  public final ActivityCustomProductList activity;

  public CustomListSortClick(ActivityCustomProductList_ViewBinding binding,
      ActivityCustomProductList activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.showSortDialog();
  }
}
