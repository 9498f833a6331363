// Stand-in for Google Play services (com.google.android.gms:play-services-places):
// PlaceSelectionListener, told the place PlaceAutocompleteFragment found, or the error.
package com.google.android.gms.location.places.ui;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;

public interface PlaceSelectionListener {
    void onPlaceSelected(Place place);

    void onError(Status status);
}
