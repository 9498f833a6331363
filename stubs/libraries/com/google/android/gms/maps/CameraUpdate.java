// Stand-in for Google Play services (com.google.android.gms:play-services-maps): CameraUpdate, a
// move of the camera made by CameraUpdateFactory (a new target, a new zoom, or both).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    static final float MIN_ZOOM = 2.0F;
    static final float MAX_ZOOM = 21.0F;

    private final LatLng mTarget;
    private final Float mZoom;

    CameraUpdate(LatLng target, Float zoom) {
        mTarget = target;
        mZoom = zoom;
    }

    CameraPosition applyTo(CameraPosition camera) {
        float zoom = mZoom != null ? Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, mZoom)) : camera.zoom;
        return new CameraPosition(mTarget != null ? mTarget : camera.target, zoom, camera.tilt, camera.bearing);
    }
}
