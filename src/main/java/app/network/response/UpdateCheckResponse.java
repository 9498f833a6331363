/*
 * BaseResponse over CheckForUpdateResponse that stores one non-null result as a one-element list,
 * or a Throwable.
 */
package app.network.response;

import com.peltavel.pharmacy.customer.data.other.CheckForUpdateResponse;

public class UpdateCheckResponse extends BaseResponse<CheckForUpdateResponse> {
  public UpdateCheckResponse(int statusCode, CheckForUpdateResponse item) {
    super(statusCode, item);
  }

  public UpdateCheckResponse(int statusCode, Throwable t) {
    super(statusCode, t);
  }
}
