/*
 * Debounced click handler that sends a tap to the product detail activity's gotoUserReview.
 */
package app.productdetail.actions;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.pharmacy.customer.activity.productDetails.ActivityProductDetail;
import com.peltavel.pharmacy.customer.activity.productDetails.ActivityProductDetail_ViewBinding;

public class ReviewClickListener extends DebouncingOnClickListener {

    public final ActivityProductDetail activity;

    public ReviewClickListener(ActivityProductDetail_ViewBinding actvDetail, ActivityProductDetail activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Debouncing stops a quick double tap from calling gotoUserReview twice, and so from
        // opening the review screen twice.
        activity.gotoUserReview();
    }
}
