/*
 * Parcelable.Creator for BrandJM: it rebuilds objects through the BrandJM Parcel constructor and
 * allocates arrays of the requested size.
 */
package app.creators.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltavel.pharmacy.customer.data.product.BrandJM;

public final class BrandCreator
    implements Parcelable.Creator<BrandJM> {

  @Override
  public BrandJM createFromParcel(Parcel in) {
    return new BrandJM(in);
  }

  @Override
  public BrandJM[] newArray(int size) {
    return new BrandJM[size];
  }
}
