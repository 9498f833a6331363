/*
 * BaseResponse over ResponseGeneric. One non-null item becomes the items list, and the other
 * constructor keeps a Throwable with the status code.
 */
package app.network.response;

import com.peltavel.pharmacy.customer.data.networkResponse.ResponseGeneric;

public class GenericResponseI extends BaseResponse<ResponseGeneric> {
  public GenericResponseI(int statusCode, ResponseGeneric item) {
    super(statusCode, item);
  }

  public GenericResponseI(int statusCode, Throwable t) {
    super(statusCode, t);
  }
}
