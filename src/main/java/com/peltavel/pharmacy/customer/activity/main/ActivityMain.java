/*
 * Serves as the home screen for a signed-in user. It lists the user's order history in a
 * one-column grid, keeps a navigation drawer whose header and menu groups follow login state, and
 * registers the device's Pushe id with the server once. Requests are enqueued with callbacks, and
 * their answers are picked up by the @Subscribe methods that EventBus calls on the main thread.
 * That is why the activity registers with EventBus in onCreate and unregisters in onDestroy. The
 * isLoading flag ties loadOrders to onGetAllOrders so that only one order request runs at a time.
 */
package com.peltavel.pharmacy.customer.activity.main;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import support.widget.Messages;

import butterknife.ButterKnife;

import co.ronash.pushe.Pushe;

import com.google.android.material.navigation.NavigationView;
import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.about.ActivityAbout;
import com.peltavel.pharmacy.customer.activity.address.myAddress.ActivityMyAddress;
import com.peltavel.pharmacy.customer.activity.category.ActivityBrands;
import com.peltavel.pharmacy.customer.activity.category.ActivityCategory;
import com.peltavel.pharmacy.customer.activity.favouriteList.ActivityFavouriteList;
import com.peltavel.pharmacy.customer.activity.galleZa.ActivityGalleZa;
import com.peltavel.pharmacy.customer.activity.increaseCredit.ActivityIncreaseCredit;
import com.peltavel.pharmacy.customer.activity.login.ActivityLogin;
import com.peltavel.pharmacy.customer.activity.newOrder.ActivityOrderAdd;
import com.peltavel.pharmacy.customer.activity.present.ActivityPresent;
import com.peltavel.pharmacy.customer.activity.present.ActivityRevenueStatistics;
import com.peltavel.pharmacy.customer.activity.product.ActivityCustomProductList;
import com.peltavel.pharmacy.customer.activity.profile.ActivityProfile;
import com.peltavel.pharmacy.customer.activity.reportProblem.ActivityReportProblem;
import com.peltavel.pharmacy.customer.activity.splash.ActivitySplash;
import com.peltavel.pharmacy.customer.activity.survey.ActivitySurvey;
import com.peltavel.pharmacy.customer.activity.textActivity.ActivityText;
import com.peltavel.pharmacy.customer.data.database.SPrefs;
import com.peltavel.pharmacy.customer.data.database.UserManager;
import com.peltavel.pharmacy.customer.data.order.OrderHistoryJM;
import com.peltavel.pharmacy.customer.data.profile.UserAccountJM;
import com.peltavel.pharmacy.customer.widget.LoadingView;

import app.base.BaseActivity;
import app.base.account.AccountEntry;
import app.network.response.OrderHistoryListResponse;
import app.network.response.GenericResponseA;
import app.listener.main.MainLoadingRunnable;
import app.listener.main.MainLogoutDialogListener;
import app.listener.main.OrderHistoryAdapter;
import app.network.NetworkClient;
import app.network.OrderHistoryCallback;
import app.network.SimpleGenericCallback;
import app.pharmacy.customer.core.util.TextFormatter;

