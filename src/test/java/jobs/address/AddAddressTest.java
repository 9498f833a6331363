/*
 * Drives the map screen that adds an address, starting from the address list when the result has
 * to travel back. openMap presses the list's add button, keeps the started request in the request
 * field and opens the map with its intent. savedAddress later hands the map's result code back to
 * the list under that request and waits for the list to reload. fillDetails opens the details
 * dialog and submits it. The position comes either from a shadowed GPS location once the
 * permission is granted, or from a place passed to AddAddressPlaceListener.
 */
package jobs.address;

import static jobs.address.MyAddressesTest.loadingMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;
import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.address.addAddress.ActivityAddAddress;
import com.peltavel.pharmacy.customer.activity.address.myAddress.ActivityMyAddress;
import com.peltavel.pharmacy.customer.data.profile.AddressJM;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.addaddress.AddAddressPlaceListener;
import testing.AppTest;

/** Add an address on the map screen, and the checks of its form. */
public class AddAddressTest extends AppTest {
    /**
     * The one permission the map screen asks for and that the tests grant or deny.
     */
    static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION};

    /** What the list screen's add button started. */
    ShadowActivity.IntentForResult request;

    /** The list screen's add button opens the map screen, which asks for the location permission. */
    ActivityAddAddress openMap(ActivityMyAddress list) {
        // Waiting for the empty-list message makes sure the list's load has finished before the
        // add button is pressed.
        waitUntil(() -> loadingMessage(list).getText().toString().equals(list.getString(R.string.msg_no_address)));
        click(list.mFab);
        request = shadowOf(list).getNextStartedActivityForResult();
        // The list starts the map for a result under request code 100, and the map asks for the
        // permission under 99, which the permission results below reuse.
        assertEquals(100, request.requestCode);
        ActivityAddAddress map = open(ActivityAddAddress.class, request.intent);
        assertEquals(99, shadowOf(map).getLastRequestedPermission().requestCode);
        return map;
    }

    /** Fills the details dialog the done button opens and presses its OK. */
    static AlertDialog fillDetails(ActivityAddAddress map, String city, String text, String plaque, String postalCode) {
        click(map.findViewById(R.id.add_address_img_done));
        // The latest dialog is the details form the done button just opened.
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.add_address_edt_city)).setText(city);
        ((EditText) form.findViewById(R.id.add_address_edt_address)).setText(text);
        ((EditText) form.findViewById(R.id.add_address_edt_pelak)).setText(plaque);
        ((EditText) form.findViewById(R.id.add_address_edt_postal_code)).setText(postalCode);
        click(form.findViewById(R.id.add_address_btn_ok));
        // The form is returned so callers can check field errors and whether it stayed open.
        return form;
    }

    /** The map screen's RESULT_OK reaches the list, which loads the new address. */
    AddressJM savedAddress(ActivityMyAddress list, ActivityAddAddress map) {
        waitUntil(map::isFinishing);
        // The result is delivered by hand with no data, so the list knows only the result code and
        // reloads its addresses from the server.
        shadowOf(list).receiveResult(request.intent, shadowOf(map).getResultCode(), null);
        waitUntil(() -> list.adapter.getItemCount() == 1);
        return list.adapter.addresses.get(0);
    }

    static Place place(double latitude, double longitude) {
        // Gives the listener a fixed name and the given coordinates.
        return new Place() {
            public CharSequence getName() {
                return "Imam Square";
            }

            public LatLng getLatLng() {
                return new LatLng(latitude, longitude);
            }
        };
    }

    @Test
    public void addsAnAddressAtTheDevicePosition() throws Exception {
        signIn("09121002001");
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(32.6546);
        fix.setLongitude(51.6680);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        ActivityMyAddress list = open(ActivityMyAddress.class, null);
        ActivityAddAddress map = openMap(list);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        // Robolectric does not answer permission requests, so the grant is applied first and the
        // result then delivered to the screen directly.
        map.onRequestPermissionsResult(99, LOCATION, new int[] {PackageManager.PERMISSION_GRANTED});
        waitUntil(() -> map.marker != null);
        // Both the camera and the marker move to the device position.
        assertEquals(32.6546, map.map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(32.6546, map.marker.getPosition().latitude, 1e-9);

        fillDetails(map, "Isfahan", "Chaharbagh Street", "12", "8134567890");
        AddressJM saved = savedAddress(list, map);
        assertEquals("Isfahan", saved.getCity());
        assertEquals("Chaharbagh Street", saved.getAddressText());
        assertEquals("12", saved.getPlaque());
        // The form has no floor field, so it comes back empty, and the postal code is stored as a
        // number.
        assertEquals("", saved.getFloor());
        assertEquals(8134567890L, saved.getPostalCode());
        assertEquals(32.6546, saved.getLat(), 1e-9);
        assertEquals(51.6680, saved.getLng(), 1e-9);
    }

    @Test
    public void leavingBeforeAFixStopsTheLocationUpdates() throws Exception {
        signIn("09121002004");
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        ActivityAddAddress map = open(ActivityAddAddress.class, null);
        // Closing the screen once the listener is registered must remove the location listener and
        // disconnect the Google API client.
        waitUntil(() -> !shadowOf(locations).getLocationUpdateListeners().isEmpty());
        closeScreens();
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
        assertFalse(map.googleApiClient.isConnected());
    }

    @Test
    public void withoutThePermissionAddsAnAddressAtASearchedPlace() throws Exception {
        signIn("09121002002");
        ActivityMyAddress list = open(ActivityMyAddress.class, null);
        ActivityAddAddress map = openMap(list);
        map.onRequestPermissionsResult(99, LOCATION, new int[] {PackageManager.PERMISSION_DENIED});
        // A denial shows a toast and leaves the map usable by search.
        assertEquals(map.getString(R.string.msg_location_permission_denied), ShadowToast.getTextOfLatestToast());

        new AddAddressPlaceListener(map).onPlaceSelected(place(32.6575, 51.6776));
        // Choosing a place moves the camera there at zoom 15.
        assertEquals(15f, map.map.getCameraPosition().zoom, 0f);
        fillDetails(map, "Isfahan", "Imam Square", "", "");
        AddressJM saved = savedAddress(list, map);
        assertEquals(32.6575, saved.getLat(), 1e-9);
        assertEquals(51.6776, saved.getLng(), 1e-9);
        assertEquals("", saved.getPlaque());
        // Empty plaque and postal code are allowed, and the empty postal code is saved as 0.
        assertEquals(0, saved.getPostalCode());
    }

    @Test
    public void theFormRefusesEmptyFieldsAPlaceWithoutCoordinatesAndWhatTheServerRefuses() throws Exception {
        String token = signIn("09121002003").getToken();
        ActivityAddAddress map = open(ActivityAddAddress.class, null);
        // Empty city and address get errors and the form stays open; plaque and postal code are
        // optional.
        AlertDialog form = fillDetails(map, "", "", "", "");
        assertNotNull(((EditText) form.findViewById(R.id.add_address_edt_city)).getError());
        assertNotNull(((EditText) form.findViewById(R.id.add_address_edt_address)).getError());
        assertTrue(form.isShowing());

        // the server trims what it is sent, and refuses an address of spaces with its message
        form.dismiss();
        // Spaces pass the form's emptiness check, but the server trims them and refuses, and its
        // message shows while the map stays open.
        fillDetails(map, "Isfahan", "   ", "", "");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && "Write the city and the address.".equals(message(ShadowDialog.getLatestDialog())));
        assertFalse(map.isFinishing());

        // For a place at latitude 0.0, the screen shows the try-again-or-update-maps message
        // instead. OK finishes it, and the server holds no address afterwards.
        new AddAddressPlaceListener(map).onPlaceSelected(place(0.0, 9.0));
        fillDetails(map, "Libreville", "Ocean Road", "", "");
        AlertDialog refusal = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(map.getString(R.string.msg_error_try_again_or_update_google_map), message(refusal));
        click(refusal.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(map.isFinishing());
        assertEquals(0, api().getAllAddress(token).execute().body().size());
    }
}
