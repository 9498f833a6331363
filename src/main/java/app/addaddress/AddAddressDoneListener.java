package app.addaddress;

import android.view.View;

import com.peltavel.pharmacy.customer.activity.address.addAddress.ActivityAddAddress;
import com.peltavel.pharmacy.customer.activity.address.addAddress.ActivityAddAddress_ViewBinding;

import c.a.b_2;

/**
 * Bound click handler for the done action. All of the work is left to the activity's onClickDone.
 */
public class AddAddressDoneListener extends b_2 {

		public final ActivityAddAddress activity;

		public AddAddressDoneListener(
                ActivityAddAddress_ViewBinding binding, ActivityAddAddress target) {
			this.activity = target;
		}

		@Override
		public void a(View view) {
			activity.onClickDone();
		}
	}
