/*
 * BaseResponse over ResponseGeneric. It stores one non-null item as a one-element list, or it
 * stores a Throwable, together with the status code.
 */
package app.network.response;

import com.peltavel.pharmacy.customer.data.networkResponse.ResponseGeneric;

public class GenericResponseTaggedD extends BaseResponse<ResponseGeneric> {
  public GenericResponseTaggedD(int statusCode, ResponseGeneric item, String tag) {
    super(statusCode, item);
  }

  public GenericResponseTaggedD(int statusCode, Throwable t, String tag) {
    super(statusCode, t);
  }
}
