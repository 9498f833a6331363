/*
 * Forwards each photo callback to a delegate: a PlacePhotoResult goes to field b and a
 * PlacePhotoMetadataResult to field a, so both must be set before callbacks arrive.
 */
package com.google.android.gms.location.places;

import android.os.RemoteException;

import com.google.android.gms.location.places.internal.zzx;

public final class zze extends zzx {
  public zzf b;
  public zzg a;

  @Override
  public final void a(PlacePhotoResult result) throws RemoteException {
    b.a(result);
  }

  @Override
  public final void a(PlacePhotoMetadataResult result) throws RemoteException {
    a.a(result);
  }
}
