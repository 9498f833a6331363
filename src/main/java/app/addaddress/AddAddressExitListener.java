/*
 * Dialog button handler that closes the add-address screen by finishing the activity held by the
 * save listener it was built with.
 */
package app.addaddress;

import android.content.DialogInterface;

public class AddAddressExitListener implements DialogInterface.OnClickListener {
	public final AddAddressSaveListener owner;

	public AddAddressExitListener(AddAddressSaveListener saveListener) {
		owner = saveListener;
	}


	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		owner.activity.finish();
	}
}
