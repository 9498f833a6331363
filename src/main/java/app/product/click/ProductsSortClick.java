package app.product.click;

import android.view.View;

import c.a.b_2;

import com.peltavel.pharmacy.customer.activity.product.ActivityProducts;
import com.peltavel.pharmacy.customer.activity.product.ActivityProducts_ViewBinding;

/**
 * Opens the sort dialog. A choice there is applied by ProductsCategoryDialogClick.
 */
public class ProductsSortClick extends b_2 {
  public final ActivityProducts activity;

  public ProductsSortClick(ActivityProducts_ViewBinding binding, ActivityProducts activity) {
    this.activity = activity;
  }

  @Override
  public void a(View view) {
    activity.showSortDialog();
  }
}
