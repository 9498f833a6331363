/*
 * Parcelable.Creator for OrderJm: it passes each Parcel to the OrderJm Parcel constructor and
 * allocates arrays of the requested size.
 */
package app.creators.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltavel.pharmacy.customer.data.order.OrderJm;

public final class OrderCreator
    implements Parcelable.Creator<OrderJm> {

  @Override
  public OrderJm createFromParcel(Parcel in) {
    return new OrderJm(in);
  }

  @Override
  public OrderJm[] newArray(int size) {
    return new OrderJm[size];
  }
}
