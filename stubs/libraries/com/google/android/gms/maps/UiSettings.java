// Stand-in for Google Play services (com.google.android.gms:play-services-maps): UiSettings, the
// map's own controls. The stand-in's map draws no controls, so the settings change nothing.
package com.google.android.gms.maps;

public final class UiSettings {
    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
