// Stand-in for Google Play services (com.google.android.gms:play-services-maps): Marker, a marker on
// the map, made by GoogleMap.addMarker.
package com.google.android.gms.maps.model;

public final class Marker {
    private final MarkerOptions mOptions;
    private final Runnable mRemover;

    /** Made by GoogleMap.addMarker; remover takes the marker off that map. */
    public Marker(MarkerOptions options, Runnable remover) {
        mOptions = options;
        mRemover = remover;
    }

    public LatLng getPosition() {
        return mOptions.getPosition();
    }

    public String getTitle() {
        return mOptions.getTitle();
    }

    public void remove() {
        mRemover.run();
    }
}
