/*
 * Debounced click on the review screen that calls ActivityUserReview.showAddReviewDialog. The
 * clicked view is ignored, and repeated taps before the first one is handled are dropped.
 */
package app.product.click;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.pharmacy.customer.activity.product.ActivityUserReview;
import com.peltavel.pharmacy.customer.activity.product.ActivityUserReview_ViewBinding;

public class ReviewAddClick extends DebouncingOnClickListener {
  public final ActivityUserReview activity;

  public ReviewAddClick(ActivityUserReview_ViewBinding binding, ActivityUserReview activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.showAddReviewDialog();
  }
}
