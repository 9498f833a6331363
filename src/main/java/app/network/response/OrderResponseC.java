/*
 * BaseResponse over OrderResponse that holds one item as a one-element list, or a Throwable.
 */
package app.network.response;

import com.peltavel.pharmacy.customer.data.order.OrderResponse;

public class OrderResponseC extends BaseResponse<OrderResponse> {
  public OrderResponseC(int statusCode, OrderResponse item) {
    super(statusCode, item);
  }

  public OrderResponseC(int statusCode, Throwable t) {
    super(statusCode, t);
  }
}
