/*
 * Sends a debounced toolbar click on the favourite list screen to the activity's shared
 * onViewClicked handler, passing the toolbar view along. Extra clicks that arrive too quickly are
 * ignored.
 */
package app.listener.favourite;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.pharmacy.customer.activity.favouriteList.ActivityFavouriteList;
import com.peltavel.pharmacy.customer.activity.favouriteList.ActivityFavouriteList_ViewBinding;

public class FavouriteToolbarClickListener extends DebouncingOnClickListener {
    public final ActivityFavouriteList activityFavouriteList;

    public FavouriteToolbarClickListener(ActivityFavouriteList_ViewBinding viewBinding, ActivityFavouriteList activityFavouriteList) {
        this.activityFavouriteList = activityFavouriteList;
    }

    @Override
    public void doClick(View v) {
        activityFavouriteList.onViewClicked(v);
    }
}
