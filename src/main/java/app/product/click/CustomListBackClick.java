package app.product.click;

import android.view.View;

import c.a.b_2;

import com.peltavel.pharmacy.customer.activity.product.ActivityCustomProductList;
import com.peltavel.pharmacy.customer.activity.product.ActivityCustomProductList_ViewBinding;

/**
 * Routes the toolbar back click through onBackPressed, so it behaves the same as the system back
 * action.
 */
public class CustomListBackClick extends b_2 {
  public final ActivityCustomProductList activity;

  public CustomListBackClick(ActivityCustomProductList_ViewBinding binding,
      ActivityCustomProductList activity) {
    this.activity = activity;
  }

  @Override
  public void a(View view) {
    activity.onBackPressed();
  }
}
