package app.orderdetail.click;

import android.view.View;

import c.a.b_2;

import com.peltavel.pharmacy.customer.activity.myOrders.ActivityMyOrderDetail;
import com.peltavel.pharmacy.customer.activity.myOrders.ActivityMyOrderDetail_ViewBinding;

/**
 * Same forwarding as the other order-detail clicks. The view passed on is what lets onViewClicked
 * act on the pressed control.
 */
public class OrderDetailViewClick2 extends b_2 {
  public final ActivityMyOrderDetail activity;

  public OrderDetailViewClick2(ActivityMyOrderDetail_ViewBinding binding,
      ActivityMyOrderDetail activity) {
    this.activity = activity;
  }

  /**
   * The view is forwarded unchanged; only the activity reference is held.
   */
  @Override public void a(View view) {
    this.activity.onViewClicked(view);
  }
}
