/*
 * Shows one text screen chosen by the intent's message_id extra. loadText sets the toolbar title,
 * then either shows the bundled licence text at once or requests the text by id. onGetTextEvent
 * receives the reply on the main thread and shows the message or a failure status, and the retry
 * button calls loadText again. EventBus registration in onCreate, before the first loadText, lets
 * the reply find this subscriber until onDestroy unregisters it.
 */
package com.peltavel.pharmacy.customer.activity.textActivity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.widget.LoadingView;

import app.base.BaseActivity;
import app.network.response.GenericResponseGg;
import app.network.NetworkClient;
import app.network.AddressResponseCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityText extends BaseActivity {

    public TextView mTv;
    public LoadingView mLoadingView;

    /**
     * Sets the loading view to status 10 first; only the licence path clears it again right here.
     */
    public final void loadText() {
        mLoadingView.setStatus(10);
        // With no extra the id defaults to 2, so the screen shows the rules title and fetches text
        // 2 from the server.
        int msgId = this.getIntent().getIntExtra("message_id", 2);
        // Ids other than 1, 2 and 3 keep the toolbar's existing title but are still requested from
        // the server.
        if (msgId == 2) getSupportActionBar().setTitle(R.string.rules);
        else if (msgId == 1) getSupportActionBar().setTitle(R.string.tutorial);
        else if (msgId == 3)
            getSupportActionBar().setTitle(R.string.open_source_license);

        // the licence text is bundled, the other texts come from the server
        if (msgId == 3) {
            mLoadingView.setStatus(0);
            mTv.setText(R.string.open_source_license_text);
        } else {
            NetworkClient client = NetworkClient.getInstance(this);
            // The reply comes back as a GenericResponseGg event to onGetTextEvent.
            client.apiInterface.getSimpleText(msgId).enqueue(new AddressResponseCallback(client));
        }
    }

    /**
     * bind runs before loadText because loadText uses mLoadingView and mTv straight away.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadText();

        mLoadingView.setOnRetryClickListener(view -> loadText());
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Codes -200, -100, -150 and 404 all set status 20; unlisted codes change nothing, so status
     * 10 stays.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTextEvent(GenericResponseGg event) {

        switch (event.resolveStatusCode()) {
            case 200:
                // The text comes from the message of the first result in the response.
                mTv.setText(event.first().getMessage());
                mLoadingView.setStatus(0);
                break;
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
}
