// Stand-in for Google Play services (com.google.android.gms:play-services-places):
// PlaceAutocompleteFragment, a framework fragment with a search field. Instead of Google's place
// search, the typed text goes to the device's android.location.Geocoder (on the search button or
// the keyboard's search key) and the first address it finds is told to the PlaceSelectionListener as
// a Place; no address, or a geocoder error, is told as onError. The views get the app's id
// resources place_autocomplete_search_button, place_autocomplete_search_input and
// place_autocomplete_clear_button, as the library's layout does.
package com.google.android.gms.location.places.ui;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;

/**
 * Replaces the library's overlay of predictions with an inline search row. Nothing is suggested
 * while typing; a lookup starts only on the search button or the keyboard's search key. The Place
 * handed on carries only a name and a LatLng, and the name is the address's feature name, else its
 * first address line, else the typed text.
 */
public class PlaceAutocompleteFragment extends Fragment {
    private EditText mInput;
    private PlaceSelectionListener mListener;

    public PlaceAutocompleteFragment() {
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setGravity(Gravity.CENTER_VERTICAL);

        ImageButton search = button(context, "place_autocomplete_search_button", android.R.drawable.ic_menu_search);
        search.setOnClickListener(v -> search());

        mInput = new EditText(context);
        mInput.setId(id("place_autocomplete_search_input"));
        mInput.setSingleLine(true);
        mInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mInput.setOnEditorActionListener((v, actionId, event) -> {
            search();
            return true;
        });

        ImageButton clear = button(context, "place_autocomplete_clear_button", android.R.drawable.ic_menu_close_clear_cancel);
        clear.setOnClickListener(v -> mInput.setText(""));

        root.addView(search);
        root.addView(mInput, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(clear);
        return root;
    }

    private ImageButton button(Context context, String idName, int icon) {
        ImageButton button = new ImageButton(context);
        button.setId(id(idName));
        button.setImageResource(icon);
        button.setBackgroundColor(Color.TRANSPARENT);
        return button;
    }

    private int id(String name) {
        // Uses the app's id resource of that name when one exists, and a generated id otherwise.
        int id = getResources().getIdentifier(name, "id", getActivity().getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    private void search() {
        final String text = mInput.getText().toString().trim();
        // Blank text, or a search made before setOnPlaceSelectedListener, ends here with no
        // callback of any kind.
        if (text.isEmpty() || mListener == null) {
            return;
        }
        if (!Geocoder.isPresent()) {
            mListener.onError(new Status(CommonStatusCodes.ERROR, "No geocoder on this device"));
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        final Geocoder geocoder = new Geocoder(getActivity());
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocationName(text, 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    main.post(() -> report(text, addresses, null));
                }

                @Override
                public void onError(String errorMessage) {
                    main.post(() -> report(text, null, errorMessage));
                }
            });
        } else {
            // The blocking lookup may go to the network, so it runs off the main thread.
            new Thread(() -> {
                try {
                    List<Address> addresses = geocoder.getFromLocationName(text, 1);
                    main.post(() -> report(text, addresses, null));
                } catch (IOException e) {
                    main.post(() -> report(text, null, e.getMessage()));
                }
            }).start();
        }
    }

    private void report(String text, List<Address> addresses, String error) {
        Address found = null;
        if (addresses != null) {
            for (Address address : addresses) {
                if (address.hasLatitude() && address.hasLongitude()) {
                    found = address;
                    break;
                }
            }
        }
        if (found == null) {
            mListener.onError(new Status(CommonStatusCodes.ERROR, error != null ? error : "No place found for " + text));
            return;
        }
        Place place = new AddressPlace(found, text);
        mInput.setText(place.getName());
        mListener.onPlaceSelected(place);
    }

    private static final class AddressPlace implements Place {
        private final CharSequence mName;
        private final LatLng mLatLng;

        AddressPlace(Address address, String query) {
            String name = address.getFeatureName() != null ? address.getFeatureName() : address.getAddressLine(0);
            mName = name != null ? name : query;
            mLatLng = new LatLng(address.getLatitude(), address.getLongitude());
        }

        @Override
        public CharSequence getName() {
            return mName;
        }

        @Override
        public LatLng getLatLng() {
            return mLatLng;
        }
    }
}
