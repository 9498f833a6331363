/*
 * Butter Knife click handler for the add-address screen that sends a tap on its back control
 * through the activity's back handling.
 */
package app.addaddress;

import android.view.View;

import com.peltavel.pharmacy.customer.activity.address.addAddress.ActivityAddAddress;
import com.peltavel.pharmacy.customer.activity.address.addAddress.ActivityAddAddress_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class AddAddressBackListener extends DebouncingOnClickListener {

		public final ActivityAddAddress activity;

		public AddAddressBackListener(
                ActivityAddAddress_ViewBinding binding, ActivityAddAddress target) {
			this.activity = target;
		}

		@Override
		public void doClick(View view) {
			activity.onBackPressed();
		}
	}
