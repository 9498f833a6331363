// Stand-in for Google Play services (com.google.android.gms:play-services-maps): BitmapDescriptor,
// a marker's image. The stand-in's map draws every marker as the same dot, so it holds nothing.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
