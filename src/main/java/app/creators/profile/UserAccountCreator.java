/*
 * Parcelable.Creator for UserAccountJM: it restores accounts by passing the Parcel to the
 * UserAccountJM Parcel constructor and allocates arrays of the given size.
 */
package app.creators.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltavel.pharmacy.customer.data.profile.UserAccountJM;

public final class UserAccountCreator
    implements Parcelable.Creator<UserAccountJM> {

  @Override
  public UserAccountJM createFromParcel(Parcel in) {
    return new UserAccountJM(in);
  }

  @Override
  public UserAccountJM[] newArray(int size) {
    return new UserAccountJM[size];
  }
}
