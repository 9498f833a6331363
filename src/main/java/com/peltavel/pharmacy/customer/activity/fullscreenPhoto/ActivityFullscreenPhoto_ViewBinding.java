/*
 * Fills ActivityFullscreenPhoto's mFullscreenPhotoImg with the GestureImageView whose id is
 * fullscreen_photo_img, searched under the given root view; unbind does nothing.
 */
package com.peltavel.pharmacy.customer.activity.fullscreenPhoto;

import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.peltavel.pharmacy.customer.R;

public class ActivityFullscreenPhoto_ViewBinding implements Unbinder {

    public ActivityFullscreenPhoto_ViewBinding(ActivityFullscreenPhoto target, View singleSource) {
        target.mFullscreenPhotoImg = Utils.findRequiredViewAsType(singleSource, R.id.fullscreen_photo_img, "field 'mFullscreenPhotoImg'", GestureImageView.class);
    }

    @Override
    public void unbind() {
    }
}
