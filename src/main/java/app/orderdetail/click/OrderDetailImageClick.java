/*
 * Debounced click on the order-detail image that calls ActivityMyOrderDetail.gotoFullScreenImage.
 * The view is ignored, and rapid repeat taps are dropped, so a single tap leads to a single call.
 */
package app.orderdetail.click;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.pharmacy.customer.activity.myOrders.ActivityMyOrderDetail;
import com.peltavel.pharmacy.customer.activity.myOrders.ActivityMyOrderDetail_ViewBinding;

public class OrderDetailImageClick extends DebouncingOnClickListener {
  public final ActivityMyOrderDetail activity;

  public OrderDetailImageClick(ActivityMyOrderDetail_ViewBinding binding, ActivityMyOrderDetail activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.gotoFullScreenImage();
  }
}
