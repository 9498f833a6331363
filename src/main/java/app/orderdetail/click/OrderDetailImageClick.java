package app.orderdetail.click;

import android.view.View;

import c.a.b_2;

import com.peltavel.pharmacy.customer.activity.myOrders.ActivityMyOrderDetail;
import com.peltavel.pharmacy.customer.activity.myOrders.ActivityMyOrderDetail_ViewBinding;

/**
 * Opens the full-screen image of the order on click. Only the activity is kept; the binding
 * argument is not stored.
 */
public class OrderDetailImageClick extends b_2 {
  public final ActivityMyOrderDetail activity;

  public OrderDetailImageClick(ActivityMyOrderDetail_ViewBinding binding, ActivityMyOrderDetail activity) {
    this.activity = activity;
  }

  @Override public void a(View view) {
    activity.gotoFullScreenImage();
  }
}
