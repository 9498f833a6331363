/*
 * Passes each accepted click to ActivityMyOrderDetail.onViewClicked, with
 * DebouncingOnClickListener filtering out repeated clicks before doClick.
 */
package app.orderdetail.click;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.pharmacy.customer.activity.myOrders.ActivityMyOrderDetail;
import com.peltavel.pharmacy.customer.activity.myOrders.ActivityMyOrderDetail_ViewBinding;

public class OrderDetailNavigateClick extends DebouncingOnClickListener {
  /**
   * Public and final: set once in the constructor and read on every click.
   */
  public final ActivityMyOrderDetail activity;

  public OrderDetailNavigateClick(ActivityMyOrderDetail_ViewBinding binding,
      ActivityMyOrderDetail activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
