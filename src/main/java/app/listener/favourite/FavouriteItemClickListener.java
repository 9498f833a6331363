/*
 * Sends a debounced click on a favourite item view to the activity's shared onViewClicked handler,
 * passing the view so the handler can act on the control that was clicked.
 */
package app.listener.favourite;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.pharmacy.customer.activity.favouriteList.ActivityFavouriteList;
import com.peltavel.pharmacy.customer.activity.favouriteList.ActivityFavouriteList_ViewBinding;

public class FavouriteItemClickListener extends DebouncingOnClickListener {
    public final ActivityFavouriteList activityFavouriteList;

    public FavouriteItemClickListener(ActivityFavouriteList_ViewBinding viewBinding, ActivityFavouriteList activityFavouriteList) {
        this.activityFavouriteList = activityFavouriteList;
    }

    @Override
    public void doClick(View v) {
        activityFavouriteList.onViewClicked(v);
    }
}
