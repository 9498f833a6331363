// Part of the stand-in for Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper); not
// a class of the library. A content provider (authority: the app's package + ".cropper") through
// which the camera app writes its photo into the app's cache, as content:// Uris must be handed to
// other apps since Android 7. It serves that one file only.
package com.theartofdev.edmodo.cropper;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

public class CropImageFileProvider extends ContentProvider {
    static final String CAMERA_FILE = "crop_image_camera.jpg";

    static String authority(Context context) {
        return context.getPackageName() + ".cropper";
    }

    static File cameraFile(Context context) {
        return new File(context.getCacheDir(), CAMERA_FILE);
    }

    static Uri cameraUri(Context context) {
        return new Uri.Builder().scheme("content").authority(authority(context)).appendPath(CAMERA_FILE).build();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (!CAMERA_FILE.equals(uri.getLastPathSegment())) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(cameraFile(getContext()), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
