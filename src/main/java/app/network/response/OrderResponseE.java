/*
 * BaseResponse over OrderResponse that holds either a failure or one item wrapped as a list.
 */
package app.network.response;

import com.peltavel.pharmacy.customer.data.order.OrderResponse;

public class OrderResponseE extends BaseResponse<OrderResponse> {
  public OrderResponseE(int statusCode, Throwable t) {
    super(statusCode, t);
  }

  public OrderResponseE(int statusCode, OrderResponse item) {
    super(statusCode, item);
  }
}
