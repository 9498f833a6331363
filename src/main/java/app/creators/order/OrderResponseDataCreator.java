/*
 * Parcelable.Creator for OrderResponseData: it rebuilds each object by handing the Parcel to its
 * Parcel constructor and allocates typed arrays of the requested size.
 */
package app.creators.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltavel.pharmacy.customer.data.order.OrderResponseData;

public final class OrderResponseDataCreator
    implements Parcelable.Creator<OrderResponseData> {

  @Override
  public OrderResponseData createFromParcel(Parcel in) {
    return new OrderResponseData(in);
  }

  @Override
  public OrderResponseData[] newArray(int size) {
    return new OrderResponseData[size];
  }
}
