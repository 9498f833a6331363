/*
 * Parcelable.Creator for OrderResponse: it restores instances by passing the Parcel to the
 * OrderResponse Parcel constructor and allocates arrays of the given length.
 */
package app.creators.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltavel.pharmacy.customer.data.order.OrderResponse;

public final class OrderResponseCreator
    implements Parcelable.Creator<OrderResponse> {

  @Override
  public OrderResponse createFromParcel(Parcel in) {
    return new OrderResponse(in);
  }

  @Override
  public OrderResponse[] newArray(int size) {
    return new OrderResponse[size];
  }
}
