package app.orderadd.click;

import android.graphics.Bitmap;

import b.w.P;

import com.peltavel.pharmacy.customer.activity.newOrder.ActivityOrderAdd;

import e.c.a.g.a.f_2;
import e.c.a.g.b.d_2;

public class OrderAddPhotoLoadListener extends f_2 {
  public final ActivityOrderAdd activity;

  public OrderAddPhotoLoadListener(ActivityOrderAdd activity) {
    this.activity = activity;
  }

  // Called with the loaded bitmap once the image is ready.
  @Override
  public void a(Object resource, d_2 transition) {
    // The cast assumes the image was loaded as a Bitmap. Any other resource type throws
    // ClassCastException.
    Bitmap imageBitmap = (Bitmap) resource;
    activity.mImgPrescribe.setImageBitmap(imageBitmap);
    // The bitmap must be stored first, because the next line reads it back through getBitmap. The
    // callback then stores the returned imageUrl on the activity.
    ActivityOrderAdd.setBitmap(activity, imageBitmap);
    P.a(ActivityOrderAdd.getBitmap(activity), imageUrl -> ActivityOrderAdd.setImageUrl(activity, imageUrl));
  }
}
