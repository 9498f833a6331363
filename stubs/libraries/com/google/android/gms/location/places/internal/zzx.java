// Stand-in for a Google Play services internal (play-services-places): the places callback base
// that src/main/java/com/google/android/gms/location/places/zze.java extends.
package com.google.android.gms.location.places.internal;

import android.os.RemoteException;

import com.google.android.gms.location.places.PlacePhotoMetadataResult;
import com.google.android.gms.location.places.PlacePhotoResult;

public abstract class zzx {
    public abstract void a(PlacePhotoResult result) throws RemoteException;

    public abstract void a(PlacePhotoMetadataResult result) throws RemoteException;
}
