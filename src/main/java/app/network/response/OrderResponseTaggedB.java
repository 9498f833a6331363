/*
 * BaseResponse over OrderResponse plus a tag string that both constructors store, on the error
 * path as well as for a single item.
 */
package app.network.response;

import com.peltavel.pharmacy.customer.data.order.OrderResponse;

public class OrderResponseTaggedB extends BaseResponse<OrderResponse> {
  public String tag;

  public OrderResponseTaggedB(int statusCode, Throwable error, String tag) {
    super(statusCode, error);
    this.tag = tag;
  }

  public OrderResponseTaggedB(int statusCode, OrderResponse item, String tag) {
    super(statusCode, item);
    this.tag = tag;
  }
}
