/*
 * Parcelable.Creator for ReviewJM: it rebuilds each review through the ReviewJM Parcel constructor
 * and allocates arrays of the requested size.
 */
package app.creators.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltavel.pharmacy.customer.data.product.ReviewJM;

public final class ReviewCreator
    implements Parcelable.Creator<ReviewJM> {

  @Override
  public ReviewJM createFromParcel(Parcel in) {
    return new ReviewJM(in);
  }

  @Override
  public ReviewJM[] newArray(int size) {
    return new ReviewJM[size];
  }
}
