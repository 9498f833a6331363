// Stand-in for Google Play services (com.google.android.gms:play-services-location): LocationServices.
// Without the Play services app, the fused location is the device's own android.location.LocationManager:
// the newest last known fix first, then the updates of its enabled providers (only the passive one
// for PRIORITY_NO_POWER). The settings check answers success.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the fused-location and settings APIs on LocationManager with no Play services behind
 * them: unlike the library, which refuses calls through a GoogleApiClient that is not connected,
 * these calls never check the client's connection and only use its Context.
 */
public class LocationServices {
    public static final Api API = new Api();

    public static final FusedLocationProviderApi FusedLocationApi = new DeviceFusedLocation();

    public static final SettingsApi SettingsApi = (client, request) ->
        PendingResults.immediatePendingResult(new LocationSettingsResult(new Status(LocationSettingsStatusCodes.SUCCESS)));

    private LocationServices() {
    }

    private static final class DeviceFusedLocation implements FusedLocationProviderApi {
        private final Map<LocationListener, android.location.LocationListener> mForwarders = new HashMap<>();

        @Override
        public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, final LocationListener listener) {
            // A new request of the same listener replaces its earlier one.
            removeLocationUpdates(client, listener);
            LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
            final android.location.LocationListener forwarder = new android.location.LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    listener.onLocationChanged(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            mForwarders.put(listener, forwarder);

            boolean passiveOnly = request.getPriority() == LocationRequest.PRIORITY_NO_POWER;
            Location newest = null;
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                    newest = last;
                }
                // For any priority but PRIORITY_NO_POWER, every enabled provider except the
                // passive one is asked, GPS included. For example, with gps, network and passive
                // enabled at balanced priority, gps and network get updates, while the library's
                // balanced priority aims at coarser, lower-power fixes.
                if (passiveOnly == LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                    manager.requestLocationUpdates(provider, request.getInterval(), 0f, forwarder, Looper.getMainLooper());
                }
            }
            if (newest != null) {
                final Location fix = newest;
                // Sent only while this request is still the listener's.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (mForwarders.get(listener) == forwarder) {
                        listener.onLocationChanged(fix);
                    }
                });
            }
            return PendingResults.immediatePendingResult(new Status(CommonStatusCodes.SUCCESS));
        }

        @Override
        public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            android.location.LocationListener forwarder = mForwarders.remove(listener);
            if (forwarder != null) {
                ((LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE)).removeUpdates(forwarder);
            }
            return PendingResults.immediatePendingResult(new Status(CommonStatusCodes.SUCCESS));
        }
    }
}
