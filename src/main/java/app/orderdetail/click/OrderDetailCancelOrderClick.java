/*
 * Forwards taps to ActivityMyOrderDetail.onViewClicked through a debounced listener, so a second
 * tap that arrives before the listener is enabled again is dropped instead of running the handler
 * twice.
 */
package app.orderdetail.click;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.pharmacy.customer.activity.myOrders.ActivityMyOrderDetail;
import com.peltavel.pharmacy.customer.activity.myOrders.ActivityMyOrderDetail_ViewBinding;

public class OrderDetailCancelOrderClick extends DebouncingOnClickListener {
  /**
   * The only state the listener holds; it is set once in the constructor.
   */
  public final ActivityMyOrderDetail activity;

  public OrderDetailCancelOrderClick(ActivityMyOrderDetail_ViewBinding binding,
      ActivityMyOrderDetail activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
