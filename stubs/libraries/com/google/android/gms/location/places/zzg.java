// Stand-in for a Google Play services internal (play-services-places): the receiver of a
// PlacePhotoMetadataResult that src/main/java/com/google/android/gms/location/places/zze.java hands on.
package com.google.android.gms.location.places;

public abstract class zzg {
    public abstract void a(PlacePhotoMetadataResult result);
}
