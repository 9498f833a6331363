// Stand-in for Google Play services (com.google.android.gms:play-services-places): PlacePhotoResult,
// only the type that the GMS-internal callback src/main/java/com/google/android/gms/location/places/zze.java
// hands on (the app asks for no place photos).
package com.google.android.gms.location.places;

public class PlacePhotoResult {
}
