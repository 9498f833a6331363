/*
 * Sends a debounced tap on the favourite list's floating action button to addNewShop, passing the
 * tapped view along. Extra taps made before the first is handled are ignored by the base class.
 */
package app.listener.favourite;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.pharmacy.customer.activity.favouriteList.ActivityFavouriteList;
import com.peltavel.pharmacy.customer.activity.favouriteList.ActivityFavouriteList_ViewBinding;

public class FavouriteAddShopFabListener extends DebouncingOnClickListener {
    public final ActivityFavouriteList activityFavouriteList;

    public FavouriteAddShopFabListener(ActivityFavouriteList_ViewBinding viewBinding, ActivityFavouriteList activityFavouriteList) {
        this.activityFavouriteList = activityFavouriteList;
    }

    @Override
    public void doClick(View v) {
        activityFavouriteList.addNewShop(v);
    }
}
