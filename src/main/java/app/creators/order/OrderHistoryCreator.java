/*
 * Parcelable.Creator for OrderHistoryJM: it rebuilds entries through the OrderHistoryJM Parcel
 * constructor and returns new arrays of the requested size.
 */
package app.creators.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltavel.pharmacy.customer.data.order.OrderHistoryJM;

public final class OrderHistoryCreator
    implements Parcelable.Creator<OrderHistoryJM> {

  @Override
  public OrderHistoryJM createFromParcel(Parcel in) {
    return new OrderHistoryJM(in);
  }

  @Override
  public OrderHistoryJM[] newArray(int size) {
    return new OrderHistoryJM[size];
  }
}
