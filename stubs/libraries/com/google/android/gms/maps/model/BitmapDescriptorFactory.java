// Stand-in for Google Play services (com.google.android.gms:play-services-maps):
// BitmapDescriptorFactory, the default marker image tinted with a hue (same hue values as the library).
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    public static final float HUE_RED = 0.0F;
    public static final float HUE_MAGENTA = 300.0F;

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor();
    }
}
