package app.search.actions;

import android.view.View;

import c.a.b_2;

import com.peltavel.pharmacy.customer.activity.search.ActivitySearch;
import com.peltavel.pharmacy.customer.activity.search.ActivitySearch_ViewBinding;

/**
 * Forwards a click to the search activity, which opens the shopping cart.
 */
public class SearchCartClickListener extends b_2 {

    public final ActivitySearch activity;

    public SearchCartClickListener(ActivitySearch_ViewBinding actvSearch, ActivitySearch activity) {
        this.activity = activity;
    }

    @Override
    public void a(View v) {
        activity.gotoShoppingCart();
    }
}
