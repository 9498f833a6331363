// Stand-in for Google Play services (com.google.android.gms:play-services-base): Api, the token of
// an API that is added to a GoogleApiClient (e.g. LocationServices.API).
package com.google.android.gms.common.api;

public final class Api {
    public Api() {
    }
}
