package app.productdetail.actions;

import android.view.View;

import c.a.b_2;

import com.peltavel.pharmacy.customer.activity.productDetails.ActivityProductDetail;
import com.peltavel.pharmacy.customer.activity.productDetails.ActivityProductDetail_ViewBinding;

/**
 * Forwards a click to the activity's decrease handler. Any lower bound is applied by the activity.
 */
public class DecreaseClickListener extends b_2 {

    public final ActivityProductDetail activity;

    public DecreaseClickListener(ActivityProductDetail_ViewBinding actvDetail, ActivityProductDetail activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onDecreaseClick();
    }
}
