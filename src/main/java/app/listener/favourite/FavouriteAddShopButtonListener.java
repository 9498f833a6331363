/*
 * Sends a debounced button tap on the favourite list screen to addNewShop. The tapped view is
 * passed through unchanged, and repeat taps made in quick succession are dropped before doClick
 * runs.
 */
package app.listener.favourite;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.pharmacy.customer.activity.favouriteList.ActivityFavouriteList;
import com.peltavel.pharmacy.customer.activity.favouriteList.ActivityFavouriteList_ViewBinding;

public class FavouriteAddShopButtonListener extends DebouncingOnClickListener {
    public final ActivityFavouriteList activityFavouriteList;

    public FavouriteAddShopButtonListener(ActivityFavouriteList_ViewBinding viewBinding, ActivityFavouriteList activityFavouriteList) {
        this.activityFavouriteList = activityFavouriteList;
    }

    @Override
    public void doClick(View v) {
        activityFavouriteList.addNewShop(v);
    }
}
