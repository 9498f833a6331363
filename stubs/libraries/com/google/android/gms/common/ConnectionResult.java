// Stand-in for Google Play services (com.google.android.gms:play-services-basement): ConnectionResult.
// The stand-in's GoogleApiClient never fails to connect, so none is ever made; the type is what
// GoogleApiClient.OnConnectionFailedListener takes.
package com.google.android.gms.common;

public final class ConnectionResult {
    private ConnectionResult() {
    }
}
