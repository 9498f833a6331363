/*
 * Debounced listener that routes clicks to ActivityMyOrderDetail.onViewClicked; the activity it
 * calls is fixed when it is built.
 */
package app.orderdetail.click;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.pharmacy.customer.activity.myOrders.ActivityMyOrderDetail;
import com.peltavel.pharmacy.customer.activity.myOrders.ActivityMyOrderDetail_ViewBinding;

public class OrderDetailDiscountClick extends DebouncingOnClickListener {
  public final ActivityMyOrderDetail activity;

  public OrderDetailDiscountClick(ActivityMyOrderDetail_ViewBinding binding,
      ActivityMyOrderDetail activity) {
    this.activity = activity;
  }

  /**
   * Clicks dropped by the debounce never reach this method.
   */
  @Override public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