import app.common.ui.navigation.ActivityNavigator;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityMain extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * This field and the next three view fields are assigned by ActivityMain_ViewBinding when
     * ButterKnife.bind runs in onCreate, so they are null until then.
     */
    public DrawerLayout mDrawerLayout;

    public NavigationView mNavigationView;

    public LoadingView mLoadingView;

    public RecyclerView mRecyclerView;

    /**
     * Read from SPrefs in onCreate only when the user is authenticated; registerPushId reads its
     * token, so it must run after that assignment.
     */
    public UserAccountJM userAccount;
    /**
     * Both header TextViews are looked up in onCreate from the drawer's header view at index 0 and
     * are written by refreshNavHeader.
     */
    public TextView tvName;
    public TextView tvCredit;

    // Used by MainLoadingRunnable to reset the exit flag
    public static boolean setBackPressedOnce(ActivityMain main, boolean backPressedOnce) {
        // Returns the value it stored, so the caller can use the assignment as an expression.
        main.backPressedOnce = backPressedOnce;
        return backPressedOnce;
    }

    public void onRefreshClicked() {
        // A tap while a request is pending gets a wait toast instead of being queued; loadOrders
        // would drop it silently anyway.
        if (isLoading)
            Toast.makeText(this,R.string.wait,Toast.LENGTH_SHORT).show();
        else
            loadOrders(false);
    }

    public void gotoAddOrder() {
        ActivityNavigator.start(this, ActivityOrderAdd.class);
    }


    public ProgressDialog progressDialog;

    public void openFavouritesOrLogin() {

        boolean isAuthenticated = UserManager
                .getInstance(this)
                .isAuthenticated();

        // Guests get a toast rather than being sent to the login screen; only signed-in users
        // reach the favourites list.
        if (isAuthenticated)
            ActivityNavigator.start(this, ActivityFavouriteList.class);

        else

            Toast.makeText(this,
                    R.string.msg_you_must_login,
                    Toast.LENGTH_LONG)
                    .show();
    }

    /**
     * Armed by the first back press and checked by the next one: if it is still true, that press
     * closes the activity.
     */
    public boolean backPressedOnce;
    /**
     * Set true when loadOrders sends a request and set false only in onGetAllOrders.
     */
    public boolean isLoading;

    @Override
    public void onBackPressed() {

        // An open drawer consumes the back press without arming the exit flag.
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);

        } else {
            if (backPressedOnce) {
                super.onBackPressed();
            } else {

                // The first press only arms the flag and shows a hint. For example, pressing at 0
                // s and again at 2 s exits, while a second press at 4 s, after the 3.5 s reset,
                // just arms the flag again.
                this.backPressedOnce = true;
                Messages.show(getString(R.string.msg_back_again_to_exit), this);

                // reset the exit flag after 3.5 seconds
                mDrawerLayout.postDelayed(new MainLoadingRunnable(ActivityMain.this), 3500L);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        Pushe.initialize(this,true);
        // Binding must follow setContentView, because the binding looks up views in the inflated
        // layout and throws if a required one is missing.
        ButterKnife.bind(this);

        // Registered before the login check, so the early-return path is still matched by the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);

        boolean authenticated=UserManager.getInstance(this).isAuthenticated();
        if (authenticated){
            userAccount = SPrefs.getInstance(this).getUserAccount();
        }else{
            Log.d("Login","false");
            // Unauthenticated users are sent to the splash screen, and this activity finishes
            // before the adapter, header or any request is set up.
            startActivity(new Intent(this,ActivitySplash.class));
            finish();
            return;
        }

        // The adapter must exist before loadOrders, which clears and refills adapter.orders.
        adapter = new OrderHistoryAdapter(this);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        mRecyclerView.setAdapter(adapter);

        tvName = (TextView) mNavigationView.getHeaderView(0)
                .findViewById(R.id.nav_tv_name);

        tvCredit = (TextView) mNavigationView
                .getHeaderView(0)
                .findViewById(R.id.nav_tv_credit);

        // The header is filled before the first load, so the drawer shows the stored name and
        // credit at once.
        refreshNavHeader();

        loadOrders(false);

        // Retry in the loading view restarts the same load; the isLoading guard drops it if a
        // request is still pending.
        mLoadingView.setOnRetryClickListener(view -> loadOrders(false));

        mNavigationView.setNavigationItemSelectedListener(this);

        // Runs last because it reads userAccount, set above, and may put a progress dialog over
        // the ready screen.
        registerPushId();
    }

    public OrderHistoryAdapter adapter;

    @Override
    public void onDestroy() {
        // Unregistering stops EventBus from delivering responses to a destroyed activity, and
        // dismissing the progress dialog keeps it from outliving its window.
        EventBus.getDefault().unregister(this);
        if (progressDialog != null)
            progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Reloads each time the screen comes back to the front, so orders placed elsewhere appear;
        // the guard in loadOrders drops the call while a request is still pending.
        loadOrders(false);
        super.onResume();
    }

    /**
     * Empties the list and sets the loading view to status 10 before sending, so old orders never
     * show beside a pending request; the token comes from the stored account.
     */
    public final void loadOrders(boolean isRefresh) {

        // Returning here keeps at most one order request in flight.
        if (isLoading)
            return;


        isLoading = true;

        adapter.orders.clear();
        adapter.notifyDataSetChanged();
        mLoadingView.setStatus(10);
        String token=SPrefs.getInstance(this).getUserAccount().getToken();
        NetworkClient networkClient = NetworkClient.getInstance(this);
        // isLoading stays set until an OrderHistoryListResponse event reaches onGetAllOrders.
        networkClient.apiInterface.getOrders(token, null)
                .enqueue(new OrderHistoryCallback(networkClient, "MainActivity"));

        // The test_version notice is shown on every load, including each onResume.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.test_version);
        builder.setPositiveButton(R.string.action_ok, null);
        builder.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetAllOrders(OrderHistoryListResponse response) {

        // Cleared before the status check so a new load can start whatever the outcome.
        isLoading = false;

        int resolveStatusCode = response.resolveStatusCode();

        // Only the listed codes change the loading view; any other code leaves it at status 10
        // with the list empty.
        switch (resolveStatusCode) {

            case 200:

                mLoadingView.setStatus(0);

                List<OrderHistoryJM> items = response.items;
                // A null list clears the current one; otherwise adapter.orders is replaced by
                // reference with the response's list.
                if (items == null)
                    adapter.orders.clear();
                else
                    adapter.orders = items;
                adapter.notifyDataSetChanged();

                // Status 0 is overridden by 30 for an empty result: null or zero items give 30,
                // and three orders leave 0.
                if (response.items == null || response.items.isEmpty())
                    mLoadingView.setStatus(30);

                break;

            // All four error codes end in the same status 20.
            case -200:
            case -100:
                mLoadingView.setStatus(20);
                break;

            case -150:
                mLoadingView.setStatus(20);
                break;

            case 404:
                mLoadingView.setStatus(20);
                break;
        }
    }

    public final void refreshNavHeader() {

        boolean isAuthenticated = UserManager
                .getInstance(this)
                .isAuthenticated();

        // Both menu groups are switched together, so exactly one of the guest and logged-in sets
        // is visible.
        if (isAuthenticated) {
            UserAccountJM userAccount = SPrefs
                    .getInstance(this)
                    .getUserAccount();

            mNavigationView.getMenu().setGroupVisible(R.id.group_main_guest, false);
            mNavigationView.getMenu().setGroupVisible(R.id.group_main_logged_in, true);

            // Credit is formatted by TextFormatter and then prefixed with the localized label and
            // a colon.
            tvCredit.setText(getString(R.string.credit) + ": " +
                    TextFormatter.formatPrice(userAccount.getCredit(), true, true, this));

            tvName.setText(userAccount.getName() + " " + userAccount.getLastName());

        } else {

            mNavigationView.getMenu().setGroupVisible(R.id.group_main_guest, true);
            mNavigationView.getMenu().setGroupVisible(R.id.group_main_logged_in, false);

            tvCredit.setText("");
            tvName.setText(getString(R.string.guest_user));

            // A screen that is closing (after logout) asks nothing.
            if (!isFinishing())
            showLogoutDialog();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {


        // Every id goes through one if-else chain; an id that no branch matches still closes the
        // drawer and returns true.
        int id = item.getItemId();

        if (id == R.id.nav_profile)
            ActivityNavigator.start(this, ActivityProfile.class);

        else if (id == R.id.nav_increase_credit)
            ActivityNavigator.start(this, ActivityIncreaseCredit.class);

        else if (id == R.id.nav_my_address)
            ActivityNavigator.start(this, ActivityMyAddress.class);

        else if (id == R.id.nav_about)
            ActivityNavigator.start(this, ActivityAbout.class);

        else if (id == R.id.nav_present)
            ActivityNavigator.start(this, ActivityPresent.class);

        else if (id == R.id.nav_my_favorites)
            openFavouritesOrLogin();

        else if (id == R.id.nav_rules) {

            // Rules and tutorial share ActivityText and differ only in message_id: 2 here, 1 for
            // the tutorial.
            Intent intent = new Intent(this, ActivityText.class);
            intent.putExtra("message_id", 2);
            startActivity(intent);

        }

         else if (id == R.id.nav_login)
            ActivityNavigator.start(this,ActivityLogin.class);

        else if (id == R.id.nav_logout)
           showLogoutDialog();

        else if (id == R.id.nav_categories)
            ActivityNavigator.start(this, ActivityCategory.class);

        else if (id == R.id.nav_brands)
            ActivityNavigator.start(this, ActivityBrands.class);

        else if (id == R.id.nav_discounts) {

            // The discounts entry reuses the custom product list, which is selected by the type
            // extra.
            Intent intent = new Intent(this, ActivityCustomProductList.class);
            intent.putExtra("type", "discounts");
            startActivity(intent);

        }

        else if (id == R.id.nav_survey)
            ActivityNavigator.start(this, ActivitySurvey.class);

        else if (id == R.id.nav_invited_users)
            ActivityNavigator.start(this, ActivityRevenueStatistics.class);

        else if (id == R.id.nav_tutorial) {

            Intent intent = new Intent(this, ActivityText.class);
            intent.putExtra("message_id", 1);
            startActivity(intent);

        }

        else if (id == R.id.nav_report_problem)
            ActivityNavigator.start(this, ActivityReportProblem.class);

        else if (id == R.id.nav_suggest_product)
            ActivityNavigator.start(this, ActivityGalleZa.class);

        // Looked up by id here rather than through mDrawerLayout; both point at
        // R.id.drawer_layout.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        drawer.closeDrawer(Gravity.START);
        // Returning true makes the NavigationView show the tapped item as selected.
        return true;
    }

    public final void showLogoutDialog() {

        // Only the positive button acts, through MainLogoutDialogListener; cancel just closes the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.msg_logout);
        builder.setPositiveButton(R.string.logout, new MainLogoutDialogListener(this));
        builder.setNegativeButton(R.string.action_cancel, null);
        builder.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(AccountEntry accountEntry) {
        // A login event reruns refreshNavHeader, so the drawer groups, name and credit follow the
        // current login state.
        refreshNavHeader();
    }

    public void onToolbarClickDrawer() {

        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);

        } else {
            mDrawerLayout.openDrawer(Gravity.START);
        }
    }


    public final void registerPushId() {

        // pushe_init is set once the server has the id, so it is sent once per device.
        if (SPrefs.getInstance(this).isUsed("pushe_init"))
            return;

        // One ProgressDialog is reused: it is created on the first call, shown again on retries
        // and only hidden by onPusheIdRegisteredEvent. It is indeterminate and not cancelable, so
        // the user waits for the answer.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, null,
                    getString(R.string.wait),
                    true, false);
        }
        else
            progressDialog.show();

        NetworkClient networkClient = NetworkClient.getInstance(this);
        // The result arrives as GenericResponseA.
        networkClient.apiInterface.registerPushId(userAccount.getToken(),
                Pushe.getPusheId(this)).enqueue(new SimpleGenericCallback(networkClient));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPusheIdRegisteredEvent(
            GenericResponseA response) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // hide keeps the instance for the next registerPushId call; onDestroy dismisses it for
        // good.
        if (progressDialog!=null)
            progressDialog.hide();
        switch (response.resolveStatusCode()) {

            case 200:
                Log.d("Pushe Id Registered",""+response.first().getStatus()+response.first().getMessage());

                // A status of 1 in the first item counts as success and stores pushe_init, which
                // makes later registerPushId calls return at once.
                if (response.first().getStatus()==1){
                    SPrefs.getInstance(this).setUsed("pushe_init",true);
                }

                else {
                    // Any other status shows the server's message in a non-cancelable dialog:
                    // retry calls registerPushId again, and exit finishes the activity.
                    builder.setMessage(response.first().getMessage());
                    builder.setCancelable(false);
                    builder.setPositiveButton(R.string.action_retry,
                            (dialog, which) -> {
                                registerPushId();

                            });

                    builder.setNegativeButton(R.string.action_exit_app,
                            (dialog, which) -> finish());

                    builder.show();
                }
                break;

            // These codes show a generic internet error with the same retry or exit choice; codes
            // not listed only hide the progress dialog.
            case -200:
            case -150:
            case -100:
            case 404:

                builder.setMessage(R.string.msg_error_internet);

                builder.setCancelable(false);

                builder.setPositiveButton(R.string.action_retry,
                        (dialog, which) -> {
                            registerPushId();

                        });

                builder.setNegativeButton(R.string.action_exit_app,
                        (dialog, which) -> finish());

                builder.show();
                break;
        }
    }
}
