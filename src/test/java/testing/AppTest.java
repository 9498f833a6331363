package testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.category.CategoryManager;
import app.network.NetworkBase;
import app.network.NetworkClient;

import com.peltavel.pharmacy.customer.activity.main.ActivityMain;
import com.peltavel.pharmacy.customer.activity.productDetails.ActivityProductDetail;
import com.peltavel.pharmacy.customer.data.database.SPrefs;
import com.peltavel.pharmacy.customer.data.database.UserManager;
import com.peltavel.pharmacy.customer.data.networkResponse.ResponseGeneric;
import com.peltavel.pharmacy.customer.data.networkResponse.ResponseLoginVerify;
import com.peltavel.pharmacy.customer.data.product.ProductJM;
import com.peltavel.pharmacy.customer.data.profile.UserAccountJM;
import com.peltavel.pharmacy.customer.data.shoppingCart.ShoppingCart;
import com.peltavel.pharmacy.customer.network.ApiInterface;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Data;
import server.Gateway;
import server.Server;

/**
 * Base of the app's tests: the replacement server runs in-process (one per class loader), the app's
 * server-address setting points at it, the app's singletons start empty for each test, and waitUntil
 * lets network answers reach the main looper. It also holds what a person sees and does on a screen,
 * for all the tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static Server server;

    /** Screens opened by a test; destroyed after it, so they leave the event bus. */
    static final List<ActivityController<?>> opened = new ArrayList<>();

    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void pointAppAtServer() throws Exception {
        if (server == null) {
            server = Server.start(0);
        }
        NetworkBase.serverUrl = server.url();
        NetworkClient.instance = null;
        SPrefs.mInstance = null;
        UserManager.mInstance = null;
        ShoppingCart.mInstance = null;
        CategoryManager.instance = null;
        // ButterKnife turns clicks back on with a message to the main looper; one left by the last test is lost.
        enableClicks();
    }

    /**
     * Closes the test's screens. Screens a test leaves open stay on the app-wide bus: let the answers
     * still on their way arrive (OkHttp names its thread after the URL while it calls), then drop the
     * screens so they miss the next test's events. The payment gateway answers unpaid again.
     */
    @After
    public void unregisterLeftoverSubscribers() throws Exception {
        closeScreens();
        server.gateway(Gateway.UNPAID);
        waitUntil(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> thread.getName().startsWith("OkHttp http")));
        Field field = EventBus.class.getDeclaredField("typesBySubscriber");
        field.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) field.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /** Runs the main looper until the condition holds, while the app's requests are answered. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets this much time pass on the main looper, running what falls due. */
    public static void passTime(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The lines the SMS stand-in has sent. */
    public static List<String> outbox() throws IOException {
        return Files.readAllLines(server.sms.outbox, StandardCharsets.UTF_8);
    }

    /** The last login code the SMS stand-in sent to this phone ("09..."). */
    public static String lastCodeSentTo(String phone) throws Exception {
        List<String> lines = outbox();
        String mobile = "to=" + Long.parseLong(phone);
        for (int i = lines.size() - 1; i >= 0; i--) {
            if (lines.get(i).contains(mobile) || lines.get(i).contains("to=" + phone)) {
                return lines.get(i).replaceAll(".*\\D(\\d{5})\\D*$", "$1");
            }
        }
        throw new AssertionError("no code sent to " + phone);
    }

    /**
     * Logs a user in through the app's own API and stores the account as the login screen does;
     * a new user's profile is completed first. Returns the stored account.
     */
    public static UserAccountJM signIn(String phone) throws Exception {
        NetworkClient client = NetworkClient.getInstance(RuntimeEnvironment.getApplication());
        long number = Long.parseLong(phone);
        ResponseGeneric sent = client.apiInterface.requestLogin(number).execute().body();
        assertEquals(2, sent.getStatus());
        ResponseLoginVerify verified = client.apiInterface
                .requestVerification(number, Integer.parseInt(lastCodeSentTo(phone))).execute().body();
        assertEquals(1, verified.getStatus());
        String token = verified.getProfile().getToken();
        if (!verified.getProfile().isActive()) {
            client.apiInterface.updateProfile(token, "Sara", "Ahmadi", "", "").execute();
        }
        UserAccountJM account = client.apiInterface.getUserProfile(token).execute().body();
        account.setAuthenticated(true);
        SPrefs.getInstance(RuntimeEnvironment.getApplication()).saveUserAccount(account);
        return account;
    }

    /** The app's own API, as its screens call it. */
    public static ApiInterface api() {
        return NetworkClient.getInstance(RuntimeEnvironment.getApplication()).apiInterface;
    }

    /** The product as the server lists it, through the app's own API. */
    public static ProductJM product(String name) throws Exception {
        return api().search(name, ProductJM.SORT_BY_DEFAULT, 1).execute().body().get(0);
    }

    /** Opens a product's detail as a product row does. */
    public static ActivityProductDetail detailOf(ProductJM product) {
        return open(ActivityProductDetail.class, new Intent(RuntimeEnvironment.getApplication(), ActivityProductDetail.class)
                .putExtra("product", product));
    }

    /** Saves an address through the app's API, as the map screen sends it. */
    public static void saveAddress(String token, String city, String text, double lat, double lng) throws Exception {
        api().addAddress(token, lat, lng, 12, 2, 0, city, text, 0).execute();
    }

    /** The replacement server's record of the user with this mobile number ("09..."). */
    public static Data.User user(String mobile) {
        synchronized (server.data) {
            return server.data.users.values().stream().filter(u -> mobile.equals(u.mobile)).findFirst().get();
        }
    }

    /** The app's requests fail from now on, as with no connection (a port where nothing listens). */
    public static void connectionLost() {
        try (ServerSocket free = new ServerSocket(0)) {
            NetworkBase.serverUrl = "http://127.0.0.1:" + free.getLocalPort() + "/";
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        NetworkClient.instance = null;
    }

    public static void connectionBack() {
        NetworkBase.serverUrl = server.url();
        NetworkClient.instance = null;
    }

    /** The browser opens the payment page; it sends the user back with its return link. */
    public static Uri openPage(Intent page) throws Exception {
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        HttpURLConnection connection = (HttpURLConnection) new URL(page.getDataString()).openConnection();
        connection.setInstanceFollowRedirects(false);
        assertEquals(302, connection.getResponseCode());
        return Uri.parse(connection.getHeaderField("Location"));
    }

    /** Starts a screen with this intent (null: the plain one) as the system would; closeScreens closes it. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Opens the screen the app started last, which must be of this class, as the system would. */
    public static <T extends Activity> T openStarted(Class<T> screen) {
        Intent intent = started(screen);
        assertNotNull(screen.getSimpleName() + " was not started", intent);
        return open(screen, intent);
    }

    /** Opens the home screen, picks this item of its drawer and opens the screen it starts, which must be of this class. */
    public static <T extends Activity> T openFromDrawer(int item, Class<T> screen) {
        ActivityMain main = open(ActivityMain.class);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertTrue(main.mNavigationView.getMenu().performIdentifierAction(item, 0));
        return openStarted(screen);
    }

    /** The controller of a screen the test opened. */
    public static <T extends Activity> ActivityController<T> controller(T screen) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == screen) {
                @SuppressWarnings("unchecked") ActivityController<T> found = (ActivityController<T>) controller;
                return found;
            }
        }
        throw new AssertionError("not opened: " + screen);
    }

    /** Closes the screens the test opened, last first, so that none stays on the app's bus (which outlives a test). */
    public static void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        opened.clear();
    }

    /** The screen the app started last, which must be of this class; null when none was. */
    public static Intent started(Class<? extends Activity> screen) {
        Intent intent = nextStarted();
        if (intent != null) {
            assertEquals(screen.getName(), intent.getComponent().getClassName());
        }
        return intent;
    }

    /** The screen the app started last; null when none was. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next screen the app starts, once it starts one. */
    public static Intent awaitStarted() {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = nextStarted()) != null);
        return started[0];
    }

    /**
     * A person's tap, which the view must answer (a checkable one by its check alone): the click, then
     * the main looper runs. ButterKnife's click listeners share one static flag that a click clears and
     * a post to the main looper sets again, before a person's next tap; a view that is not attached
     * never runs that post, so the flag is set first.
     */
    public static void click(View view) {
        enableClicks();
        assertTrue(view.performClick() || view instanceof Checkable);
        idle();
    }

    /** A tap on the view with this id in a row or screen. */
    public static void click(View row, int id) {
        click(row.findViewById(id));
    }

    static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The row view at this position, after a layout pass on a phone-sized list; null while the list has no such row. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The text of the view with this id in a row or window. */
    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    public static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The dialog showing last, once one shows. */
    public static AlertDialog awaitDialog() {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** A dialog's message; null when it has none. */
    public static String message(Dialog dialog) {
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** The text of the newest snackbar showing on this screen, or null. */
    public static String snackbar(Activity activity) {
        View found = findShown(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text);
        return found == null ? null : ((TextView) found).getText().toString();
    }

    /** The last view with this id that shows, in this view's tree. */
    static View findShown(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = findShown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
