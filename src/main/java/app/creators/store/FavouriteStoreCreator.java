/*
 * Parcelable.Creator for FavouriteStoreJM: it rebuilds each instance by handing the Parcel to the
 * FavouriteStoreJM Parcel constructor and allocates typed arrays of the requested size.
 */
package app.creators.store;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltavel.pharmacy.customer.data.store.FavouriteStoreJM;

public final class FavouriteStoreCreator
    implements Parcelable.Creator<FavouriteStoreJM> {

  @Override
  public FavouriteStoreJM createFromParcel(Parcel in) {
    return new FavouriteStoreJM(in);
  }

  @Override
  public FavouriteStoreJM[] newArray(int size) {
    return new FavouriteStoreJM[size];
  }
}
