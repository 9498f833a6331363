package app.orderdetail.click;

import android.view.View;

import c.a.b_2;

import com.peltavel.pharmacy.customer.activity.myOrders.ActivityMyOrderDetail;
import com.peltavel.pharmacy.customer.activity.myOrders.ActivityMyOrderDetail_ViewBinding;

/**
 * Same forwarder as its siblings. The shared onViewClicked receives the clicked view, so this
 * class adds no logic of its own.
 */
public class OrderDetailViewClick6 extends b_2 {
  public final ActivityMyOrderDetail activity;

  public OrderDetailViewClick6(ActivityMyOrderDetail_ViewBinding binding,
      ActivityMyOrderDetail activity) {
    this.activity = activity;
  }

  /**
   * The view is passed through unchanged.
   */
  @Override public void a(View view) {
    this.activity.onViewClicked(view);
  }
}
