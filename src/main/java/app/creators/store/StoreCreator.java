/*
 * Parcelable.Creator for StoreJM: it rebuilds stores through the StoreJM Parcel constructor and
 * allocates arrays of the requested size.
 */
package app.creators.store;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltavel.pharmacy.customer.data.store.StoreJM;

public final class StoreCreator
    implements Parcelable.Creator<StoreJM> {

  @Override
  public StoreJM createFromParcel(Parcel in) {
    return new StoreJM(in);
  }

  @Override
  public StoreJM[] newArray(int size) {
    return new StoreJM[size];
  }
}
