/*
 * Lets the user pick an order type and a photo, then submits them as a new medicine request. The
 * photo comes from the cropper started by uploadPicClick, arrives in onActivityResult as a URI,
 * and is loaded through Glide into listener objects; the static setBitmap and setImageUrl
 * accessors write the bitmap and imageUrl fields from outside the instance. onViewClicked decides
 * whether to send an existing imageUrl, encode the bitmap or first load the URI, and placeOrder
 * maps the checked radio to a numeric mode and enqueues the call. The reply comes back over
 * EventBus to onPlaceOrderEvent, registered in onCreate and unregistered in onDestroy.
 */
package com.peltavel.pharmacy.customer.activity.newOrder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.address.myAddress.ActivityMyAddress;
import com.peltavel.pharmacy.customer.activity.fullscreenPhoto.ActivityFullscreenPhoto;
import com.peltavel.pharmacy.customer.data.database.SPrefs;
import com.peltavel.pharmacy.customer.data.profile.UserAccountJM;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.net.HttpURLConnection;

import app.orderadd.click.OrderAddRadioChangeListener;
import app.orderadd.click.OrderAddPhotoLoadListener;
import app.orderadd.click.OrderAddPhotoShowListener;
import app.orderadd.click.OrderAddPhotoUploadListener;
import app.base.BaseActivity;
import app.base.GlideRequestBuilder;
import app.network.response.OrderResponseTaggedB;
import app.network.NetworkClient;
import app.network.OrderPlacedCallback;
import common.util.Helpers;
import app.common.ui.navigation.ActivityNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityOrderAdd extends BaseActivity {
    /**
     * Passed to OrderPlacedCallback with each request and compared against response.tag in
     * onPlaceOrderEvent; an event whose tag differs is dropped before any UI change, including
     * hideProgress.
     */
    public String tag = "ActivityOrderAdd";
    /**
     * Image ready to be encoded in onViewClicked; it is not written to the saved-state bundle,
     * only imageUri is.
     */
    public Bitmap bitmap;
    
    /**
     * True between showProgress and hideProgress; while set, onViewClicked only shows a wait
     * toast, so a second request is not sent.
     */
    public boolean loading;
    
    /**
     * URI of the cropped image, and the only image state kept across recreation, under the key
     * bitmap_uri.
     */
    public Uri imageUri;
    /**
     * When non-empty, onViewClicked sends this value as is and skips encoding the bitmap.
     */
    public String imageUrl;
    public UserAccountJM userAccount;
    
    public RadioGroup mRadioGroupOrderType;
    public ProgressBar mProgressbar;
    public TextView mTvRegisterButtonText;
    public ImageView mImgPlaceholder;
    public ImageView mImgPrescribe;
    public TextView mTvDescription;
    
    /**
     * Static read access to bitmap for code holding an activity reference; pairs with setBitmap
     * below.
     */
    public static Bitmap getBitmap(ActivityOrderAdd activity) {
        return activity.bitmap;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_add);
        ButterKnife.bind(this);
        
        // Must run before any request is sent, since onPlaceOrderEvent is this class's only
        // handler for the reply.
        EventBus.getDefault().register(this);
        
        ActivityNavigator.setupToolbar(this, (Toolbar) findViewById(R.id.toolbar), true);
        
        // Recolours the spinner's existing indeterminate drawable to white rather than replacing
        // it.
        mProgressbar.setIndeterminateDrawable(
                Helpers.tintDrawable(mProgressbar.getIndeterminateDrawable(), ContextCompat.getColor(this, android.R.color.white))
        );
        
        // Read once per creation; onViewClicked and placeOrder rely on it being non-null for
        // hasFavouriteStore and getToken.
        userAccount = SPrefs.getInstance(this).getUserAccount();
        
        mRadioGroupOrderType.setOnCheckedChangeListener(new OrderAddRadioChangeListener(this));
        
        // Restores the checked radio before updateDescription runs below, so the text matches the
        // restored choice; a saved -1, meaning nothing was checked, clears the group.
        if (savedInstanceState != null) {
            mRadioGroupOrderType.check(savedInstanceState.getInt("selectedRadio"));
            
            String bitmapUri = savedInstanceState.getString("bitmap_uri");
            // bitmap and imageUrl are not restored directly; the image is reloaded from the saved
            // URI through Glide into OrderAddPhotoShowListener.
            if (bitmapUri != null && !bitmapUri.isEmpty()) {
                imageUri = Uri.parse(bitmapUri);
                
                GlideRequestBuilder<Bitmap> request = Helpers.glide(this).asBitmap();
                request.loadUri(imageUri);
                request.into(new OrderAddPhotoShowListener(this));
            }
            
            Log.d("SaveInstanceState --> ", "Called");
        }
        
        updateDescription();
        
    }
    
    
    /**
     * Chooses how to get an image string for placeOrder, in this order: a non-empty imageUrl is
     * sent directly; otherwise a non-null bitmap is encoded first; otherwise an image at imageUri
     * is loaded as a bitmap through OrderAddPhotoUploadListener; with none of these the user is
     * asked to choose an image.
     */
    public void onViewClicked(View view) {
        
        if (loading) {
            Toast.makeText(this, R.string.msg_wait, Toast.LENGTH_SHORT).show();
            return;
        }
        
        // The favourite mode needs a favourite shop on the account; without one the request is
        // refused before any progress is shown.
        if (mRadioGroupOrderType.getCheckedRadioButtonId() == R.id.add_order_radio_favorite && !userAccount.hasFavouriteStore()) {
            Toast.makeText(this, R.string.msg_no_favourite_shop, Toast.LENGTH_LONG).show();
            return;
        }
        
        if (bitmap != null || imageUrl != null) {
            showProgress();
            
            if (imageUrl != null && !imageUrl.isEmpty()) {
                placeOrder(imageUrl);
            } else {
                // encodeBitmap hands its result to the callback, which calls placeOrder with it;
                // the lambda's imageUrl parameter is that encoded string, not the field.
                Helpers.encodeBitmap(bitmap, imageUrl -> placeOrder(imageUrl));
            }
        } else if (imageUri != null) {
            // A URI is known but neither bitmap nor imageUrl is set, so the bitmap is loaded first
            // and OrderAddPhotoUploadListener continues from there.
            GlideRequestBuilder<Bitmap> request = Helpers.glide(this).asBitmap();
            request.loadUri(imageUri);
            request.into(new OrderAddPhotoUploadListener(this));
        } else {
            Toast.makeText(this, R.string.msg_choose_prescribe_image, Toast.LENGTH_SHORT).show();
        }
        
        
    }
    
    
    /**
     * Does nothing until a crop has produced imageUri; the URI goes to the full-screen activity as
     * the string extra image_uri.
     */
    public void onClickPhoto() {
        if (imageUri == null) return;
        Intent intent = new Intent(this, ActivityFullscreenPhoto.class);
        intent.putExtra("image_uri", imageUri.toString());
        startActivity(intent);
    }
    
    /**
     * Output is shrunk to fit inside 800 by 800 keeping its aspect ratio and compressed at quality
     * 42 of 100, so a 1600 by 1200 crop comes back as 800 by 600; the result returns through
     * onActivityResult.
     */
    public void uploadPicClick() {
        CropImage.ActivityBuilder builder = CropImage.activity()
                .setRequestedSize(800, 800, CropImageView.RequestSizeOptions.RESIZE_INSIDE)
                .setOutputCompressQuality(42)
                .setCropMenuCropButtonTitle(getString(R.string.action_ok))
                .setGuidelines(CropImageView.Guidelines.ON);
        
        builder.start(this);
    }
    
    
    /**
     * With no radio checked the final else falls back to mode 1, the same as the nearest option.
     */
    public void placeOrder(String imageUrl) {
        // Order type sent to the server: 1 nearest, 3 favourite, 2 rare
        int mode;
        if (mRadioGroupOrderType.getCheckedRadioButtonId() == R.id.add_order_radio_nearest) {
            mode = 1;
        } else if (mRadioGroupOrderType.getCheckedRadioButtonId() == R.id.add_order_radio_favorite) {
            mode = 3;
        } else if (mRadioGroupOrderType.getCheckedRadioButtonId() == R.id.add_order_radio_rare) {
            mode = 2;
        } else {
            mode = 1;
        }
        
        NetworkClient client = NetworkClient.getInstance(this);
        String requestTag = tag;
        String token = userAccount.getToken();
        // Returns at once; the outcome is handled in onPlaceOrderEvent, which receives
        // OrderResponseTaggedB events.
        client.apiInterface.newMedicineRequest(token, mode, imageUrl).enqueue(new OrderPlacedCallback(client, requestTag));
        
    }
    
    public void hideProgress() {
        mTvRegisterButtonText.setVisibility(View.VISIBLE);
        mProgressbar.setVisibility(View.GONE);
        loading = false;
    }
    
    public void showProgress() {
        mTvRegisterButtonText.setVisibility(View.GONE);
        mProgressbar.setVisibility(View.VISIBLE);
        loading = true;
    }
    
    /**
     * A checked id matching none of the three cases, including -1 for no selection, leaves the
     * previous text in place.
     */
    public void updateDescription() {
        switch (mRadioGroupOrderType.getCheckedRadioButtonId()) {
            case R.id.add_order_radio_favorite:
                mTvDescription.setText(R.string.order_type_desc_favorite);
                break;
            case R.id.add_order_radio_rare:
                mTvDescription.setText(R.string.order_type_desc_rare);
                break;
            case R.id.add_order_radio_nearest:
                mTvDescription.setText(R.string.order_type_desc_nearest);
                break;
        }
    }
    
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        
        // Only request code 203 is handled, and its data is read as a CropImage result; when data
        // is null, result stays null.
        if (requestCode == 203) {
            CropImageView.CropResult result = null;
            if (data != null)
                result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                mImgPlaceholder.setVisibility(View.GONE);
                mImgPrescribe.setVisibility(View.VISIBLE);
                
                GlideRequestBuilder<Bitmap> request = Helpers.glide(this).asBitmap();
                request.loadUri(result.getUri());
                request.into(new OrderAddPhotoLoadListener(this));
                
                // Stored after the Glide request starts; this is the value onSaveInstanceState
                // keeps and onClickPhoto opens.
                imageUri = result.getUri();
                
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
            }
        }
        
        
    }
    
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Writes the keys onCreate reads back: selectedRadio always, bitmap_uri only once a crop
        // has produced a URI.
        bundle.putInt("selectedRadio", mRadioGroupOrderType.getCheckedRadioButtonId());
        if (imageUri != null) {
            bundle.putString("bitmap_uri", imageUri.toString());
        }
        
        super.onSaveInstanceState(bundle);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    public void onDestroy() {
        // Undoes the registration from onCreate; without it EventBus would keep a reference to
        // this destroyed activity and still deliver events to it.
        EventBus.getDefault().unregister(this);
        
        super.onDestroy();
    }
    
    /**
     * Delivered on the main thread, so the handler can show toasts and dialogs and change views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlaceOrderEvent(OrderResponseTaggedB response) {
        
        // Events with another tag return here without touching progress state.
        if (!response.tag.equals(tag)) return;
        
        // With HTTP 200, status 1 opens ActivityMyAddress carrying mode 10 and the order id from
        // the response, then finishes; any other status shows the server's message and finishes
        // when OK is pressed. 404 and -150 show the server error toast; -200 and -100 show the
        // internet error toast.
        switch (response.resolveStatusCode()) {
            
            case HttpURLConnection.HTTP_OK:
                if (response.first().getStatus() == 1) {
                    Intent intent = new Intent(this, ActivityMyAddress.class);
                    intent.putExtra("mode", 10);
                    intent.putExtra("order_id", response.first().getOrderResponseData().getId());
                    startActivity(intent);
                    finish();
                } else {
                    new AlertDialog.Builder(this)
                            .setMessage(response.first().getMessage())
                            .setPositiveButton(R.string.action_ok, (dialog, which) -> finish())
                            .show();
                }
                break;
            case HttpURLConnection.HTTP_NOT_FOUND:
                Toast.makeText(this, R.string.msg_error_server, Toast.LENGTH_SHORT).show();
                break;
            case -150:
                Toast.makeText(this, R.string.msg_error_server, Toast.LENGTH_SHORT).show();
                break;
            case -200:
            case -100:
                Toast.makeText(this, R.string.msg_error_internet, Toast.LENGTH_SHORT).show();
                break;
        }
        
        // Runs for every event with this tag, including codes that match no case, so the button
        // label returns after any reply.
        hideProgress();
        
    }
    
    /**
     * Assigns the field and returns the same bitmap, so a caller can set and use the value in one
     * expression.
     */
    public static Bitmap setBitmap(ActivityOrderAdd activity, Bitmap bitmap) {
        activity.bitmap = bitmap;
        return bitmap;
    }
    
    /**
     * Same pattern for imageUrl; a non-empty value set here makes the next click skip encoding.
     */
    public static String setImageUrl(ActivityOrderAdd activity, String imageUrl) {
        activity.imageUrl = imageUrl;
        return imageUrl;
    }
}
