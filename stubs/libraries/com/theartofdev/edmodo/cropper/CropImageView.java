// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper): CropImageView,
// the view that shows an image with a crop window. The window starts on the whole image; dragging
// near an edge or corner moves that edge, dragging inside moves the window. getCroppedImage cuts the
// window out of the image and resizes it as asked.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCrop = new RectF();
    private Bitmap mBitmap;
    private Guidelines mGuidelines = Guidelines.ON_TOUCH;
    private float mScale = 1.0F;
    private float mLeft;
    private float mTop;
    private boolean mTouching;
    private boolean mDragLeft;
    private boolean mDragTop;
    private boolean mDragRight;
    private boolean mDragBottom;
    private boolean mDragWindow;
    private float mLastX;
    private float mLastY;

    public CropImageView(Context context) {
        super(context);
    }

    /** Shows the image with the crop window on all of it. */
    public void setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        mCrop.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        invalidate();
    }

    public void setGuidelines(Guidelines guidelines) {
        mGuidelines = guidelines;
        invalidate();
    }

    /** The crop window in image pixels. */
    public Rect getCropRect() {
        Rect rect = new Rect();
        mCrop.round(rect);
        return rect;
    }

    /** The crop window's pixels, resized to reqWidth x reqHeight as options says. */
    public Bitmap getCroppedImage(int reqWidth, int reqHeight, RequestSizeOptions options) {
        Rect rect = getCropRect();
        Bitmap cropped = Bitmap.createBitmap(mBitmap, rect.left, rect.top, Math.max(1, rect.width()), Math.max(1, rect.height()));
        if (options == RequestSizeOptions.NONE || reqWidth <= 0 || reqHeight <= 0) {
            return cropped;
        }
        int width = cropped.getWidth();
        int height = cropped.getHeight();
        if (options == RequestSizeOptions.RESIZE_EXACT) {
            return Bitmap.createScaledBitmap(cropped, reqWidth, reqHeight, true);
        }
        float scale = Math.min(reqWidth / (float) width, reqHeight / (float) height);
        if (options == RequestSizeOptions.SAMPLING) {
            // The smallest power-of-two reduction that stays at or above the requested size.
            int sample = 1;
            while (width / (sample * 2) >= reqWidth && height / (sample * 2) >= reqHeight) {
                sample *= 2;
            }
            scale = 1.0F / sample;
        } else if (options == RequestSizeOptions.RESIZE_INSIDE) {
            scale = Math.min(1.0F, scale);
        }
        if (scale == 1.0F) {
            return cropped;
        }
        return Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
    }

    /** Fits the image in the view, centred. */
    private void placeImage() {
        mScale = Math.min(getWidth() / (float) mBitmap.getWidth(), getHeight() / (float) mBitmap.getHeight());
        mLeft = (getWidth() - mBitmap.getWidth() * mScale) / 2;
        mTop = (getHeight() - mBitmap.getHeight() * mScale) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null) {
            return;
        }
        placeImage();
        RectF image = new RectF(mLeft, mTop, mLeft + mBitmap.getWidth() * mScale, mTop + mBitmap.getHeight() * mScale);
        canvas.drawBitmap(mBitmap, null, image, null);

        float l = mLeft + mCrop.left * mScale;
        float t = mTop + mCrop.top * mScale;
        float r = mLeft + mCrop.right * mScale;
        float b = mTop + mCrop.bottom * mScale;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.argb(119, 0, 0, 0));
        canvas.drawRect(image.left, image.top, image.right, t, mPaint);
        canvas.drawRect(image.left, b, image.right, image.bottom, mPaint);
        canvas.drawRect(image.left, t, l, b, mPaint);
        canvas.drawRect(r, t, image.right, b, mPaint);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        float density = getResources().getDisplayMetrics().density;
        mPaint.setStrokeWidth(2 * density);
        canvas.drawRect(l, t, r, b, mPaint);
        if (mGuidelines == Guidelines.ON || (mGuidelines == Guidelines.ON_TOUCH && mTouching)) {
            mPaint.setStrokeWidth(density);
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(l + (r - l) * i / 3, t, l + (r - l) * i / 3, b, mPaint);
                canvas.drawLine(l, t + (b - t) * i / 3, r, t + (b - t) * i / 3, mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return false;
        }
        placeImage();
        // The touch in image pixels.
        float x = (event.getX() - mLeft) / mScale;
        float y = (event.getY() - mTop) / mScale;
        float reach = 24 * getResources().getDisplayMetrics().density / mScale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouching = true;
                float dl = Math.abs(x - mCrop.left);
                float dr = Math.abs(x - mCrop.right);
                float dt = Math.abs(y - mCrop.top);
                float db = Math.abs(y - mCrop.bottom);
                boolean across = y > mCrop.top - reach && y < mCrop.bottom + reach;
                boolean along = x > mCrop.left - reach && x < mCrop.right + reach;
                mDragLeft = across && dl < reach && dl <= dr;
                mDragRight = across && dr < reach && dr < dl;
                mDragTop = along && dt < reach && dt <= db;
                mDragBottom = along && db < reach && db < dt;
                mDragWindow = !(mDragLeft || mDragRight || mDragTop || mDragBottom) && mCrop.contains(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                float min = Math.min(reach, Math.min(mBitmap.getWidth(), mBitmap.getHeight()));
                if (mDragWindow) {
                    float dx = Math.max(-mCrop.left, Math.min(mBitmap.getWidth() - mCrop.right, x - mLastX));
                    float dy = Math.max(-mCrop.top, Math.min(mBitmap.getHeight() - mCrop.bottom, y - mLastY));
                    mCrop.offset(dx, dy);
                }
                if (mDragLeft) {
                    mCrop.left = Math.max(0, Math.min(mCrop.right - min, x));
                }
                if (mDragRight) {
                    mCrop.right = Math.min(mBitmap.getWidth(), Math.max(mCrop.left + min, x));
                }
                if (mDragTop) {
                    mCrop.top = Math.max(0, Math.min(mCrop.bottom - min, y));
                }
                if (mDragBottom) {
                    mCrop.bottom = Math.min(mBitmap.getHeight(), Math.max(mCrop.top + min, y));
                }
                break;
            default:
                mTouching = false;
                break;
        }
        mLastX = x;
        mLastY = y;
        invalidate();
        return true;
    }

    /** When the crop window's guidelines (thirds) show. */
    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }

    /** How getCroppedImage meets the requested size. */
    public enum RequestSizeOptions {
        /** Not resized. */
        NONE,
        /** Reduced by a power of two, to the smallest size not below the requested one. */
        SAMPLING,
        /** Reduced to fit inside the requested size, keeping its shape; never enlarged. */
        RESIZE_INSIDE,
        /** Reduced or enlarged to fit inside the requested size, keeping its shape. */
        RESIZE_FIT,
        /** Made exactly the requested size. */
        RESIZE_EXACT
    }

    /** The outcome of a crop: the saved image's Uri, or the error. */
    public static class CropResult {
        private final Uri mUri;
        private final Exception mError;

        CropResult(Uri uri, Exception error) {
            mUri = uri;
            mError = error;
        }

        public Uri getUri() {
            return mUri;
        }

        public Exception getError() {
            return mError;
        }
    }
}
