package app.orderdetail.click;

import android.view.View;

import c.a.b_2;

import com.peltavel.pharmacy.customer.activity.myOrders.ActivityMyOrderDetail;
import com.peltavel.pharmacy.customer.activity.myOrders.ActivityMyOrderDetail_ViewBinding;

/**
 * Forwards the click with its view to onViewClicked. Only the activity is stored; the binding is
 * dropped after construction.
 */
public class OrderDetailViewClick5 extends b_2 {
  public final ActivityMyOrderDetail activity;

  public OrderDetailViewClick5(ActivityMyOrderDetail_ViewBinding binding,
      ActivityMyOrderDetail activity) {
    this.activity = activity;
  }

  /**
   * The view reaches onViewClicked unchanged.
   */
  @Override public void a(View view) {
    this.activity.onViewClicked(view);
  }
}
