package app.product.click;

import android.view.View;

import c.a.b_2;

import com.peltavel.pharmacy.customer.activity.product.ActivityProducts;
import com.peltavel.pharmacy.customer.activity.product.ActivityProducts_ViewBinding;

/**
 * Routes the back click through onBackPressed, matching the system back action.
 */
public class ProductsBackClick extends b_2 {
  public final ActivityProducts activity;

  public ProductsBackClick(ActivityProducts_ViewBinding binding, ActivityProducts activity) {
    this.activity = activity;
  }

  @Override
  public void a(View view) {
    activity.onBackPressed();
  }
}
