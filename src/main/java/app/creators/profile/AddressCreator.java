/*
 * Parcelable.Creator for AddressJM: it rebuilds each address through the AddressJM Parcel
 * constructor and allocates arrays of the requested size.
 */
package app.creators.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltavel.pharmacy.customer.data.profile.AddressJM;

public final class AddressCreator
    implements Parcelable.Creator<AddressJM> {

  @Override
  public AddressJM createFromParcel(Parcel in) {
    return new AddressJM(in);
  }

  @Override
  public AddressJM[] newArray(int size) {
    return new AddressJM[size];
  }
}
