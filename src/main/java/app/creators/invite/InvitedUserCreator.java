/*
 * Parcelable.Creator for InvitedUserJM: it rebuilds instances by passing the Parcel to their
 * Parcel constructor and allocates arrays of the given size.
 */
package app.creators.invite;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltavel.pharmacy.customer.data.invite.InvitedUserJM;

public final class InvitedUserCreator
    implements Parcelable.Creator<InvitedUserJM> {

  @Override
  public InvitedUserJM createFromParcel(Parcel in) {
    return new InvitedUserJM(in);
  }

  @Override
  public InvitedUserJM[] newArray(int size) {
    return new InvitedUserJM[size];
  }
}
