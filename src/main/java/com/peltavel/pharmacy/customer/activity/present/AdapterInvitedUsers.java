/*
 * A RecyclerView adapter with one row per InvitedUserJM, showing the full name and the formatted
 * revenue. ActivityRevenueStatistics replaces invitedUsers and then calls notifyDataSetChanged.
 * onCreateViewHolder inflates the row layout. ViewHolder lets ButterKnife fill its two text views.
 * onBindViewHolder copies the user at each position into them.
 */
package com.peltavel.pharmacy.customer.activity.present;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.data.invite.InvitedUserJM;

import app.pharmacy.customer.core.util.TextFormatter;

import java.util.ArrayList;
import java.util.List;

public class AdapterInvitedUsers extends RecyclerView.Adapter<AdapterInvitedUsers.ViewHolder> {

  /**
   * Starts as an empty list, so getItemCount returns 0 before any data arrives; a null value here
   * would make size() throw.
   */
  public List<InvitedUserJM> invitedUsers = new ArrayList<>();

  /**
   * Passed to formatCurrency when each revenue is formatted.
   */
  public Context context;

  public AdapterInvitedUsers(Context context) {
    this.context = context;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(parent.getContext())
                      .inflate(R.layout.item_invited_users, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    InvitedUserJM invitedUser = invitedUsers.get(position);

    // First and last name are joined with a single space.
    String name = invitedUser.getName() + " " + invitedUser.getLastname();
    holder.mTvName.setText(name);

    int revenue = invitedUser.getRevenue();
    holder.mTvRevenue.setText(TextFormatter.formatCurrency(revenue , true , true , context));
  }

  @Override
  public int getItemCount() {
    return invitedUsers.size();
  }

  class ViewHolder extends RecyclerView.ViewHolder {

    public TextView mTvName, mTvRevenue;

    public ViewHolder(@NonNull View view) {
      super(view);
      // ButterKnife.bind finds the binding class by the holder's nested name,
      // AdapterInvitedUsers$ViewHolder, and fills mTvName and mTvRevenue.
      ButterKnife.bind(this, view);
    }
  }
}
