/*
 * Opens the splash screen under several server answers and follows where it leads: no update,
 * forced update, optional update, a failed version check, and a saved or expired session.
 * serverWithVersions starts a second server from an edited seed and points NetworkBase.serverUrl
 * at it. Each test that starts one stops it in finally so later tests get their own. Dialog
 * buttons are clicked and the started intents are inspected to see which screen comes next.
 */
package jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import app.network.NetworkBase;
import app.network.NetworkClient;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.login.ActivityLogin;
import com.peltavel.pharmacy.customer.activity.main.ActivityMain;
import com.peltavel.pharmacy.customer.activity.splash.ActivitySplash;
import com.peltavel.pharmacy.customer.data.database.SPrefs;
import com.peltavel.pharmacy.customer.data.database.UserManager;
import com.peltavel.pharmacy.customer.data.profile.UserAccountJM;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.Server;
import testing.AppTest;

/** The update check and the saved session, from the launcher screen. */
public class StartTest extends AppTest {
    static final String PHONE = "09129010001";

    /** A server whose seed names other app versions (the app is version 11). */
    public static Server serverWithVersions(int latest, int minimum) throws Exception {
        // The seed is rewritten into a fresh temp directory, so the shared stub file stays
        // untouched.
        Path dir = Files.createTempDirectory("seed");
        String seed = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
        // A plain text replace that needs this exact spacing in seed.json. If the text differs,
        // nothing changes and the server keeps reporting 11 and 10, so the app at 11 sees no
        // update.
        seed = seed.replace("\"latest\": 11, \"minimum\": 10", "\"latest\": " + latest + ", \"minimum\": " + minimum);
        Files.write(dir.resolve("seed.json"), seed.getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the system choose a free port, which the server's url then reports.
        Server versions = Server.start(0, dir);
        NetworkBase.serverUrl = versions.url();
        return versions;
    }

    @Test
    public void noUpdateAndNoSessionOpensLogin() {
        ActivitySplash splash = open(ActivitySplash.class);

        assertEquals(ActivityLogin.class.getName(), awaitStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void forcedUpdateOpensTheStoreOrExits() throws Exception {
        // Minimum 12 is above the app's 11, so the forced text is expected.
        Server versions = serverWithVersions(13, 12);
        try {
            ActivitySplash splash = open(ActivitySplash.class);
            AlertDialog dialog = awaitDialog();
            assertEquals(app.getString(R.string.update_is_available_force_desc), message(dialog));

            click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
            // The positive button asks the store for this package's page.
            assertEquals(Uri.parse("market://details?id=" + app.getPackageName()),
                    nextStarted().getData());
            // The dialog stays up because a forced update leaves no way on.
            assertTrue("install keeps the forced dialog up", dialog.isShowing());

            // Negative exits: the splash finishes and nothing else is started.
            click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
            assertTrue(splash.isFinishing());
            assertNull(nextStarted());
        } finally {
            versions.stop();
        }
    }

    @Test
    public void optionalUpdateOpensTheDownloadPageWithoutStoreOrGoesOnLater() throws Exception {
        // The app's 11 meets minimum 10 but is below latest 12, so the optional text is expected.
        Server versions = serverWithVersions(12, 10);
        try {
            String url = "https://downloads.example/pharmacy-customer.apk";
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            browser.activityInfo.packageName = "browser";
            browser.activityInfo.name = "Browser";
            // Only the download URL has a handler here. With checkActivities on, Robolectric
            // refuses intents no activity resolves, so the store link fails and the page in the
            // browser is what must start.
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
            shadowOf(app).checkActivities(true);

            open(ActivitySplash.class);
            AlertDialog dialog = awaitDialog();
            assertEquals(app.getString(R.string.update_is_available_desc), message(dialog));
            click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
            assertEquals(Uri.parse(url), nextStarted().getData());

            // Checking is turned off again so the login intent below is not refused for lack of a
            // handler.
            shadowOf(app).checkActivities(false);
            // Old screens and dialogs are cleared so that awaitDialog finds the new splash's
            // dialog rather than the previous one.
            closeScreens();
            ShadowDialog.reset();
            open(ActivitySplash.class);
            click(awaitDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
            assertEquals(ActivityLogin.class.getName(), awaitStarted().getComponent().getClassName());
        } finally {
            versions.stop();
        }
    }

    @Test
    public void failedCheckOffersRetryAndExit() throws Exception {
        int port;
        // Binding port 0 and closing at once yields a port with nothing listening, so the version
        // check fails to connect.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        NetworkBase.serverUrl = "http://127.0.0.1:" + port + "/";
        open(ActivitySplash.class);
        AlertDialog dialog = awaitDialog();
        assertEquals(app.getString(R.string.msg_error_internet_description), message(dialog));

        // A server now listens on that same port, so retry succeeds and leads on to login.
        Server late = Server.start(port);
        try {
            click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
            assertEquals(ActivityLogin.class.getName(), awaitStarted().getComponent().getClassName());
        } finally {
            late.stop();
        }

        closeScreens();
        ShadowDialog.reset();
        // Dropping the cached client makes the new splash build its own, against the port that has
        // no server again, so the error dialog returns.
        NetworkClient.instance = null;
        ActivitySplash splash = open(ActivitySplash.class);
        click(awaitDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void savedSessionOpensHomeAndAnExpiredOneLogin() throws Exception {
        // signIn leaves an authenticated session stored, which sends the splash to the home
        // screen.
        signIn(PHONE);
        ActivitySplash splash = open(ActivitySplash.class);
        assertEquals(ActivityMain.class.getName(), awaitStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        UserAccountJM expired = SPrefs.getInstance(app).getUserAccount();
        // The server does not accept this token, so on the next start the splash ends the session
        // and opens login.
        expired.mToken = "expired";
        SPrefs.getInstance(app).saveUserAccount(expired);
        open(ActivitySplash.class);
        assertEquals(ActivityLogin.class.getName(), awaitStarted().getComponent().getClassName());
        assertFalse(UserManager.getInstance(app).isAuthenticated());
    }
}
