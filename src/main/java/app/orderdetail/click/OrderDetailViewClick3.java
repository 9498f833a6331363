package app.orderdetail.click;

import android.view.View;

import c.a.b_2;

import com.peltavel.pharmacy.customer.activity.myOrders.ActivityMyOrderDetail;
import com.peltavel.pharmacy.customer.activity.myOrders.ActivityMyOrderDetail_ViewBinding;

/**
 * Identical forwarder to the other order-detail clicks. The binding argument is not kept, only the
 * activity it acts on.
 */
public class OrderDetailViewClick3 extends b_2 {
  public final ActivityMyOrderDetail activity;

  public OrderDetailViewClick3(ActivityMyOrderDetail_ViewBinding binding,
      ActivityMyOrderDetail activity) {
    this.activity = activity;
  }

  /**
   * The clicked view is passed as is to the shared onViewClicked.
   */
  @Override public void a(View view) {
    this.activity.onViewClicked(view);
  }
}
