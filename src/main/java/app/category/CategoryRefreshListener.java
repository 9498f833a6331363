/*
 * Retry handler for the category screen. It sets the loading view's status and reloads categories.
 * If the user is signed in, it also reloads the user profile with the stored account token.
 */
package app.category;

import android.view.View;

import com.peltavel.pharmacy.customer.activity.category.ActivityCategory;
import com.peltavel.pharmacy.customer.data.database.SPrefs;
import com.peltavel.pharmacy.customer.data.database.UserManager;

import app.network.NetworkClient;

public class CategoryRefreshListener implements View.OnClickListener {
		public final ActivityCategory activity;

		public CategoryRefreshListener(final ActivityCategory category) {
			this.activity = category;
		}

		@Override
		public void onClick(View view) {
			activity.mLoadingView.setStatus(10);
			NetworkClient.getInstance(activity).loadCategories(true);
			if (UserManager.getInstance(activity).isAuthenticated()) {
				NetworkClient.getInstance(activity)
						.loadUserProfile(SPrefs.getInstance(activity).getUserAccount().getToken());
			}

		}
	}
