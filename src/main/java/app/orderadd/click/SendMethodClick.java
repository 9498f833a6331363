package app.orderadd.click;

import android.view.View;

import c.a.b_2;

import com.peltavel.pharmacy.customer.activity.newOrder.ActivityOrderAddSendMethod;
import com.peltavel.pharmacy.customer.activity.newOrder.ActivityOrderAddSendMethod_ViewBinding;

/**
 * Forwards every bound click, with its view, to onViewClicked. Only the activity is kept, not the
 * binding.
 */
public class SendMethodClick extends b_2 {
  public final ActivityOrderAddSendMethod activity;

  public SendMethodClick(ActivityOrderAddSendMethod_ViewBinding binding,
      ActivityOrderAddSendMethod activity) {
    this.activity = activity;
  }

  @Override public void a(View view) {
    activity.onViewClicked(view);
  }
}
