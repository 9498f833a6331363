/*
 * Parcelable.Creator for OfferJM: it rebuilds objects through the OfferJM Parcel constructor and
 * allocates arrays of the requested size.
 */
package app.creators.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltavel.pharmacy.customer.data.order.OfferJM;

public final class OfferCreator
    implements Parcelable.Creator<OfferJM> {

  @Override
  public OfferJM createFromParcel(Parcel in) {
    return new OfferJM(in);
  }

  @Override
  public OfferJM[] newArray(int size) {
    return new OfferJM[size];
  }
}
