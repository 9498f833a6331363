/*
 * Stores the name and revenue text views of one invited-user row on its
 * AdapterInvitedUsers.ViewHolder. Each is found by id and cast to TextView, and unbind does
 * nothing.
 */
package com.peltavel.pharmacy.customer.activity.present;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.peltavel.pharmacy.customer.R;

public class AdapterInvitedUsers$ViewHolder_ViewBinding implements Unbinder {
  public AdapterInvitedUsers$ViewHolder_ViewBinding(final AdapterInvitedUsers.ViewHolder target, View source) {
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.invited_users_name, "field 'mTvName'", TextView.class);
    target.mTvRevenue = Utils.findRequiredViewAsType(source, R.id.invited_users_revenue, "field 'mTvRevenue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
