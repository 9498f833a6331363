package app.common.ui.navigation;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Small helpers shared by the screens: starting a screen, setting up the toolbar and building
 * strings.
 */
public final class ActivityNavigator {

    private ActivityNavigator() {
    }

    /**
     * Starts the given activity from this one.
     */
    public static void start(Activity activity, Class<?> activityClass) {
        activity.startActivity(new Intent(activity, activityClass));
    }

    /**
     * Makes the toolbar the action bar; showHomeAsUp shows its back arrow.
     */
    public static void setupToolbar(AppCompatActivity activity, Toolbar toolbar, boolean showHomeAsUp) {
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /**
     * The value, or the fallback when the value is null.
     */
    public static String orDefault(String value, String fallback) {
        return value != null ? value : fallback;
    }

    /**
     * The parts concatenated in order.
     */
    public static String join(String... parts) {
        StringBuilder joined = new StringBuilder();
        for (String part : parts) {
            joined.append(part);
        }
        return joined.toString();
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builderJoining(String start, String separator) {
        return new StringBuilder(start).append(separator);
    }
}
