/*
 * BaseResponse over OrderHistoryJM that carries either a list of order history entries or a
 * Throwable, together with the status code.
 */
package app.network.response;

import com.peltavel.pharmacy.customer.data.order.OrderHistoryJM;

import java.util.List;

public class OrderHistoryListResponse extends BaseResponse<OrderHistoryJM> {
  public OrderHistoryListResponse(int statusCode, List<OrderHistoryJM> items, String tag) {
    super(statusCode, items);
  }

  public OrderHistoryListResponse(int statusCode, Throwable t, String tag) {
    super(statusCode, t);
  }
}
