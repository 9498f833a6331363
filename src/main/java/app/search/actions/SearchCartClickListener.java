/*
 * Debounced click handler that sends a tap on the search screen's cart control to
 * ActivitySearch.gotoShoppingCart.
 */
package app.search.actions;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.pharmacy.customer.activity.search.ActivitySearch;
import com.peltavel.pharmacy.customer.activity.search.ActivitySearch_ViewBinding;

public class SearchCartClickListener extends DebouncingOnClickListener {

    public final ActivitySearch activity;

    public SearchCartClickListener(ActivitySearch_ViewBinding actvSearch, ActivitySearch activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // Debouncing stops a double tap from calling gotoShoppingCart twice.
        activity.gotoShoppingCart();
    }
}
