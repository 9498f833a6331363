/*
 * Calls ActivityOrderAdd.updateDescription whenever the checked button in the radio group changes.
 * The new id is ignored, so the activity has to read the selection itself.
 */
package app.orderadd.click;

import android.widget.RadioGroup;

import com.peltavel.pharmacy.customer.activity.newOrder.ActivityOrderAdd;

public class OrderAddRadioChangeListener implements RadioGroup.OnCheckedChangeListener {
  public final ActivityOrderAdd activity;

  public OrderAddRadioChangeListener(ActivityOrderAdd activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(RadioGroup rg, int id) {
    activity.updateDescription();
  }
}
