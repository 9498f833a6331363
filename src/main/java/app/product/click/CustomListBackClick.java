/*
 * Debounced click on the custom product list that calls the activity's onBackPressed, so the
 * control acts like the system Back key. Repeated taps that arrive before the first one is handled
 * are dropped.
 */
package app.product.click;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.pharmacy.customer.activity.product.ActivityCustomProductList;
import com.peltavel.pharmacy.customer.activity.product.ActivityCustomProductList_ViewBinding;

public class CustomListBackClick extends DebouncingOnClickListener {
  public final ActivityCustomProductList activity;

  public CustomListBackClick(ActivityCustomProductList_ViewBinding binding,
      ActivityCustomProductList activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBackPressed();
  }
}
