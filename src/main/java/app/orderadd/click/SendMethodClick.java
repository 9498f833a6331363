/*
 * Debounced click handler for the send-method screen. It forwards the clicked view to
 * ActivityOrderAddSendMethod.onViewClicked, so one listener can serve several controls, and taps
 * that arrive before the pending one is handled are dropped.
 */
package app.orderadd.click;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.pharmacy.customer.activity.newOrder.ActivityOrderAddSendMethod;
import com.peltavel.pharmacy.customer.activity.newOrder.ActivityOrderAddSendMethod_ViewBinding;

public class SendMethodClick extends DebouncingOnClickListener {
  public final ActivityOrderAddSendMethod activity;

  public SendMethodClick(ActivityOrderAddSendMethod_ViewBinding binding,
      ActivityOrderAddSendMethod activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
