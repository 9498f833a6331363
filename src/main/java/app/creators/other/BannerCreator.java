/*
 * Parcelable.Creator for BannerJM: it rebuilds banners through the BannerJM Parcel constructor and
 * allocates arrays of the requested size.
 */
package app.creators.other;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltavel.pharmacy.customer.data.other.BannerJM;

public final class BannerCreator
    implements Parcelable.Creator<BannerJM> {

  @Override
  public BannerJM createFromParcel(Parcel in) {
    return new BannerJM(in);
  }

  @Override
  public BannerJM[] newArray(int size) {
    return new BannerJM[size];
  }
}
