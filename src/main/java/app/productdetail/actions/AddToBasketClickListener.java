package app.productdetail.actions;

import android.view.View;

import c.a.b_2;

import com.peltavel.pharmacy.customer.activity.productDetails.ActivityProductDetail;
import com.peltavel.pharmacy.customer.activity.productDetails.ActivityProductDetail_ViewBinding;

/**
 * Forwards a click to the activity's add-to-basket handler. It holds no state beyond the activity.
 */
public class AddToBasketClickListener extends b_2 {

    public final ActivityProductDetail activity;

    public AddToBasketClickListener(ActivityProductDetail_ViewBinding actvDetail, ActivityProductDetail activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onClickAddToBasket();
    }
}
