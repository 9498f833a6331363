// Stand-in for Google Play services (com.google.android.gms:play-services-maps): GoogleMap. It keeps
// the camera position and the markers; SupportMapFragment's view draws them and moves the camera
// when dragged. There are no map tiles, traffic or my-location layers, so those settings change nothing.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    final List<Marker> mMarkers = new ArrayList<>();
    private final UiSettings mUiSettings = new UiSettings();
    private CameraPosition mCamera = new CameraPosition(new LatLng(0.0, 0.0), CameraUpdate.MIN_ZOOM, 0.0F, 0.0F);
    View mView;

    GoogleMap() {
    }

    public CameraPosition getCameraPosition() {
        return mCamera;
    }

    public void moveCamera(CameraUpdate update) {
        mCamera = update.applyTo(mCamera);
        redraw();
    }

    /** Ends where the library's animation ends, at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker[] added = new Marker[1];
        added[0] = new Marker(options, () -> {
            mMarkers.remove(added[0]);
            redraw();
        });
        mMarkers.add(added[0]);
        redraw();
        return added[0];
    }

    public void clear() {
        mMarkers.clear();
        redraw();
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setTrafficEnabled(boolean enabled) {
    }

    private void redraw() {
        if (mView != null) {
            mView.invalidate();
        }
    }
}
