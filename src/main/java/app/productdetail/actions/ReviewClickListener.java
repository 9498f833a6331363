package app.productdetail.actions;

import android.view.View;

import c.a.b_2;

import com.peltavel.pharmacy.customer.activity.productDetails.ActivityProductDetail;
import com.peltavel.pharmacy.customer.activity.productDetails.ActivityProductDetail_ViewBinding;

/**
 * Forwards a click to the activity, which opens the user review screen. It holds no other state.
 */
public class ReviewClickListener extends b_2 {

    public final ActivityProductDetail activity;

    public ReviewClickListener(ActivityProductDetail_ViewBinding actvDetail, ActivityProductDetail activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.gotoUserReview();
    }
}
