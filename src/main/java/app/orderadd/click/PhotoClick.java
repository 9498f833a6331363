/*
 * Debounced click handler that calls ActivityOrderAdd.onClickPhoto. The clicked view is not passed
 * on, so every bound view triggers the same action.
 */
package app.orderadd.click;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.pharmacy.customer.activity.newOrder.ActivityOrderAdd;
import com.peltavel.pharmacy.customer.activity.newOrder.ActivityOrderAdd_ViewBinding;

public class PhotoClick extends DebouncingOnClickListener {
  public final ActivityOrderAdd activity;

  public PhotoClick(ActivityOrderAdd_ViewBinding binding, ActivityOrderAdd activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickPhoto();
  }
}
