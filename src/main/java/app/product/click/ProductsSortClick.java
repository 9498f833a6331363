/*
 * Debounced click on the products screen that calls ActivityProducts.showSortDialog. The clicked
 * view is ignored, and taps that arrive before the pending one is handled are dropped.
 */
package app.product.click;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.pharmacy.customer.activity.product.ActivityProducts;
import com.peltavel.pharmacy.customer.activity.product.ActivityProducts_ViewBinding;

public class ProductsSortClick extends DebouncingOnClickListener {
  public final ActivityProducts activity;

  public ProductsSortClick(ActivityProducts_ViewBinding binding, ActivityProducts activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.showSortDialog();
  }
}
