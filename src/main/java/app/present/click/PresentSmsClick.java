/*
 * Debounced click on the present screen that calls ActivityPresent.sendSms and ignores the clicked
 * view. Taps that arrive before the pending click is handled are dropped.
 */
package app.present.click;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.pharmacy.customer.activity.present.ActivityPresent;
import com.peltavel.pharmacy.customer.activity.present.ActivityPresent_ViewBinding;

public class PresentSmsClick extends DebouncingOnClickListener {
  public final ActivityPresent activity;

  public PresentSmsClick(ActivityPresent_ViewBinding binding, ActivityPresent activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.sendSms();
  }
}
