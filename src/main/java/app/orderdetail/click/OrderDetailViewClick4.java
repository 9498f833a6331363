package app.orderdetail.click;

import android.view.View;

import c.a.b_2;

import com.peltavel.pharmacy.customer.activity.myOrders.ActivityMyOrderDetail;
import com.peltavel.pharmacy.customer.activity.myOrders.ActivityMyOrderDetail_ViewBinding;

/**
 * Another forwarder into onViewClicked. Because the view is passed along, several bindings can
 * share this one activity method.
 */
public class OrderDetailViewClick4 extends b_2 {
  public final ActivityMyOrderDetail activity;

  public OrderDetailViewClick4(ActivityMyOrderDetail_ViewBinding binding,
      ActivityMyOrderDetail activity) {
    this.activity = activity;
  }

  /**
   * The clicked view is handed on without change.
   */
  @Override public void a(View view) {
    this.activity.onViewClicked(view);
  }
}
