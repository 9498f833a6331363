/*
 * Wraps a binder and its interface descriptor as a client proxy: c() starts a request parcel with
 * the descriptor token, and a(int, Parcel) sends it, checks the reply for a remote exception and
 * recycles both parcels.
 */
package com.google.android.gms.internal.gcm;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zzd implements IInterface {
  public final IBinder a;

  public final String b;

  public zzd(IBinder binder, String descriptor) {
    this.a = binder;
    this.b = descriptor;
  }

  @Override
  public IBinder asBinder() {
    return this.a;
  }

  /**
   * The caller writes its arguments after the token and passes the parcel to a(int, Parcel), which
   * recycles it, so it must not be used afterwards.
   */
  public final Parcel c() {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(this.b);
    return parcel;
  }

  // Always sends transaction code 2; the int argument is not used.
  public final void a(int what, Parcel in) throws RemoteException {
    Parcel out = Parcel.obtain();
    try {
      a.transact(2, in, out, 0);
      out.readException();
    } finally {
      in.recycle();
      out.recycle();
    }
  }
}
