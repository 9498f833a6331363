/*
 * Parcelable.Creator for ReviewListJM: it restores instances by handing the Parcel to the
 * ReviewListJM Parcel constructor and allocates arrays of the given size.
 */
package app.creators.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltavel.pharmacy.customer.data.product.ReviewListJM;

public final class ReviewListCreator
    implements Parcelable.Creator<ReviewListJM> {

  @Override
  public ReviewListJM createFromParcel(Parcel in) {
    return new ReviewListJM(in);
  }

  @Override
  public ReviewListJM[] newArray(int size) {
    return new ReviewListJM[size];
  }
}
