package com.peltavel.pharmacy.customer.activity.about;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.textActivity.ActivityText;

import app.base.BaseActivity;

/**
 * About screen: dials the support number and opens the open-source licences.
 */
public class ActivityAbout extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
    }

    /**
     * Opens the dialer with the support number filled in; the user places the call.
     */
    public void onClickCallSupport() {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.support_phone_number)));
        startActivity(intent);
    }

    /**
     * Message id 3 is the bundled licence text of ActivityText.
     */
    public void onOpenSourceClicked() {
        Intent intent = new Intent(this, ActivityText.class);
        intent.putExtra("message_id", 3);
        startActivity(intent);
    }
}
