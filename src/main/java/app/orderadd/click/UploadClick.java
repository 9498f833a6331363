package app.orderadd.click;

import android.view.View;

import c.a.b_2;

import com.peltavel.pharmacy.customer.activity.newOrder.ActivityOrderAdd;
import com.peltavel.pharmacy.customer.activity.newOrder.ActivityOrderAdd_ViewBinding;

/**
 * Calls uploadPicClick without passing the view. The binding passed in is not kept.
 */
public class UploadClick extends b_2 {
  public final ActivityOrderAdd activity;

  public UploadClick(ActivityOrderAdd_ViewBinding binding, ActivityOrderAdd activity) {
    this.activity = activity;
  }

  @Override
  public void a(View view) {
    activity.uploadPicClick();
  }
}
