package testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.category.CategoryManager;
import app.network.NetworkBase;
import app.network.NetworkClient;

import com.peltavel.pharmacy.customer.data.database.SPrefs;
import com.peltavel.pharmacy.customer.data.database.UserManager;
import com.peltavel.pharmacy.customer.data.networkResponse.ResponseGeneric;
import com.peltavel.pharmacy.customer.data.networkResponse.ResponseLoginVerify;
import com.peltavel.pharmacy.customer.data.profile.UserAccountJM;
import com.peltavel.pharmacy.customer.data.shoppingCart.ShoppingCart;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/**
 * Base of the app's tests: the replacement server runs in-process (one per class loader), the app's
 * server-address setting points at it, the app's singletons start empty for each test, and waitUntil
 * lets network answers reach the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static Server server;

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
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Screens a test leaves open stay on the app-wide bus: let the answers still on their way arrive
     * (OkHttp names its thread after the URL while it calls), then drop the screens so they miss the
     * next test's events.
     */
    @After
    public void unregisterLeftoverSubscribers() throws Exception {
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
            shadowOf(Looper.getMainLooper()).idle();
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

    /** The last login code the SMS stand-in sent to this phone ("09..."). */
    public static String lastCodeSentTo(String phone) throws Exception {
        List<String> lines = Files.readAllLines(server.sms.outbox, StandardCharsets.UTF_8);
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
}
