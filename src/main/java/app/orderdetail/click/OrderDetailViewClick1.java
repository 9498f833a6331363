package app.orderdetail.click;

import android.view.View;

import c.a.b_2;

import com.peltavel.pharmacy.customer.activity.myOrders.ActivityMyOrderDetail;
import com.peltavel.pharmacy.customer.activity.myOrders.ActivityMyOrderDetail_ViewBinding;

/**
 * Passes the clicked view itself to onViewClicked, so one activity method serves this binding and
 * its five siblings.
 */
public class OrderDetailViewClick1 extends b_2 {
  public final ActivityMyOrderDetail activity;

  public OrderDetailViewClick1(ActivityMyOrderDetail_ViewBinding binding,
      ActivityMyOrderDetail activity) {
    this.activity = activity;
  }

  /**
   * The view is forwarded unchanged; onViewClicked gets the real clicked view, never null from
   * here.
   */
  @Override public void a(View view) {
    this.activity.onViewClicked(view);
  }
}
