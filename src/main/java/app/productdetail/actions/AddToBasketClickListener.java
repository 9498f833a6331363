/*
 * Debounced click handler that hands a tap to the product detail activity's onClickAddToBasket,
 * where the basket logic lives.
 */
package app.productdetail.actions;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.pharmacy.customer.activity.productDetails.ActivityProductDetail;
import com.peltavel.pharmacy.customer.activity.productDetails.ActivityProductDetail_ViewBinding;

public class AddToBasketClickListener extends DebouncingOnClickListener {

    public final ActivityProductDetail activity;

    public AddToBasketClickListener(ActivityProductDetail_ViewBinding actvDetail, ActivityProductDetail activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The base class filters rapid repeat taps, so a double tap reaches onClickAddToBasket
        // once instead of twice.
        activity.onClickAddToBasket();
    }
}
