/*
 * BaseResponse over OrderResponse with an extra protected no-argument constructor that leaves
 * status 0 and items null.
 */
package app.network.response;

import com.peltavel.pharmacy.customer.data.order.OrderResponse;

import java.util.List;

public class OrderResponseP extends BaseResponse<OrderResponse> {
  protected OrderResponseP() {
    // The cast is needed because a bare null would match several constructors.
    super(0, (List<OrderResponse>) null);
  }

  public OrderResponseP(int statusCode, OrderResponse item) {
    super(statusCode, item);
  }

  public OrderResponseP(int statusCode, Throwable t) {
    super(statusCode, t);
  }
}
