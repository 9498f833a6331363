/*
 * Parcelable.Creator for OrderItem: it rebuilds each item from a Parcel through the OrderItem
 * Parcel constructor and allocates arrays of the given size.
 */
package app.creators.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltavel.pharmacy.customer.data.order.OrderItem;

public final class OrderItemCreator
    implements Parcelable.Creator<OrderItem> {

  @Override
  public OrderItem createFromParcel(Parcel in) {
    return new OrderItem(in);
  }

  @Override
  public OrderItem[] newArray(int size) {
    return new OrderItem[size];
  }
}
