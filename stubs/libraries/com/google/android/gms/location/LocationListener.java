// Stand-in for Google Play services (com.google.android.gms:play-services-location): LocationListener,
// told each location fix of FusedLocationProviderApi.requestLocationUpdates.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
