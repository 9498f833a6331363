package app.product.click;

import android.view.View;

import c.a.b_2;

import com.peltavel.pharmacy.customer.activity.product.ActivityProducts;
import com.peltavel.pharmacy.customer.activity.product.ActivityProducts_ViewBinding;

/**
 * Opens the search screen. The view is not used, and only the activity is kept.
 */
public class ProductsSearchClick extends b_2 {
  public final ActivityProducts activity;

  public ProductsSearchClick(ActivityProducts_ViewBinding binding, ActivityProducts activity) {
    this.activity = activity;
  }

  @Override
  public void a(View view) {
    activity.gotoSearchActivity();
  }
}
