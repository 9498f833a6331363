/*
 * Debounced click on the products screen that calls ActivityProducts.onBackPressed, so it acts
 * like the system Back key. Taps that arrive before the pending one is handled are dropped.
 */
package app.product.click;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.pharmacy.customer.activity.product.ActivityProducts;
import com.peltavel.pharmacy.customer.activity.product.ActivityProducts_ViewBinding;

public class ProductsBackClick extends DebouncingOnClickListener {
  public final ActivityProducts activity;

  public ProductsBackClick(ActivityProducts_ViewBinding binding, ActivityProducts activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBackPressed();
  }
}
