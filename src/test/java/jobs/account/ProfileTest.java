/*
 * Drives the profile screen along two paths and checks the results on the test server. The first
 * path is a first login, where the screen is opened with the mode extra and must end on the home
 * screen. The second is a later edit, where the screen simply finishes. serverProfile reads back
 * what the server stored, so the assertions rest on saved data rather than on the fields on
 * screen. The edit test then reopens the screen with the saved account to check that a stored
 * presenter code locks its field.
 */
package jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.main.ActivityMain;
import com.peltavel.pharmacy.customer.activity.profile.ActivityProfile;
import com.peltavel.pharmacy.customer.data.database.SPrefs;
import com.peltavel.pharmacy.customer.data.database.UserManager;
import com.peltavel.pharmacy.customer.data.profile.UserAccountJM;

import org.junit.Test;

import testing.AppTest;

/** Complete the profile after the first login, and edit it later. */
public class ProfileTest extends AppTest {
    /**
     * Separate numbers keep each test's account apart on the server.
     */
    static final String NEW_USER = "09129040001";
    static final String EDITING = "09129040002";
    static final String INVITER = "09129040003";

    /**
     * Runs the profile request synchronously with the given token and returns the parsed body, the
     * server's view of the account.
     */
    UserAccountJM serverProfile(String token) throws Exception {
        return api().getUserProfile(token).execute().body();
    }

    @Test
    public void aNewUserCompletesTheProfileAndGoesHome() throws Exception {
        // Logged in as the login screen leaves a new user: account stored, not yet authenticated.
        api().requestLogin(Long.parseLong(NEW_USER)).execute();
        // The code the server last sent to this number is parsed and verified, and the profile it
        // returns carries the token used later.
        UserAccountJM account = api().requestVerification(Long.parseLong(NEW_USER),
                Integer.parseInt(lastCodeSentTo(NEW_USER))).execute().body().getProfile();
        // Saved as returned, without the authenticated flag, so the done button has to turn it
        // into a session, as checked below.
        SPrefs.getInstance(app).saveUserAccount(account);
        // The extra mode 10 is the start this test expects to end on the home screen rather than
        // simply finishing.
        ActivityProfile profile = open(ActivityProfile.class, new Intent(app, ActivityProfile.class).putExtra("mode", 10));
        assertEquals(NEW_USER, profile.mEdtPhoneNumber.getText().toString());

        click(profile.findViewById(R.id.profile_img_done));
        assertEquals(app.getString(R.string.msg_fill_this), profile.mEdtName.getError().toString());
        assertEquals(app.getString(R.string.msg_fill_this), profile.mEdtLastName.getError().toString());
        // Empty name and last name each get the fill message, and the save stops before any screen
        // is started.
        assertNull("nothing is sent", nextStarted());

        profile.mEdtName.setText("Reza");
        profile.mEdtLastName.setText("Karimi");
        click(profile.findViewById(R.id.profile_img_done));
        // The home screen starts only after the save request answers, so this waits for it instead
        // of reading the next intent at once.
        assertEquals(ActivityMain.class.getName(), awaitStarted().getComponent().getClassName());
        assertTrue(profile.isFinishing());
        assertTrue(UserManager.getInstance(app).isAuthenticated());
        UserAccountJM saved = serverProfile(account.getToken());
        // The server keeps name and last name as separate fields, joined here for one comparison.
        assertEquals("Reza Karimi", saved.getName() + " " + saved.getLastName());
        assertTrue(saved.isActive());
    }

    @Test
    public void editsTheProfileWithTheInvitersCodeWhichThenStaysLocked() throws Exception {
        // The inviter's own profile holds the code that others enter as their presenter code.
        String inviterCode = signIn(INVITER).getPresenter();
        String token = signIn(EDITING).getToken();
        ActivityProfile profile = open(ActivityProfile.class);
        // The screen fills its fields from the stored account signed in for EDITING, whose server
        // data has this name, and leaves the presenter field open while none is set.
        assertEquals("Sara", profile.mEdtName.getText().toString());
        assertTrue(profile.mEdtPresenterCode.isEnabled());

        profile.mEdtName.setText("Mina");
        profile.mEdtEmail.setText("mina@example.com");
        profile.mEdtPresenterCode.setText(inviterCode);
        click(profile.findViewById(R.id.profile_img_done));
        // Finishing follows the asynchronous save, so the check waits for it, and no started
        // screen shows an edit returns rather than going home.
        waitUntil(profile::isFinishing);
        assertNull("editing goes back, not home", nextStarted());
        UserAccountJM saved = serverProfile(token);
        assertEquals("Mina", saved.getName());
        assertEquals("mina@example.com", saved.getEmail());
        assertEquals(inviterCode, saved.getPresenterCode());

        // The fresh server profile now holds the presenter code, and it is stored marked
        // authenticated so that it still counts as a session when the screen reopens and reads it.
        saved.setAuthenticated(true);
        SPrefs.getInstance(app).saveUserAccount(saved);
        ActivityProfile again = open(ActivityProfile.class);
        assertEquals(inviterCode, again.mEdtPresenterCode.getText().toString());
        // With a presenter code on the account, the field shows it but can no longer be changed.
        assertFalse(again.mEdtPresenterCode.isEnabled());
        click(again.findViewById(R.id.profile_btn_back));
        assertTrue(again.isFinishing());
    }
}
