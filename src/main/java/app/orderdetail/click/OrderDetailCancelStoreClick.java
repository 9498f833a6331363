/*
 * Works like the other order-detail click listeners: the debounced doClick passes the clicked view
 * unchanged to ActivityMyOrderDetail.onViewClicked.
 */
package app.orderdetail.click;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.pharmacy.customer.activity.myOrders.ActivityMyOrderDetail;
import com.peltavel.pharmacy.customer.activity.myOrders.ActivityMyOrderDetail_ViewBinding;

public class OrderDetailCancelStoreClick extends DebouncingOnClickListener {
  public final ActivityMyOrderDetail activity;

  public OrderDetailCancelStoreClick(ActivityMyOrderDetail_ViewBinding binding,
      ActivityMyOrderDetail activity) {
    this.activity = activity;
  }

  /**
   * Runs on the main thread, as every view click does, so onViewClicked may touch views directly.
   */
  @Override public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
