package app.productdetail.actions;

import android.view.View;

import c.a.b_2;

import com.peltavel.pharmacy.customer.activity.productDetails.ActivityProductDetail;
import com.peltavel.pharmacy.customer.activity.productDetails.ActivityProductDetail_ViewBinding;

/**
 * Forwards a click to the activity's increase handler. Any limit on quantity is applied by the
 * activity.
 */
public class IncreaseClickListener extends b_2 {

    public final ActivityProductDetail activity;

    public IncreaseClickListener(ActivityProductDetail_ViewBinding actvDetail, ActivityProductDetail activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onIncreaseClick();
    }
}
