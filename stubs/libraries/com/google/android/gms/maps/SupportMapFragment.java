// Stand-in for Google Play services (com.google.android.gms:play-services-maps): SupportMapFragment,
// an androidx Fragment showing a GoogleMap. Without Google's map renderer its view draws a plain
// Web-Mercator grid, the markers as dots with their titles, and the camera target's coordinates, and
// dragging it moves the camera. getMapAsync tells the map on the main thread.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.Locale;

/**
 * MapCanvas, made in onCreateView, is the view GoogleMap invalidates after each camera or marker
 * change; it projects points to Web-Mercator pixels around the camera target, and a drag maps the
 * finger's offset back to a new target.
 */
public class SupportMapFragment extends Fragment {
    private final GoogleMap mMap = new GoogleMap();

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMap.mView = new MapCanvas(inflater.getContext(), mMap);
        return mMap.mView;
    }

    @Override
    public void onDestroyView() {
        mMap.mView = null;
        super.onDestroyView();
    }

    /**
     * Unlike the library, which throws off the main thread, this posts the callback at once with
     * no check, even before the view exists.
     */
    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(mMap));
    }

    private static final class MapCanvas extends View {
        private final GoogleMap mMap;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float mDensity;
        private float mLastX;
        private float mLastY;

        MapCanvas(Context context, GoogleMap map) {
            super(context);
            mMap = map;
            mDensity = context.getResources().getDisplayMetrics().density;
        }

        /** Width of the whole world in pixels at the camera's zoom. */
        private double world() {
            return 256.0 * mDensity * Math.pow(2.0, mMap.getCameraPosition().zoom);
        }

        private double x(LatLng point) {
            return (point.longitude + 180.0) / 360.0 * world();
        }

        private double y(LatLng point) {
            double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(point.latitude))));
            return (0.5 - Math.log((1.0 + sin) / (1.0 - sin)) / (4.0 * Math.PI)) * world();
        }

        private LatLng point(double x, double y) {
            double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1.0 - 2.0 * y / world()))));
            return new LatLng(latitude, x / world() * 360.0 - 180.0);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            CameraPosition camera = mMap.getCameraPosition();
            float w = getWidth();
            float h = getHeight();
            double cx = x(camera.target);
            double cy = y(camera.target);
            canvas.drawColor(Color.rgb(232, 238, 240));

            mPaint.setStrokeWidth(mDensity);
            mPaint.setColor(Color.rgb(176, 190, 197));
            float tile = 256.0F * mDensity;
            for (float x = (float) ((((w / 2 - cx) % tile) + tile) % tile); x < w; x += tile) {
                canvas.drawLine(x, 0, x, h, mPaint);
            }
            for (float y = (float) ((((h / 2 - cy) % tile) + tile) % tile); y < h; y += tile) {
                canvas.drawLine(0, y, w, y, mPaint);
            }

            mPaint.setTextSize(14 * mDensity);
            for (Marker marker : mMap.mMarkers) {
                float mx = (float) (w / 2 + x(marker.getPosition()) - cx);
                float my = (float) (h / 2 + y(marker.getPosition()) - cy);
                mPaint.setColor(Color.rgb(216, 27, 96));
                canvas.drawCircle(mx, my, 8 * mDensity, mPaint);
                if (marker.getTitle() != null) {
                    mPaint.setColor(Color.BLACK);
                    canvas.drawText(marker.getTitle(), mx + 10 * mDensity, my, mPaint);
                }
            }

            mPaint.setColor(Color.BLACK);
            canvas.drawText(String.format(Locale.US, "%.5f, %.5f  zoom %.0f",
                camera.target.latitude, camera.target.longitude, camera.zoom), 8 * mDensity, h - 8 * mDensity, mPaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only one-finger drags move the camera here; pinch zoom, fling and marker taps do
            // nothing, unlike the library.
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                CameraPosition camera = mMap.getCameraPosition();
                LatLng target = point(x(camera.target) - (event.getX() - mLastX), y(camera.target) - (event.getY() - mLastY));
                mMap.moveCamera(CameraUpdateFactory.newLatLng(target));
            }
            mLastX = event.getX();
            mLastY = event.getY();
            return true;
        }
    }
}
