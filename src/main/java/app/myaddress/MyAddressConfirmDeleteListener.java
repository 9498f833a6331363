/*
 * Positive-button handler for the delete-address confirmation. It shows the adapter's progress
 * dialog, records the position being deleted on the adapter and sends a removeAddress request with
 * the user token and that address's id. The response goes to a ProfileResponseCallback.
 */
package app.myaddress;

import android.content.DialogInterface;

import com.peltavel.pharmacy.customer.activity.address.myAddress.AdapterMyAddress;
import com.peltavel.pharmacy.customer.data.database.SPrefs;

import app.network.NetworkClient;
import app.network.ProfileResponseCallback;

public class MyAddressConfirmDeleteListener implements DialogInterface.OnClickListener {
		public final AdapterMyAddress adapter;
		/**
		 * The position is fixed when the dialog's handler is built, so it names the row the user
		 * confirmed.
		 */
		public final int position;

		public MyAddressConfirmDeleteListener(AdapterMyAddress adapter, int position) {
			this.adapter = adapter;
			this.position = position;
		}

		@Override
		public void onClick(DialogInterface dialogInterface, int i) {
			adapter.showProgressDialog();
			adapter.deletePosition = position;
			NetworkClient client = NetworkClient.getInstance(adapter.activity);
			client.apiInterface.removeAddress(
					SPrefs.getInstance(adapter.activity).getUserAccount().getToken(),
					adapter.addresses.get(position).getId())
					.enqueue(new ProfileResponseCallback(client));

		}
	}
