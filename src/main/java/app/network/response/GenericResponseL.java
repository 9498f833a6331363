/*
 * BaseResponse over ResponseGeneric with an extra protected no-argument constructor that leaves
 * status 0 and items null.
 */
package app.network.response;

import com.peltavel.pharmacy.customer.data.networkResponse.ResponseGeneric;

import java.util.List;

public class GenericResponseL extends BaseResponse<ResponseGeneric> {
  protected GenericResponseL() {
    // The cast selects the list constructor, because a bare null would be ambiguous among the
    // overloads.
    super(0, (List<ResponseGeneric>) null);
  }

  public GenericResponseL(int statusCode, ResponseGeneric item) {
    super(statusCode, item);
  }

  public GenericResponseL(int statusCode, Throwable t) {
    super(statusCode, t);
  }
}
