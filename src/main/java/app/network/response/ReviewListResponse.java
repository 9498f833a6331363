/*
 * BaseResponse over ReviewListJM that carries either a list of review lists or a Throwable,
 * together with the status code.
 */
package app.network.response;

import com.peltavel.pharmacy.customer.data.product.ReviewListJM;

import java.util.List;

public class ReviewListResponse extends BaseResponse<ReviewListJM> {
  public ReviewListResponse(int statusCode, List<ReviewListJM> items) {
    super(statusCode, items);
  }

  public ReviewListResponse(int statusCode, Throwable t) {
    super(statusCode, t);
  }
}
