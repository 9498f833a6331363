/*
 * Parcelable.Creator for ProductJM: it passes each Parcel to the ProductJM Parcel constructor and
 * allocates typed arrays of the requested size.
 */
package app.creators.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltavel.pharmacy.customer.data.product.ProductJM;

public final class ProductCreator
    implements Parcelable.Creator<ProductJM> {

  @Override
  public ProductJM createFromParcel(Parcel in) {
    return new ProductJM(in);
  }

  @Override
  public ProductJM[] newArray(int size) {
    return new ProductJM[size];
  }
}
