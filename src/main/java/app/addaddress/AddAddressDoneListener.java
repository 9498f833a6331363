/*
 * Butter Knife click handler for the add-address screen that passes a tap on its done control to
 * the activity's onClickDone method.
 */
package app.addaddress;

import android.view.View;

import com.peltavel.pharmacy.customer.activity.address.addAddress.ActivityAddAddress;
import com.peltavel.pharmacy.customer.activity.address.addAddress.ActivityAddAddress_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class AddAddressDoneListener extends DebouncingOnClickListener {

		public final ActivityAddAddress activity;

		public AddAddressDoneListener(
                ActivityAddAddress_ViewBinding binding, ActivityAddAddress target) {
			this.activity = target;
		}

		@Override
		public void doClick(View view) {
			activity.onClickDone();
		}
	}
