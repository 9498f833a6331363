/*
 * Checks the invited-users screen in two cases. When a friend has entered my invite code in their
 * profile, the friend appears as a row with the reward, and the total and header follow. When
 * there is nothing to show, a failed load is recovered with the retry button, after which the
 * empty message and a zero total appear.
 */
package jobs.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.present.ActivityRevenueStatistics;
import com.peltavel.pharmacy.customer.data.database.SPrefs;
import com.peltavel.pharmacy.customer.data.profile.UserAccountJM;

import app.pharmacy.customer.core.util.TextFormatter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** See the users I invited and the revenue they earned (drawer item nav_invited_users). */
public class InvitedUsersTest extends DrawerScreenTest {

    @Test
    public void listsTheUsersWhoGaveMyInviteCode() throws Exception {
        UserAccountJM me = signIn("09121100201");
        UserAccountJM friend = signIn("09121100202");
        // Setting my presenter value as the invite code in the friend's profile is what links the
        // friend to me on the server.
        api().updateProfile(friend.getToken(), "Ali", "Rezaei", "", me.getPresenter()).execute();
        // The friend signed in last, so my account is saved again to make the screen load as me.
        SPrefs.getInstance(RuntimeEnvironment.getApplication()).saveUserAccount(me);

        ActivityRevenueStatistics screen = openFromDrawer(R.id.nav_invited_users, ActivityRevenueStatistics.class);
        // The list is read only after the loading view is gone, that is, once the load has
        // finished.
        waitUntil(() -> screen.mLoadingView.getVisibility() == View.GONE);
        View row = row(screen.mRecyclerView, 0);
        assertEquals(1, screen.mRecyclerView.getChildCount());
        assertEquals("Ali Rezaei", text(row, R.id.invited_users_name));
        // One invited user brings a reward of 20000, so the row and the total both show that
        // amount in the same currency format.
        String reward = TextFormatter.formatCurrency(20000, true, true, screen);
        assertEquals(reward, text(row, R.id.invited_users_revenue));
        assertEquals(reward, screen.mTvTotal.getText().toString());
        assertEquals(View.VISIBLE, screen.mLayoutHeader.getVisibility());
    }

    /** No invited users: the empty message, no header. A failed load offers a retry that reloads. */
    @Test
    public void emptyListAndFailedLoad() throws Exception {
        signIn("09121100203");
        // Cutting the connection before opening makes the first load fail and show the retry
        // control.
        connectionLost();
        ActivityRevenueStatistics screen = open(ActivityRevenueStatistics.class);
        View retry = screen.findViewById(R.id.loading_view_retry);
        waitUntil(() -> retry.isShown());

        connectionBack();
        click(retry);
        // After the retry, the wait ends when the retry control is gone and the loading view's
        // message shows, which here is the empty-list text.
        waitUntil(() -> !retry.isShown() && screen.findViewById(R.id.loading_view_message).isShown());
        assertTrue(shows(screen, screen.getString(R.string.loading_view_empty)));
        assertEquals(View.GONE, screen.mLayoutHeader.getVisibility());
        // With no rows the total is still filled in, as zero in the same currency format.
        assertEquals(TextFormatter.formatCurrency(0, true, true, screen), screen.mTvTotal.getText().toString());
    }
}
