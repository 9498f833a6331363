/*
 * Works like the load listener and also reveals the image. Once Glide delivers the bitmap, it
 * hides the placeholder and shows the prescription view. It then stores the bitmap and encodes it,
 * saving the encoder's result as the activity's image URL.
 */
package app.orderadd.click;

import android.graphics.Bitmap;
import android.view.View;

import common.util.Helpers;

import com.peltavel.pharmacy.customer.activity.newOrder.ActivityOrderAdd;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class OrderAddPhotoShowListener extends SimpleTarget<Bitmap> {

  public final ActivityOrderAdd activity;

  public OrderAddPhotoShowListener(ActivityOrderAdd activity) {
    this.activity = activity;
  }

  // Called with the loaded bitmap once the image is ready.
  @Override
  public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
    Bitmap imageBitmap = (Bitmap) resource;
    activity.mImgPrescribe.setImageBitmap(imageBitmap);
    // The bitmap is set before the views swap, so the prescription view is filled when it becomes
    // visible.
    activity.mImgPlaceholder.setVisibility(View.GONE);
    activity.mImgPrescribe.setVisibility(View.VISIBLE);
    ActivityOrderAdd.setBitmap(activity, imageBitmap);
    // The stored bitmap is read back for encoding after setBitmap, and the callback only records
    // the result.
    Helpers.encodeBitmap(ActivityOrderAdd.getBitmap(activity), imageUrl -> ActivityOrderAdd.setImageUrl(activity, imageUrl));
  }
}
