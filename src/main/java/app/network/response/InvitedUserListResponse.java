/*
 * BaseResponse over InvitedUserJM that carries either the list of invited users or a Throwable,
 * together with the status code.
 */
package app.network.response;

import com.peltavel.pharmacy.customer.data.invite.InvitedUserJM;

import java.util.List;

public class InvitedUserListResponse extends BaseResponse<InvitedUserJM> {
  public InvitedUserListResponse(int statusCode, List<InvitedUserJM> items) {
    super(statusCode, items);
  }

  public InvitedUserListResponse(int statusCode, Throwable t) {
    super(statusCode, t);
  }
}
