/*
 * Receives the result of a place search on the add-address screen. A selected place clears the
 * activity's map, centres the camera on the place and zooms to level 15. An error is only logged.
 */
package app.addaddress;

import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceSelectionListener;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.peltavel.pharmacy.customer.activity.address.addAddress.ActivityAddAddress;

public class AddAddressPlaceListener implements PlaceSelectionListener {
	public final ActivityAddAddress activity;

	public AddAddressPlaceListener(ActivityAddAddress myAddressActivity) {
		activity = myAddressActivity;
	}

	@Override
	public void onPlaceSelected(Place place) {
		LatLng placeLatLang = new LatLng(place.getLatLng().latitude, place.getLatLng().longitude);
		ActivityAddAddress.getMap(activity).clear();
		// The camera target set here is what AddAddressSaveListener later saves as the address's
		// latitude and longitude.
		ActivityAddAddress.getMap(activity).moveCamera(CameraUpdateFactory.newLatLng(placeLatLang));
		// The zoom is animated after the instant move, so the selected point stays at the centre.
		ActivityAddAddress.getMap(activity).animateCamera(CameraUpdateFactory.zoomTo(15f));
		Log.d("Maps", "Place selected: " + place.getName());
	}

	@Override
	public void onError(Status status) {
		Log.d("Maps", "An error occurred: " + status);
	}
}
