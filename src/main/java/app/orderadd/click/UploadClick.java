/*
 * Debounced click handler that calls ActivityOrderAdd.uploadPicClick and ignores which view fired.
 * Repeated taps that arrive before the first one is handled are dropped by the debouncing base.
 */
package app.orderadd.click;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.pharmacy.customer.activity.newOrder.ActivityOrderAdd;
import com.peltavel.pharmacy.customer.activity.newOrder.ActivityOrderAdd_ViewBinding;

public class UploadClick extends DebouncingOnClickListener {
  public final ActivityOrderAdd activity;

  public UploadClick(ActivityOrderAdd_ViewBinding binding, ActivityOrderAdd activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.uploadPicClick();
  }
}
