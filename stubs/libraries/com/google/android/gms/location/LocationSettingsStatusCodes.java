// Stand-in for Google Play services (com.google.android.gms:play-services-location):
// LocationSettingsStatusCodes (the common codes, e.g. SUCCESS and RESOLUTION_REQUIRED, are inherited).
package com.google.android.gms.location;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class LocationSettingsStatusCodes extends CommonStatusCodes {
    private LocationSettingsStatusCodes() {
    }
}
