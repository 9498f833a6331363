package common.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.TypedValue;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.base.GlideRequestManager;

/**
 * Helpers shared by the screens: the Glide entry point, drawable tint, image encoding and dp.
 */
public final class Helpers {

    /**
     * Receives the encoded image.
     */
    public interface ImageCallback {
        void onEncoded(String image);
    }

    /**
     * One request manager per screen, and one for every context that belongs to no screen.
     */
    private static final Map<Context, GlideRequestManager> glideManagers = new HashMap<>();

    private Helpers() {
    }

    /**
     * The Glide request manager of the screen the context belongs to: its loads pause while the
     * screen is stopped and are cleared when it is destroyed. A context of no screen gets the
     * application's manager, whose loads always run.
     */
    public static GlideRequestManager glide(Context context) {
        Context owner = context;
        while (!(owner instanceof LifecycleOwner) && owner instanceof ContextWrapper) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        if (!(owner instanceof LifecycleOwner)) {
            owner = context.getApplicationContext();
        }
        GlideRequestManager manager = glideManagers.get(owner);
        if (manager == null) {
            manager = new GlideRequestManager(Glide.get(context), new ScreenLifecycle(owner),
                    Collections::emptySet, owner);
            glideManagers.put(owner, manager);
        }
        return manager;
    }

    /**
     * Tints the drawable with the colour and returns the tinted drawable.
     */
    public static Drawable tintDrawable(Drawable drawable, int color) {
        Drawable tinted = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(tinted, color);
        return tinted;
    }

    /**
     * Encodes the bitmap as a Base64 JPEG, the form the order request sends as its image. The work
     * runs off the main thread; the callback gets the text on the main thread.
     */
    public static void encodeBitmap(Bitmap bitmap, ImageCallback callback) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
            String image = Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP);
            mainHandler.post(() -> callback.onEncoded(image));
        }).start();
    }

    /**
     * Density-independent pixels to pixels on this device's screen.
     */
    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Hands a screen's start, stop and destroy on to Glide's listeners. Without a screen the
     * listeners are started at once and never stopped.
     */
    private static final class ScreenLifecycle implements Lifecycle {
        private final Context owner;

        ScreenLifecycle(Context owner) {
            this.owner = owner;
        }

        @Override
        public void addListener(LifecycleListener listener) {
            if (!(owner instanceof LifecycleOwner)) {
                listener.onStart();
                return;
            }
            ((LifecycleOwner) owner).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == androidx.lifecycle.Lifecycle.Event.ON_START) {
                    listener.onStart();
                } else if (event == androidx.lifecycle.Lifecycle.Event.ON_STOP) {
                    listener.onStop();
                } else if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
                    glideManagers.remove(owner);
                    listener.onDestroy();
                }
            });
        }

        @Override
        public void removeListener(LifecycleListener listener) {
            // The screen drops its observers when it is destroyed.
        }
    }
}
