/*
 * Shows the survey list to a signed-in user. onCreate sets up the RecyclerView, adapter and
 * EventBus registration, then calls loadSurveyList. That method either asks a logged-out user to
 * leave, or clears the list, sets the loading view to status 10 and enqueues the survey-list
 * request with the stored token. OnGetSurveyList handles SurveyListResponse events on the main
 * thread and fills the adapter or sets a failure status; the retry button calls loadSurveyList
 * again. OnRegisterSurveyAnswer reports survey submissions with a Snackbar, and events reach the
 * activity only between register in onCreate and unregister in onDestroy.
 */
package com.peltavel.pharmacy.customer.activity.survey;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.data.database.SPrefs;
import com.peltavel.pharmacy.customer.data.database.UserManager;
import com.peltavel.pharmacy.customer.data.survey.SurveyJM;
import com.peltavel.pharmacy.customer.widget.LoadingView;

import app.base.BaseActivity;
import app.survey.dialogs.SurveyListAdapter;
import app.network.SurveyListCallback;
import app.network.NetworkClient;
import app.network.response.GenericResponseG;
import app.network.response.SurveyListResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

public class ActivitySurvey extends BaseActivity {

    /**
     * Filled by ActivitySurvey_ViewBinding when ButterKnife.bind runs in onCreate, and null before
     * that.
     */
    public RecyclerView mRecyclerView;
    public LoadingView mLoadingView;
    /**
     * Created in onCreate before the first loadSurveyList, which clears its surveys list straight
     * away.
     */
    public SurveyListAdapter adapter;

    /**
     * Delivered on the main thread, so the handler can touch views and the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnGetSurveyList(SurveyListResponse response) {

        // 200 is success; the other handled codes are failures
        switch (response.resolveStatusCode()) {
            case 200:
                List<SurveyJM> surveys = response.items;
                // A null or empty list sets status 30 and a non-empty one sets status 0; for
                // example, a list of three surveys sets 0.
                if (surveys == null || surveys.isEmpty()) {
                    mLoadingView.setStatus(30);
                } else {
                    mLoadingView.setStatus(0);
                }
                // On null the old list is cleared rather than replaced, so adapter.surveys never
                // becomes null for the clear() in loadSurveyList. Otherwise the adapter takes the
                // response's own list.
                if (surveys == null) {
                    adapter.surveys.clear();
                } else {
                    adapter.surveys = surveys;
                }
                adapter.refresh();
                break;
            // All four handled failure codes set status 20; any code not listed leaves the loading
            // view as it was.
            case -200:
            case -100:
            case -150:
                mLoadingView.setStatus(20);
                break;
            case 404:
                mLoadingView.setStatus(20);
                break;
        }

    }

    /**
     * Handles the reply to a survey answer and shows feedback as a Snackbar anchored to the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnRegisterSurveyAnswer(GenericResponseG response) {

        switch (response.resolveStatusCode()) {
            case 200:
                // A status of 1 in the first result shows the local success text; any other status
                // shows the message the server sent.
                if (response.first().getStatus() == 1) {
                    Snackbar.make(mRecyclerView, R.string.survey_sent_successfully, Snackbar.LENGTH_LONG).show();

                } else {
                    Snackbar.make(mRecyclerView, response.first().getMessage(), Snackbar.LENGTH_LONG).show();
                }
                break;
            // -100 and -200 show the internet error text, while -150 and 404 show the server error
            // text.
            case -100:
            case -200:
                Snackbar.make(mRecyclerView, R.string.msg_error_internet, Snackbar.LENGTH_LONG).show();
                break;
            case -150:
                Snackbar.make(mRecyclerView, R.string.msg_error_server, Snackbar.LENGTH_LONG).show();
                break;
            case 404:
                Snackbar.make(mRecyclerView, R.string.msg_error_server, Snackbar.LENGTH_LONG).show();
                break;
        }

    }

    public final void loadSurveyList() {
        // When logged out, no request is sent and the loading view is left alone. The dialog's
        // only button closes the activity.
        if (!UserManager.getInstance(this).isAuthenticated()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(ActivitySurvey.this);
            builder.setMessage(R.string.msg_you_must_login);
            builder.setPositiveButton(R.string.action_exit, (dialog, which) -> finish());
            builder.show();
        } else {
            // Clearing and refreshing before the request stops old results from showing while the
            // new reply is pending.
            mLoadingView.setStatus(10);
            adapter.surveys.clear();
            adapter.refresh();
            NetworkClient client = NetworkClient.getInstance(this);
            String mToken = SPrefs.getInstance(this).getUserAccount().getToken();
            client.apiInterface.getSurveyList(mToken)
                    .enqueue(new SurveyListCallback(client));
        }
    }

    /**
     * The order matters: the content view must exist before ButterKnife.bind, and both
     * registration and the adapter must be in place before loadSurveyList runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        adapter = new SurveyListAdapter(this);
        mRecyclerView.setHasFixedSize(true);
        // A span count of 1 lays the surveys out as a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(adapter);

        // Retry repeats the login check as well as the request.
        mLoadingView.setOnRetryClickListener(view -> loadSurveyList());
        loadSurveyList();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The toolbar's home arrow acts like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
