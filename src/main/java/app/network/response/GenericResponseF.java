/*
 * BaseResponse over ResponseGeneric. It holds either a single item as a one-element list or a
 * Throwable, plus the status code.
 */
package app.network.response;

import com.peltavel.pharmacy.customer.data.networkResponse.ResponseGeneric;

public class GenericResponseF extends BaseResponse<ResponseGeneric> {
  public GenericResponseF(int statusCode, ResponseGeneric item) {
    super(statusCode, item);
  }

  public GenericResponseF(int statusCode, Throwable t) {
    super(statusCode, t);
  }
}
