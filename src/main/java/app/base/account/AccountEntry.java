package app.base.account;

import app.base.BaseEntry;

import com.peltavel.pharmacy.customer.data.profile.UserAccountJM;

/**
 * Holds no state, so every instance carries the same information.
 */
public class AccountEntry extends BaseEntry {
  // The account is accepted but not stored.
  public AccountEntry(UserAccountJM account) {
  }
}
