/*
 * Delete handler for an address row. It asks the adapter to show its delete confirmation for the
 * row's position, read at click time.
 */
package app.myaddress;

import android.view.View;

import com.peltavel.pharmacy.customer.activity.address.myAddress.AdapterMyAddress;

public class MyAddressDeleteListener implements View.OnClickListener {
		public final AdapterMyAddress adapter;
		public final AdapterMyAddress.ViewHolder holder;

		public MyAddressDeleteListener(AdapterMyAddress adapter, AdapterMyAddress.ViewHolder holder) {
			this.adapter = adapter;
			this.holder = holder;
		}

		@Override
		public void onClick(View view) {
			adapter.showDeleteConfirmation(holder.getAdapterPosition());
		}
	}
