/*
 * Lets the user pick an address on a map and submit it. onCreate registers with the event bus,
 * asks for fine location permission on API 23+, requests the map and styles the place search box.
 * onMapReady centers the camera and, when permission is held, builds a location client whose
 * onConnected checks settings and starts updates; the first fix in onLocationChanged places a
 * marker and stops updates. onClickDone opens a form dialog whose OK button is handed to
 * AddAddressSaveListener with the fields, and a GenericResponseB posted on the event bus is
 * handled by onAddAddressEvent, which finishes with RESULT_OK on success or shows an error.
 */
package com.peltavel.pharmacy.customer.activity.address.addAddress;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import common.util.Helpers;

import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.places.ui.PlaceAutocompleteFragment;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.peltavel.pharmacy.customer.R;

import app.addaddress.AddAddressLocationCallback;
import app.addaddress.AddAddressPlaceListener;
import app.addaddress.AddAddressSaveListener;
import app.network.response.GenericResponseB;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class ActivityAddAddress extends FragmentActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
  /**
   * Null until onMapReady assigns it; mapReady is the flag other methods check before touching it.
   */
  public GoogleMap map;
  /**
   * Null until buildGoogleApiClient runs; onRequestPermissionsResult and onDestroy test for null
   * before using it.
   */
  public GoogleApiClient googleApiClient;
  /**
   * Removed before each new one is added, so at most one current-position marker is on the map.
   */
  public Marker marker;
  public LocationRequest locationRequest;
  public PlaceAutocompleteFragment placeAutocompleteFragment;
  public boolean mapInitialized;
  public boolean mapReady;
  /**
   * Replaced by each showProgressDialog call; onAddAddressEvent dismisses only the latest one.
   */
  public ProgressDialog progressDialog;
  /**
   * When this is showing, onBackPressed closes it instead of leaving the screen.
   */
  public AlertDialog dialog;

  public static void showLoading(ActivityAddAddress activity) {
    activity.showProgressDialog();
  }

  public static GoogleMap getMap(ActivityAddAddress activity) {
    return activity.map;
  }

  @Override
  public void attachBaseContext(Context newBase) {
    super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
  }

  /**
   * Connects at once; this activity receives the callbacks onConnected and onConnectionSuspended.
   */
  public synchronized void buildGoogleApiClient() {
    googleApiClient = new GoogleApiClient.Builder(this)
      .addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
      .addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this)
      .addApi(LocationServices.API)
      .build();
    googleApiClient.connect();
  }

  @Override
  public void onConnectionFailed(ConnectionResult result) {

  }

  @Override
  public void onConnected(Bundle connectionHint) {
    locationRequest = new LocationRequest();
    locationRequest.setInterval(10000L);
    locationRequest.setFastestInterval(5000L);
    locationRequest.setPriority(102);

    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
    builder.setAlwaysShow(true);

    LocationServices.SettingsApi
      .checkLocationSettings(googleApiClient, builder.build())
      .setResultCallback(new AddAddressLocationCallback(this));

    // Without fine location permission no updates are requested here, though the settings check
    // above still runs.
    if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
      LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
    }
  }

  @Override
  public void onConnectionSuspended(int cause) {
  }

  /**
   * Returns true when fine location is already granted; otherwise requests it with code 99, which
   * onRequestPermissionsResult matches, and returns false. Both branches send the same request
   * whether or not a rationale should be shown.
   */
  public boolean checkLocationPermission() {
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
      != PackageManager.PERMISSION_GRANTED) {
      if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 99);
      } else {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 99);
      }

      return false;
    } else {
      return true;
    }
  }

  public final void showProgressDialog() {
    progressDialog = new ProgressDialog(this);
    // Tapping outside does not close it; only onAddAddressEvent dismisses it.
    progressDialog.setCanceledOnTouchOutside(false);
    progressDialog.setMessage(getString(R.string.msg_loading));
    progressDialog.show();
  }

  /**
   * Delivered on the main thread while registered, between onCreate and onDestroy. The loading
   * dialog is closed first, then resolveStatusCode picks the case: 200 with first().getStatus() ==
   * 1 sets RESULT_OK and finishes, while 200 with status 0 shows first().getMessage(); 404 and
   * -150 show the server error, -100 and -200 the internet error, and any other code only closes
   * the loading dialog.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAddAddressEvent(GenericResponseB rb) {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    switch (rb.resolveStatusCode()) {
      case 200:
        if (rb.first().getStatus() == 1) {
          setResult(RESULT_OK);
          finish();
          Timber.d(rb.first().getMessage());
        } else {
          showErrorDialog(rb.first().getMessage());
        }

        break;
      case 404:
        showErrorDialog(getString(R.string.msg_error_server));
        break;
      case -100:
      case -200:
        showErrorDialog(getString(R.string.msg_error_internet));
        break;
      case -150:
        showErrorDialog(getString(R.string.msg_error_server));
        break;
    }
  }

  public final void showErrorDialog(String msg) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage(msg);
    // A null listener means the OK button just closes the dialog.
    builder.setPositiveButton(R.string.action_ok, null);
    builder.show();
  }

  @Override
  public void onBackPressed() {
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    } else {
      super.onBackPressed();
    }
  }

  /**
   * Before onMapReady has run, only an error asking to update Google Maps is shown. Otherwise the
   * form is inflated into a new dialog and its six fields go to AddAddressSaveListener, which
   * handles the OK click.
   */
  public void onClickDone() {
    if (!mapReady) {
      showErrorDialog(getString(R.string.msg_update_google_map));
      return;
    }

    View content = LayoutInflater.from(this).inflate(R.layout.dialog_add_address, null);
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setView(content);
    final Dialog dialog = builder.create();

    EditText edtCity = (EditText) content.findViewById(R.id.add_address_edt_city);
    EditText edtAddress = (EditText) content.findViewById(R.id.add_address_edt_address);
    EditText edtPostalCode = (EditText) content.findViewById(R.id.add_address_edt_postal_code);
    EditText edtFloors = (EditText) content.findViewById(R.id.add_address_edt_floor);
    EditText edtPelak = (EditText) content.findViewById(R.id.add_address_edt_pelak);
    EditText edtUnit = (EditText) content.findViewById(R.id.add_address_edt_unit);

    Button btnOk = (Button) content.findViewById(R.id.add_address_btn_ok);
    btnOk.setOnClickListener(new AddAddressSaveListener(this, edtAddress, edtCity, edtUnit, edtPelak, edtFloors, edtPostalCode));

    dialog.show();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_address);

    // Registered here and unregistered in onDestroy, so onAddAddressEvent runs only while the
    // activity exists.
    EventBus.getDefault().register(this);
    ButterKnife.bind(this);

    // On API 23 and up the permission is asked for at runtime, and the answer arrives in
    // onRequestPermissionsResult.
    if (Build.VERSION.SDK_INT >= 23) {
      checkLocationPermission();
    }

    ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync((OnMapReadyCallback) this);

    // These ids come from the autocomplete fragment's own layout and are found through the
    // activity's view tree, so the lookup follows setContentView, which inflates that layout.
    ImageButton btnSearch = (ImageButton) findViewById(R.id.place_autocomplete_search_button);
    ImageButton btnClear = (ImageButton) findViewById(R.id.place_autocomplete_clear_button);
    btnClear.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_white_24dp));
    btnSearch.setImageDrawable(getResources().getDrawable(R.drawable.ic_search_white_24dp));

    EditText edtAutoComplete = (EditText) findViewById(R.id.place_autocomplete_search_input);
    // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size is 17sp.
    edtAutoComplete.setTextSize(2, 15 + 2);
    edtAutoComplete.setHint(getString(R.string.search_address));
    edtAutoComplete.setMinHeight((int) Helpers.dpToPx(56.0F));
    edtAutoComplete.setPadding(0, 0, 0, 0);
    edtAutoComplete.setGravity(Gravity.CENTER_VERTICAL);
    edtAutoComplete.setTextColor(Color.WHITE);

    // The autocomplete fragment is a framework fragment, found through getFragmentManager, not the
    // support manager that holds the map.
    placeAutocompleteFragment = (PlaceAutocompleteFragment)
      getFragmentManager().findFragmentById(R.id.place_autocomplete);
    placeAutocompleteFragment.setOnPlaceSelectedListener(new AddAddressPlaceListener(this));
  }

  @Override
  public void onDestroy() {
    EventBus.getDefault().unregister(this);
    // Leaving before a fix arrives: its updates and the client go with the screen.
    if (googleApiClient != null) {
      if (googleApiClient.isConnected())
        LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
      googleApiClient.disconnect();
    }
    super.onDestroy();
  }

  @Override
  public void onLocationChanged(Location location) {
    if (marker != null) {
      marker.remove();
    }

    double lat = location.getLatitude();
    double lng = location.getLongitude();

    LatLng latLng = new LatLng(lat, lng);

    MarkerOptions markerOptions = new MarkerOptions();
    markerOptions.position(latLng);
    markerOptions.title("Current Position");
    // Default marker tinted with hue 300.
    BitmapDescriptor descriptor = BitmapDescriptorFactory.defaultMarker(300.0F);
    markerOptions.icon(descriptor);
    marker = map.addMarker(markerOptions);

    // moveCamera centers at once, then animateCamera zooms to level 10 around that center.
    map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
    map.animateCamera(CameraUpdateFactory.zoomTo(10.0F));

    // Updates stop after the first fix, so the marker stays where the user was rather than
    // following them.
    if (googleApiClient != null) {
      LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
    }

  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    switch (requestCode) {
      case 99: {
        if (grantResults.length > 0
          && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          if (ContextCompat.checkSelfPermission(this,
            Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED) {

            // onMapReady may already have built the client; building again would connect a
            // second one.
            if (googleApiClient == null) {
              buildGoogleApiClient();
            }

            // map is null until onMapReady runs.
            if (mapReady) {
              map.setMyLocationEnabled(true);
            }
          }

        } else {
          Toast.makeText(this, R.string.msg_location_permission_denied, Toast.LENGTH_LONG).show();
        }
        return;
      }

    }
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {
    this.map = googleMap;

    LatLng Iran = new LatLng(32.3945, 51.3556);
    CameraUpdate update = CameraUpdateFactory.newLatLngZoom(Iran, 10.0F);
    map.animateCamera(update);

    if (Build.VERSION.SDK_INT >= 23) {
      int permissionState = ContextCompat.checkSelfPermission(this,
        android.Manifest.permission.ACCESS_FINE_LOCATION);
      if (permissionState == PackageManager.PERMISSION_GRANTED) {
        buildGoogleApiClient();
        map.setMyLocationEnabled(true);
      }
    } else {
      buildGoogleApiClient();
      map.setMyLocationEnabled(true);
    }

    map.setTrafficEnabled(true);
    // The built-in my-location button is hidden, while the location layer stays on wherever
    // setMyLocationEnabled was called.
    map.getUiSettings().setMyLocationButtonEnabled(false);
    // Set only after map is assigned, so onClickDone and onRequestPermissionsResult never see
    // mapReady true with a null map.
    mapReady = true;
    if (mapReady && !mapInitialized) {
      mapInitialized = true;
    }
  }

}
