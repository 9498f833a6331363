package com.peltavel.pharmacy.customer.activity.fullscreenPhoto;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.peltavel.pharmacy.customer.R;

import app.base.BaseActivity;
import common.util.Helpers;

/**
 * Shows one image full screen with pinch zoom. The String extra "image_uri" is either the local
 * crop file URI (new order) or the image's http URL (order detail).
 */
public class ActivityFullscreenPhoto extends BaseActivity {

    public GestureImageView mFullscreenPhotoImg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_photo);
        ButterKnife.bind(this);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Helpers.glide(this).load(getIntent().getStringExtra("image_uri")).into(mFullscreenPhotoImg);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
