/*
 * BaseResponse over ResponseGeneric. A single item becomes a one-element list when non-null, and
 * the other constructor keeps a Throwable instead.
 */
package app.network.response;

import com.peltavel.pharmacy.customer.data.networkResponse.ResponseGeneric;

public class GenericResponseGg extends BaseResponse<ResponseGeneric> {
  public GenericResponseGg(int statusCode, ResponseGeneric item) {
    super(statusCode, item);
  }

  public GenericResponseGg(int statusCode, Throwable t) {
    super(statusCode, t);
  }
}
