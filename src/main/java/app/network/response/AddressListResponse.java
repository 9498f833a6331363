/*
 * BaseResponse over AddressJM that carries either a list of addresses or a failure, together with
 * the status code.
 */
package app.network.response;

import com.peltavel.pharmacy.customer.data.profile.AddressJM;

import java.util.List;

public class AddressListResponse extends BaseResponse<AddressJM> {
  public AddressListResponse(int statusCode, List<AddressJM> items) {
    super(statusCode, items);
  }

  public AddressListResponse(int statusCode, Throwable t) {
    super(statusCode, t);
  }
}
