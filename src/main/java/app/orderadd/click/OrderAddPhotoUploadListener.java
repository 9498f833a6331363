/*
 * Shows a freshly loaded prescription bitmap in place of the placeholder and stores it on the
 * activity. It then shows progress and encodes the bitmap, and the encoder's result is passed to
 * placeOrder.
 */
package app.orderadd.click;

import android.graphics.Bitmap;
import android.view.View;

import common.util.Helpers;

import com.peltavel.pharmacy.customer.activity.newOrder.ActivityOrderAdd;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class OrderAddPhotoUploadListener extends SimpleTarget<Bitmap> {
  public final ActivityOrderAdd activity;

  public OrderAddPhotoUploadListener(ActivityOrderAdd activity) {
    this.activity = activity;
  }

  // Called with the loaded bitmap once the image is ready.
  @Override
  public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
    Bitmap imageBitmap = (Bitmap) resource;
    activity.mImgPrescribe.setImageBitmap(imageBitmap);
    activity.mImgPlaceholder.setVisibility(View.GONE);
    activity.mImgPrescribe.setVisibility(View.VISIBLE);
    ActivityOrderAdd.setBitmap(activity, imageBitmap);
    // Progress is shown before encoding starts, because the order is placed only from the
    // encoder's callback.
    activity.showProgress();
    // activity::placeOrder is bound to this activity here and receives the encoded result as its
    // argument.
    Helpers.encodeBitmap(ActivityOrderAdd.getBitmap(activity), activity::placeOrder);
  }
}
