/*
 * Click listener that forwards to ActivityMyOrderDetail.onViewClicked after
 * DebouncingOnClickListener's repeat filtering, leaving all order handling to the activity.
 */
package app.orderdetail.click;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.pharmacy.customer.activity.myOrders.ActivityMyOrderDetail;
import com.peltavel.pharmacy.customer.activity.myOrders.ActivityMyOrderDetail_ViewBinding;

public class OrderDetailPayOrderClick extends DebouncingOnClickListener {
  public final ActivityMyOrderDetail activity;

  public OrderDetailPayOrderClick(ActivityMyOrderDetail_ViewBinding binding,
      ActivityMyOrderDetail activity) {
    this.activity = activity;
  }

  /**
   * The clicked view itself is passed on, so the activity sees which control fired.
   */
  @Override public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
