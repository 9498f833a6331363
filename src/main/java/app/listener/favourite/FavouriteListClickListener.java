/*
 * Sends a debounced click on the favourite list screen to onViewClicked, passing the clicked view
 * along. Repeat clicks in quick succession are dropped by ButterKnife's debouncing base class.
 */
package app.listener.favourite;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.pharmacy.customer.activity.favouriteList.ActivityFavouriteList;
import com.peltavel.pharmacy.customer.activity.favouriteList.ActivityFavouriteList_ViewBinding;

public class FavouriteListClickListener extends DebouncingOnClickListener {
    public final ActivityFavouriteList activityFavouriteList;

    public FavouriteListClickListener(ActivityFavouriteList_ViewBinding viewBinding, ActivityFavouriteList activityFavouriteList) {
        this.activityFavouriteList = activityFavouriteList;
    }

    @Override
    public void doClick(View v) {
        activityFavouriteList.onViewClicked(v);
    }
}
