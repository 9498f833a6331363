package app.product.click;

import android.view.View;

import c.a.b_2;

import com.peltavel.pharmacy.customer.activity.product.ActivityCustomProductList;
import com.peltavel.pharmacy.customer.activity.product.ActivityCustomProductList_ViewBinding;

/**
 * Opens the search screen from the custom product list. The view is not used, and only the
 * activity is kept.
 */
public class CustomListSearchClick extends b_2 {
  public final ActivityCustomProductList activity;

  public CustomListSearchClick(ActivityCustomProductList_ViewBinding binding,
      ActivityCustomProductList activity) {
    this.activity = activity;
  }

  @Override
  public void a(View view) {
    activity.gotoSearchActivity();
  }
}
