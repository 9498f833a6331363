/*
 * BaseResponse over UserAccountJM that holds one non-null user as a one-element list, or a
 * Throwable.
 */
package app.network.response;

import com.peltavel.pharmacy.customer.data.profile.UserAccountJM;

public class UserAccountResponse extends BaseResponse<UserAccountJM> {
  public UserAccountResponse(int statusCode, UserAccountJM user) {
    super(statusCode, user);
  }

  public UserAccountResponse(int statusCode, Throwable t) {
    super(statusCode, t);
  }
}
