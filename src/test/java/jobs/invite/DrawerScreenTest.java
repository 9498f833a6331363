package jobs.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.main.ActivityMain;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import server.Data;
import testing.AppTest;

/** Base of the tests of the screens reached from the home screen's drawer. */
public abstract class DrawerScreenTest extends AppTest {

    /** Starts the home screen, taps the drawer item and starts the screen it asks for. */
    protected static <T extends Activity> T openFromDrawer(int itemId, Class<T> screen) {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.clearNextStartedActivities();
        NavigationView drawer = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(drawer.getMenu().findItem(itemId));
        Intent started = app.getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** The replacement server's record of the user with this mobile number ("09..."). */
    protected static Data.User user(String mobile) {
        return server.data.users.values().stream().filter(u -> mobile.equals(u.mobile)).findFirst().get();
    }

    /** A user's tap: the click, then the main looper runs (the app's clicks are debounced until then). */
    protected static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a view of the activity's window (a snackbar's too) shows this text. */
    protected static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    protected static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
