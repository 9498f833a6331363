/*
 * Parcelable.Creator for MedicineJM: it hands each Parcel to the MedicineJM Parcel constructor and
 * creates arrays of the requested length.
 */
package app.creators.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltavel.pharmacy.customer.data.order.MedicineJM;

public final class MedicineCreator
    implements Parcelable.Creator<MedicineJM> {

  @Override
  public MedicineJM createFromParcel(Parcel in) {
    return new MedicineJM(in);
  }

  @Override
  public MedicineJM[] newArray(int size) {
    return new MedicineJM[size];
  }
}
