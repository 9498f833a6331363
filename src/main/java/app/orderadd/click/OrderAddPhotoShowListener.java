package app.orderadd.click;

import android.graphics.Bitmap;
import android.view.View;

import b.w.P;

import com.peltavel.pharmacy.customer.activity.newOrder.ActivityOrderAdd;

import e.c.a.g.a.f_2;
import e.c.a.g.b.d_2;

/**
 * Works like the load listener, but also swaps the placeholder out for the prescription image
 * before the bitmap is stored.
 */
public class OrderAddPhotoShowListener extends f_2 {

  public final ActivityOrderAdd activity;

  public OrderAddPhotoShowListener(ActivityOrderAdd activity) {
    this.activity = activity;
  }

  // Called with the loaded bitmap once the image is ready.
  @Override
  public void a(Object resource, d_2 transition) {
    // The cast assumes a Bitmap resource; any other type throws ClassCastException.
    Bitmap imageBitmap = (Bitmap) resource;
    activity.mImgPrescribe.setImageBitmap(imageBitmap);
    activity.mImgPlaceholder.setVisibility(View.GONE);
    activity.mImgPrescribe.setVisibility(View.VISIBLE);
    // The bitmap must be stored before the next line, which reads it back through getBitmap.
    ActivityOrderAdd.setBitmap(activity, imageBitmap);
    P.a(ActivityOrderAdd.getBitmap(activity), imageUrl -> ActivityOrderAdd.setImageUrl(activity, imageUrl));
  }
}
