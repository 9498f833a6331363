/*
 * Lists the users this account has invited, with the revenue from each and a total. onCreate binds
 * the views, registers on the default EventBus, loads the account from SPrefs, attaches an
 * AdapterInvitedUsers, shows a zero total and calls loadInvitedUsers. That method puts the
 * LoadingView into status 10 and enqueues the request. onGetInvitedUsersEvent receives
 * InvitedUserListResponse on the main thread. It either fills the adapter and total, or sets
 * status 20, and the LoadingView's retry listener calls loadInvitedUsers again.
 */
package com.peltavel.pharmacy.customer.activity.present;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.data.database.SPrefs;
import com.peltavel.pharmacy.customer.data.invite.InvitedUserJM;
import com.peltavel.pharmacy.customer.data.profile.UserAccountJM;
import com.peltavel.pharmacy.customer.widget.LoadingView;

import app.base.BaseActivity;
import app.network.response.InvitedUserListResponse;
import app.network.InvitedUsersCallback;
import app.network.NetworkClient;
import app.pharmacy.customer.core.util.TextFormatter;

import app.common.ui.navigation.ActivityNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class ActivityRevenueStatistics extends BaseActivity {

  public AdapterInvitedUsers adapter;
  public LinearLayout mLayoutHeader;
  public LoadingView mLoadingView;
  public RecyclerView mRecyclerView;
  public TextView mTvTotal;

  public UserAccountJM userAccount;

  public final void loadInvitedUsers() {
    mLoadingView.setStatus(10);

    NetworkClient networkClient = NetworkClient.getInstance(this);
    networkClient.apiInterface.getInvitedUsers(userAccount.getToken())
                            .enqueue(new InvitedUsersCallback(networkClient));
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_revenue_statistics);
    ButterKnife.bind(this);
    EventBus.getDefault()
            .register(this);

    SPrefs prefs =SPrefs.getInstance(this);
    userAccount = prefs.getUserAccount();
    Toolbar toolbar =findViewById(R.id.toolbar);
    ActivityNavigator.setupToolbar(this,toolbar, true);

    // A retry repeats the whole request; the list and total are refreshed only when the next
    // response arrives.
    mLoadingView.setOnRetryClickListener(v -> loadInvitedUsers());

    adapter = new AdapterInvitedUsers(this);
    mRecyclerView.setHasFixedSize(true);
    // A GridLayoutManager with a span count of 1 lays the rows out as a single column.
    mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
    mRecyclerView.setAdapter(adapter);

    // Shows a formatted zero until the response supplies the real total.
    mTvTotal.setText(TextFormatter.formatCurrency(0 , true , true , this));

    // Called last, so the adapter and the zero total are in place before any response can update
    // them.
    loadInvitedUsers();
  }

  @Override
  public void onDestroy() {
    EventBus.getDefault()
            .unregister(this);
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onGetInvitedUsersEvent(InvitedUserListResponse response) {
    // Every response first sets status 0; the empty-list and error cases then overwrite it.
    mLoadingView.setStatus(0);
    List<InvitedUserJM> invitedUsers;

    switch (response.resolveStatusCode()) {
      case 200:
        invitedUsers = response.items;
        // A null or empty list sets status 30 and hides the header. Any non-empty list shows the
        // header.
        if (invitedUsers == null || invitedUsers.isEmpty()) {
          mLoadingView.setStatus(30);
          mLayoutHeader.setVisibility(View.GONE);
        }
        else mLayoutHeader.setVisibility(View.VISIBLE);
        adapter.invitedUsers = invitedUsers;
        // Replacing null with an empty list keeps getItemCount from calling size on null.
        if (adapter.invitedUsers == null) adapter.invitedUsers = new ArrayList<>();
        adapter.notifyDataSetChanged();

        invitedUsers = (invitedUsers == null ? new ArrayList<>() : invitedUsers);
        int total = 0;
        // Example: revenues of 1500 and 2500 give a total of 4000. An empty or null list keeps the
        // total at 0.
        for (InvitedUserJM invitedUser : invitedUsers) total += invitedUser.getRevenue();
        mTvTotal.setText(TextFormatter.formatCurrency(total , true , true , this));

        break;
      // The codes -150, 404, -200 and -100 all set status 20. Any other code leaves status 0 with
      // the previous list in place.
      case -150:
        mLoadingView.setStatus(20);
        break;
      case 404:
        mLoadingView.setStatus(20);
        break;
      case -200:
      case -100:
        mLoadingView.setStatus(20);
        break;
    }
  }
}
