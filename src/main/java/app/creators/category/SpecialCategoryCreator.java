/*
 * Parcelable.Creator for SpecialCategory: it rebuilds each instance by passing the Parcel to its
 * Parcel constructor and allocates typed arrays of the requested size.
 */
package app.creators.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltavel.pharmacy.customer.data.Category.SpecialCategory;

public final class SpecialCategoryCreator
    implements Parcelable.Creator<SpecialCategory> {

  @Override
  public SpecialCategory createFromParcel(Parcel in) {
    return new SpecialCategory(in);
  }

  @Override
  public SpecialCategory[] newArray(int size) {
    return new SpecialCategory[size];
  }
}
