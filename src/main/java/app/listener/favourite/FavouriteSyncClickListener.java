/*
 * Dialog button handler that removes one favourite store and saves the result. It reads the three
 * store ids held by the activity, sets the slot chosen by emptyId to 0, shows the loading state,
 * and sends all three ids with the user's token in one update request.
 */
package app.listener.favourite;

import android.content.DialogInterface;

import com.peltavel.pharmacy.customer.activity.favouriteList.ActivityFavouriteList;

import app.network.NetworkClient;

public class FavouriteSyncClickListener implements DialogInterface.OnClickListener {
    public final ActivityFavouriteList activityFavouriteList;
    public final int emptyId;

    public FavouriteSyncClickListener(ActivityFavouriteList activityFavouriteList, int emptyId) {
        this.activityFavouriteList = activityFavouriteList;
        this.emptyId = emptyId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int storeId1 = ActivityFavouriteList.getStoreId1(activityFavouriteList);
        int storeId2 = ActivityFavouriteList.getStoreId2(activityFavouriteList);
        int storeId3 = ActivityFavouriteList.getStoreId3(activityFavouriteList);

        // Loading is shown before the request is sent, so the screen is already busy when the
        // update call starts.
        activityFavouriteList.showLoading();
        // Clear the favourite slot chosen by emptyId before sending the update
        if (emptyId == 1) {
            storeId1 = 0;
        } else if (emptyId == 2) {
            storeId2 = 0;
        } else if (emptyId == 3) {
            storeId3 = 0;
        }
        // For example, with emptyId 2 and stored ids 5, 7, 9 the request sends 5, 0, 9. An emptyId
        // outside 1 to 3 sends all three ids unchanged.
        NetworkClient.getInstance(activityFavouriteList).updateFavouriteStore(
                "FavouriteList", ActivityFavouriteList.getUserAccount(activityFavouriteList).getToken(),
                storeId1, storeId2, storeId3
        );
    }
}
