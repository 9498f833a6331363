package app.orderadd.click;

import android.view.View;

import c.a.b_2;

import com.peltavel.pharmacy.customer.activity.newOrder.ActivityOrderAdd;
import com.peltavel.pharmacy.customer.activity.newOrder.ActivityOrderAdd_ViewBinding;

/**
 * Passes the clicked view to onViewClicked so the activity can act on whichever control was
 * pressed.
 */
public class OrderAddClick extends b_2 {
  public final ActivityOrderAdd activity;

  public OrderAddClick(ActivityOrderAdd_ViewBinding binding, ActivityOrderAdd activity) {
    this.activity = activity;
  }

  @Override public void a(View view) {
    activity.onViewClicked(view);
  }
}
