/*
 * BaseResponse over ResponseGeneric. One item, if non-null, becomes the items list; otherwise the
 * response carries a Throwable.
 */
package app.network.response;

import com.peltavel.pharmacy.customer.data.networkResponse.ResponseGeneric;

public class GenericResponseE extends BaseResponse<ResponseGeneric> {
  public GenericResponseE(int statusCode, ResponseGeneric item) {
    super(statusCode, item);
  }

  public GenericResponseE(int statusCode, Throwable t) {
    super(statusCode, t);
  }
}
