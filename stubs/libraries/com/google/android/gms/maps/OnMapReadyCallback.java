// Stand-in for Google Play services (com.google.android.gms:play-services-maps): OnMapReadyCallback,
// told the GoogleMap of SupportMapFragment.getMapAsync.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
