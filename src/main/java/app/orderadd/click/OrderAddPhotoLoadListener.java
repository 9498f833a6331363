/*
 * Takes a bitmap that Glide has finished loading for the order-add screen and shows it in the
 * prescription image. It then stores the bitmap on the activity and has it encoded, saving the
 * encoder's result as the activity's image URL.
 */
package app.orderadd.click;

import android.graphics.Bitmap;

import common.util.Helpers;

import com.peltavel.pharmacy.customer.activity.newOrder.ActivityOrderAdd;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class OrderAddPhotoLoadListener extends SimpleTarget<Bitmap> {
  public final ActivityOrderAdd activity;

  public OrderAddPhotoLoadListener(ActivityOrderAdd activity) {
    this.activity = activity;
  }

  // Called with the loaded bitmap once the image is ready.
  @Override
  public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
    Bitmap imageBitmap = (Bitmap) resource;
    activity.mImgPrescribe.setImageBitmap(imageBitmap);
    // setBitmap runs before getBitmap, so the bitmap read for encoding is fetched after this one
    // was stored.
    ActivityOrderAdd.setBitmap(activity, imageBitmap);
    // The lambda only records the encoder's result through setImageUrl.
    Helpers.encodeBitmap(ActivityOrderAdd.getBitmap(activity), imageUrl -> ActivityOrderAdd.setImageUrl(activity, imageUrl));
  }
}
