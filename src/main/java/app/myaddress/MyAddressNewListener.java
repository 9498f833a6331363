/*
 * Butter Knife click handler for the my-address screen that passes a tap on its new-address
 * control to the activity's gotoAddAddressActivity method.
 */
package app.myaddress;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.pharmacy.customer.activity.address.myAddress.ActivityMyAddress;
import com.peltavel.pharmacy.customer.activity.address.myAddress.ActivityMyAddress_ViewBinding;

public class MyAddressNewListener extends DebouncingOnClickListener {

		public final ActivityMyAddress activity;

		public MyAddressNewListener(ActivityMyAddress_ViewBinding binding, ActivityMyAddress target) {
			this.activity = target;
		}

		@Override
		public void doClick(View view) {
			activity.gotoAddAddressActivity();
		}
	}
