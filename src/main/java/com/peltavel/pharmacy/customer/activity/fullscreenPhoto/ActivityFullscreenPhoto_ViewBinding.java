package com.peltavel.pharmacy.customer.activity.fullscreenPhoto;

import android.view.View;

import binding.util.ViewFinder;

import butterknife.Unbinder;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.peltavel.pharmacy.customer.R;

public class ActivityFullscreenPhoto_ViewBinding implements Unbinder {

    public ActivityFullscreenPhoto_ViewBinding(ActivityFullscreenPhoto target, View singleSource) {
        target.mFullscreenPhotoImg = ViewFinder.findViewAsType(singleSource, R.id.fullscreen_photo_img, "field 'mFullscreenPhotoImg'", GestureImageView.class);
    }
}
