package app.shoppingcart.actions;

import android.view.View;

import c.a.b_2;

import com.peltavel.pharmacy.customer.activity.shoppingCart.ActivityShoppingCart;
import com.peltavel.pharmacy.customer.activity.shoppingCart.ActivityShoppingCart_ViewBinding;

public class CartBackClickListener extends b_2 {

    public final ActivityShoppingCart activity;

    public CartBackClickListener(ActivityShoppingCart_ViewBinding actvCart, ActivityShoppingCart activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        // Gives the cart's back button the same behaviour as the system back key.
        activity.onBackPressed();
    }
}
