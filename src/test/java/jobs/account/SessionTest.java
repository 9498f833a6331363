/*
 * Checks the stored session directly: SPrefs persists the account and named flags, UserManager
 * answers from that account, and UserAccountCallback updates it after a profile load. Setting the
 * singletons' mInstance fields to null forces a fresh read from storage, which shows that the
 * values outlive the objects that wrote them. The last test hands the callback real responses,
 * first from a path the server does not serve and then from the server's answer to an unknown
 * token.
 */
package jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.network.NetworkBase;
import app.network.NetworkClient;
import app.network.UserAccountCallback;

import com.google.gson.Gson;
import com.peltavel.pharmacy.customer.data.database.SPrefs;
import com.peltavel.pharmacy.customer.data.database.UserManager;
import com.peltavel.pharmacy.customer.data.profile.UserAccountJM;

import org.junit.Test;

import retrofit2.Call;

import testing.AppTest;

/** The rules of the stored session (SPrefs, UserManager) and of the profile load that renews it. */
public class SessionTest extends AppTest {
    static final String PHONE = "09129060001";

    @Test
    public void onlyAnAccountTheAppMarkedAuthenticatedIsASession() {
        UserManager users = UserManager.getInstance(app);
        assertNull(SPrefs.getInstance(app).getUserAccount());
        assertFalse(users.isAuthenticated());
        // With no account, getToken(true) gives null while getToken(false) gives an empty string.
        assertNull(users.getToken(true));
        assertEquals("", users.getToken(false));

        // Built from server-style JSON, where tokenStatus 1 is set but the app's own authenticated
        // flag is not.
        UserAccountJM account = new Gson().fromJson("{\"token\":\"t1\",\"tokenStatus\":1}", UserAccountJM.class);
        SPrefs.getInstance(app).saveUserAccount(account);
        assertFalse("the server's token status alone is no session", users.isAuthenticated());
        account.setAuthenticated(true);
        SPrefs.getInstance(app).saveUserAccount(account);
        // Both singletons are dropped so that the next getInstance rebuilds them from what was
        // persisted.
        SPrefs.mInstance = null;
        UserManager.mInstance = null;
        assertTrue("the session outlives the process", UserManager.getInstance(app).isAuthenticated());
        assertEquals("t1", UserManager.getInstance(app).getToken(true));

        // Saving a blank account replaces the session, so both the flag and the token fall back to
        // their empty answers.
        SPrefs.getInstance(app).saveUserAccount(new UserAccountJM());
        assertFalse(UserManager.getInstance(app).isAuthenticated());
        assertEquals("", UserManager.getInstance(app).getToken(false));
    }

    @Test
    public void flagsReadFalseUntilSetAndStaySet() {
        // A flag never set reads false, and once set it survives a fresh SPrefs.
        assertFalse(SPrefs.getInstance(app).isUsed("pushe_init"));
        SPrefs.getInstance(app).setUsed("pushe_init", true);
        SPrefs.mInstance = null;
        assertTrue(SPrefs.getInstance(app).isUsed("pushe_init"));
    }

    @Test
    public void aProfileLoadKeepsTheSessionWhenTheServerFailsAndEndsItForAnExpiredToken() throws Exception {
        String token = signIn(PHONE).getToken();
        // Under the "gone/" prefix the request reaches the server but gets an error response, and
        // the callback must keep both the session and the stored token.
        NetworkBase.serverUrl = server.url() + "gone/";
        NetworkClient broken = new NetworkClient(app);
        Call<UserAccountJM> call = broken.apiInterface.getUserProfile(token);
        // A Retrofit Call runs only once, so a clone is executed for the response while the
        // original is passed in as the call.
        new UserAccountCallback(broken).onResponse(call, call.clone().execute());
        assertTrue(UserManager.getInstance(app).isAuthenticated());
        assertEquals(token, SPrefs.getInstance(app).getUserAccount().getToken());

        NetworkBase.serverUrl = server.url();
        NetworkClient client = new NetworkClient(app);
        // The server rejects the token "expired", and the callback then ends the session.
        call = client.apiInterface.getUserProfile("expired");
        new UserAccountCallback(client).onResponse(call, call.clone().execute());
        assertFalse(UserManager.getInstance(app).isAuthenticated());
    }
}
