/*
 * Covers the new-order screen: starting it from the home screen's add button, taking or picking a
 * photo and cropping it, and sending an order of a chosen type. cropPhoto drives the chain by
 * hand. The order screen starts the cropper for result, and the cropper starts a source chooser.
 * The test answers that chooser from the given callable, triggers the crop menu item and feeds the
 * cropper's result back to the order screen. writeJpeg makes the picture files that the camera or
 * gallery answer refers to, and each test waits for imageUrl before going on.
 */
package jobs.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.address.myAddress.ActivityMyAddress;
import com.peltavel.pharmacy.customer.activity.main.ActivityMain;
import com.peltavel.pharmacy.customer.activity.newOrder.ActivityOrderAdd;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.Data;

/** Start a new order, take or pick its photo and crop it, send it by its type. */
public class NewOrderTest extends OrdersTest {

    static void writeJpeg(File file, int width, int height) throws Exception {
        // Produces a solid blue ARGB_8888 image of the given size and writes it as a JPEG at
        // quality 90, replacing any file already there.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Taps "choose image", lets the camera or gallery app answer the cropper's chooser, and crops. */
    void cropPhoto(ActivityOrderAdd screen, Callable<Intent> sourceApp) throws Exception {
        click(screen.findViewById(R.id.order_add_btn_choose_image));
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        // The cropper must be started for result with request code 203; the same recorded intent
        // is reused when the crop result is delivered below.
        assertEquals(203, crop.requestCode);
        // The camera permission is granted before the cropper is created, so it is already in
        // place when the cropper starts its source chooser.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CropImageActivity cropper = open(CropImageActivity.class, crop.intent);
        ShadowActivity.IntentForResult chooser = shadowOf(cropper).getNextStartedActivityForResult();
        assertEquals(200, chooser.requestCode);
        // The callable decides the source: a null intent answers as the camera, and an intent with
        // data answers as a gallery pick.
        shadowOf(cropper).receiveResult(chooser.intent, Activity.RESULT_OK, sourceApp.call());
        // Selecting the crop menu item makes the cropper crop and set its result; that code and
        // intent are then passed to the order screen as the cropper's answer.
        cropper.onOptionsItemSelected(new RoboMenuItem(CropImageActivity.MENU_CROP));
        shadowOf(screen).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // Waiting for imageUrl means the crop result has been taken in and the image handled,
        // which the sending steps need.
        waitUntil(() -> screen.imageUrl != null);
    }

    @Test
    public void theHomeScreensAddButtonStartsANewOrder() throws Exception {
        signIn("09121401001");
        ActivityMain main = open(ActivityMain.class, null);
        click(main.findViewById(R.id.main_add_order));
        // The add button starts the new-order screen; only the started component is checked.
        assertEquals(ActivityOrderAdd.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aCameraPhotoIsCroppedToTheAskedSizeAndShown() throws Exception {
        signIn("09121401002");
        ActivityOrderAdd screen = open(ActivityOrderAdd.class, null);
        cropPhoto(screen, () -> {
            // For a camera answer the picture is written to crop_image_camera.jpg in the screen's
            // cache, where the cropper takes it from when the result has no data.
            writeJpeg(new File(screen.getCacheDir(), "crop_image_camera.jpg"), 1600, 1200);
            return null;
        });

        assertEquals(View.VISIBLE, screen.mImgPrescribe.getVisibility());
        assertEquals(View.GONE, screen.mImgPlaceholder.getVisibility());
        // The 1600×1200 picture comes out with its longer side at 800.
        assertEquals(800, Math.max(screen.bitmap.getWidth(), screen.bitmap.getHeight()));
        click(screen.mImgPrescribe);
        // Tapping the shown photo starts a screen whose image_uri extra is the cropped image's
        // URI.
        assertEquals(screen.imageUri.toString(), nextStarted().getStringExtra("image_uri"));
    }

    @Test
    public void aGalleryPhotoIsSentAsARareMedicineOrderThatGoesOnToItsAddress() throws Exception {
        signIn("09121401003");
        ActivityOrderAdd screen = open(ActivityOrderAdd.class, null);
        File picked = new File(screen.getCacheDir(), "rx.jpg");
        writeJpeg(picked, 300, 400);
        cropPhoto(screen, () -> new Intent().setData(Uri.fromFile(picked)));

        // Choosing rare medicine also switches the description to the rare type's text.
        click(screen.findViewById(R.id.add_order_radio_rare));
        assertEquals(screen.getString(R.string.order_type_desc_rare), screen.mTvDescription.getText().toString());
        click(screen.findViewById(R.id.order_add_btn_register));
        // Sending finishes the screen and starts the address screen with mode 10 and the new
        // order's id.
        waitUntil(screen::isFinishing);
        Intent next = nextStarted();
        assertEquals(ActivityMyAddress.class.getName(), next.getComponent().getClassName());
        assertEquals(10, next.getIntExtra("mode", 0));
        Data.Order order = server.data.orders.get(next.getLongExtra("order_id", 0));
        // The server stores the rare choice as order type 2 and keeps the uploaded image under the
        // order's image key.
        assertEquals(2, order.type);
        assertNotNull(server.data.uploads.get(order.image));
    }

    @Test
    public void aFavouritePharmaciesOrderNeedsAFavouritePharmacy() throws Exception {
        String token = signIn("09121401004").getToken();
        ActivityOrderAdd screen = open(ActivityOrderAdd.class, null);
        File picked = new File(screen.getCacheDir(), "rx.jpg");
        writeJpeg(picked, 300, 400);
        cropPhoto(screen, () -> new Intent().setData(Uri.fromFile(picked)));
        int orders = server.data.orders.size();

        click(screen.findViewById(R.id.add_order_radio_favorite));
        click(screen.findViewById(R.id.order_add_btn_register));
        // Without a favourite pharmacy, the screen only shows a toast and the server's order count
        // stays the same.
        assertEquals(screen.getString(R.string.msg_no_favourite_shop), ShadowToast.getTextOfLatestToast());
        assertEquals(orders, server.data.orders.size());

        // Pharmacy 3 is set as the favourite on the server, and signing in again gives the app an
        // account that has it.
        api().updateFavouriteStore(token, 3, 0, 0).execute();
        signIn("09121401004");
        ActivityOrderAdd again = open(ActivityOrderAdd.class, null);
        // The image URL already uploaded is copied over, so the second screen can send without
        // cropping again.
        again.imageUrl = screen.imageUrl;
        click(again.findViewById(R.id.add_order_radio_favorite));
        click(again.findViewById(R.id.order_add_btn_register));
        waitUntil(again::isFinishing);
        // This time the order is created, and the server stores it as type 3.
        assertEquals(3, server.data.orders.get(nextStarted().getLongExtra("order_id", 0)).type);
    }
}
