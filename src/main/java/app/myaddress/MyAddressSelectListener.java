/*
 * Makes the tapped address the only selected one. It clears every address's flag, marks the tapped
 * address, stores it on the adapter, redraws the list and sends its id to the activity.
 */
package app.myaddress;

import android.view.View;

import com.peltavel.pharmacy.customer.activity.address.myAddress.AdapterMyAddress;
import com.peltavel.pharmacy.customer.data.profile.AddressJM;

public class MyAddressSelectListener implements View.OnClickListener {
		public final AdapterMyAddress adapter;
		public final AdapterMyAddress.ViewHolder holder;

		public MyAddressSelectListener(AdapterMyAddress adapter, AdapterMyAddress.ViewHolder holder) {
			this.adapter = adapter;
			this.holder = holder;
		}

		@Override
		public void onClick(View view) {
			for (AddressJM address : adapter.addresses) {
				address.setSelected(false);
			}
			// The index from holder.getAdapterPosition() picks the entry from the adapter's list.
			adapter.selectedAddress = adapter.addresses.get(holder.getAdapterPosition());
			adapter.selectedAddress.setSelected(true);
			// Every row is redrawn, because the previously selected row can be anywhere in the
			// list.
			adapter.notifyDataSetChanged();
			adapter.activity.onAddressSelected(adapter.selectedAddress.getId());
		}
	}
