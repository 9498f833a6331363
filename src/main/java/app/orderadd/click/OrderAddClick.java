/*
 * Forwards a click on the order-add screen to ActivityOrderAdd.onViewClicked with the clicked
 * view, so one listener can serve several controls.
 */
package app.orderadd.click;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.pharmacy.customer.activity.newOrder.ActivityOrderAdd;
import com.peltavel.pharmacy.customer.activity.newOrder.ActivityOrderAdd_ViewBinding;

public class OrderAddClick extends DebouncingOnClickListener {
  public final ActivityOrderAdd activity;

  public OrderAddClick(ActivityOrderAdd_ViewBinding binding, ActivityOrderAdd activity) {
    this.activity = activity;
  }

  /**
   * ButterKnife's debouncing base drops further clicks until this one has been handled, then calls
   * doClick.
   */
  @Override public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
