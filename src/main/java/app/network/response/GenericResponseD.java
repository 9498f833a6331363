/*
 * BaseResponse over ResponseGeneric. A non-null item is stored as a one-element list, and the
 * other constructor stores a Throwable with the status code.
 */
package app.network.response;

import com.peltavel.pharmacy.customer.data.networkResponse.ResponseGeneric;

public class GenericResponseD extends BaseResponse<ResponseGeneric> {
  public GenericResponseD(int statusCode, ResponseGeneric item) {
    super(statusCode, item);
  }

  public GenericResponseD(int statusCode, Throwable t) {
    super(statusCode, t);
  }
}
