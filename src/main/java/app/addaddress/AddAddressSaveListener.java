/*
 * Checks the add-address form and sends it. Address and city are required; if either is empty, the
 * field shows an error and nothing is sent. Otherwise it fills an AddressJM from the form, takes
 * the coordinates from the map camera's current target, shows loading and calls
 * NetworkClient.addAddress with the stored user token. A zero latitude or longitude instead opens
 * a dialog that cannot be dismissed, and its only button finishes the activity.
 */
package app.addaddress;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.address.addAddress.ActivityAddAddress;
import com.peltavel.pharmacy.customer.data.database.SPrefs;
import com.peltavel.pharmacy.customer.data.profile.AddressJM;

import app.network.NetworkClient;

public class AddAddressSaveListener implements View.OnClickListener {
	public final ActivityAddAddress activity;
	public final EditText address;
	public final EditText city;
	public final EditText unit;
	public final EditText plaque;
	public final EditText floor;
	public final EditText postcode;


	public AddAddressSaveListener(
            ActivityAddAddress activity, EditText address,
            EditText city, EditText unit, EditText plaque, EditText floor, EditText postcode) {
		this.activity = activity;
		this.address = address;
		this.city = city;
		this.unit = unit;
		this.plaque = plaque;
		this.floor = floor;
		this.postcode = postcode;
	}

	@Override
	public void onClick(View view) {
		// Both required fields are checked before returning, so the errors on address and city
		// appear together.
		boolean isReady = true;

		if (address.getText().toString().equals("")) {
			address.setError(activity.getString(R.string.msg_fill_this));
			isReady = false;
		}
		if (city.getText().toString().equals("")) {
			city.setError(activity.getString(R.string.msg_fill_this));
			isReady = false;
		}

		if (!isReady) {
			return;
		}

		{
			AddressJM ad = new AddressJM();
			// A blank optional field leaves its AddressJM value unset; for example, unit "3"
			// becomes 3 and a blank floor is never set.
			if (!unit.getText().toString().equals("")) {
				ad.setUnit(Integer.parseInt(unit.getText().toString()));
			}
			if (!plaque.getText().toString().equals("")) {
				ad.setPlaque(Integer.parseInt(plaque.getText().toString()));
			}
			if (!floor.getText().toString().equals("")) {
				ad.setFloor(Integer.parseInt(floor.getText().toString()));
			}
			ad.setAddressText(address.getText().toString());
			ad.setCity(city.getText().toString());
			if (!postcode.getText().toString().equals("")) {
				ad.setPostalCode(Long.parseLong(postcode.getText().toString()));
			}


			final double lat = ActivityAddAddress.getMap(activity).getCameraPosition().target.latitude;

			double lang = ActivityAddAddress.getMap(activity).getCameraPosition().target.longitude;
			// A coordinate of exactly 0.0 counts as no usable map position, for example a camera
			// that never moved from 0,0.
			if (lat == 0 || lang == 0) {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setMessage(R.string.msg_error_try_again_or_update_google_map);
				builder.setPositiveButton(R.string.action_exit, new AddAddressExitListener(this));
				builder.setCancelable(false);
				builder.show();
				return;
			}
			ad.setLat(lat);
			ad.setLng(lang);
			ActivityAddAddress.showLoading(activity);
			NetworkClient.getInstance(activity).addAddress(
					SPrefs.getInstance(activity).getUserAccount().getToken(), ad);
			return;
		}

	}
}
