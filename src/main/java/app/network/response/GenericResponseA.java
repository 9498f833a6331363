/*
 * BaseResponse over ResponseGeneric. A non-null item becomes a one-element list, and the other
 * constructor stores a Throwable instead.
 */
package app.network.response;

import com.peltavel.pharmacy.customer.data.networkResponse.ResponseGeneric;

public class GenericResponseA extends BaseResponse<ResponseGeneric> {
  public GenericResponseA(int statusCode, ResponseGeneric item) {
    super(statusCode, item);
  }

  public GenericResponseA(int statusCode, Throwable t) {
    super(statusCode, t);
  }
}
