/*
 * Debounced click listener for the order-detail screen: each click that DebouncingOnClickListener
 * lets through reaches doClick, which hands the view to ActivityMyOrderDetail.onViewClicked.
 */
package app.orderdetail.click;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.pharmacy.customer.activity.myOrders.ActivityMyOrderDetail;
import com.peltavel.pharmacy.customer.activity.myOrders.ActivityMyOrderDetail_ViewBinding;

public class OrderDetailCallClick extends DebouncingOnClickListener {
  public final ActivityMyOrderDetail activity;

  public OrderDetailCallClick(ActivityMyOrderDetail_ViewBinding binding,
      ActivityMyOrderDetail activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    // The activity decides what the tap does; this class adds no logic of its own.
    this.activity.onViewClicked(view);
  }
}
