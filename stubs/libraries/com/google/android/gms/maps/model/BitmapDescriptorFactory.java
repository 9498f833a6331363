// Stand-in for Google Play services (com.google.android.gms:play-services-maps):
// BitmapDescriptorFactory, the default marker image tinted with a hue.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor();
    }
}
