package jobs.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.present.ActivityRevenueStatistics;
import com.peltavel.pharmacy.customer.data.database.SPrefs;
import com.peltavel.pharmacy.customer.data.profile.UserAccountJM;

import app.network.NetworkBase;
import app.network.NetworkClient;
import app.pharmacy.customer.core.util.TextFormatter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** See the users I invited and the revenue they earned (drawer item nav_invited_users). */
public class InvitedUsersTest extends DrawerScreenTest {

    @Test
    public void listsTheUsersWhoGaveMyInviteCode() throws Exception {
        UserAccountJM me = signIn("09121100201");
        UserAccountJM friend = signIn("09121100202");
        NetworkClient.getInstance(RuntimeEnvironment.getApplication()).apiInterface
                .updateProfile(friend.getToken(), "Ali", "Rezaei", "", me.getPresenter()).execute();
        SPrefs.getInstance(RuntimeEnvironment.getApplication()).saveUserAccount(me);

        ActivityRevenueStatistics screen = openFromDrawer(R.id.nav_invited_users, ActivityRevenueStatistics.class);
        waitUntil(() -> screen.mLoadingView.getVisibility() == View.GONE);
        screen.mRecyclerView.measure(0, 0);
        screen.mRecyclerView.layout(0, 0, 480, 800);
        assertEquals(1, screen.mRecyclerView.getChildCount());
        View row = screen.mRecyclerView.getChildAt(0);
        assertEquals("Ali Rezaei", ((TextView) row.findViewById(R.id.invited_users_name)).getText().toString());
        String reward = TextFormatter.formatCurrency(20000, true, true, screen);
        assertEquals(reward, ((TextView) row.findViewById(R.id.invited_users_revenue)).getText().toString());
        assertEquals(reward, screen.mTvTotal.getText().toString());
        assertEquals(View.VISIBLE, screen.mLayoutHeader.getVisibility());
    }

    /** No invited users: the empty message, no header. A failed load offers a retry that reloads. */
    @Test
    public void emptyListAndFailedLoad() throws Exception {
        signIn("09121100203");
        String server = NetworkBase.serverUrl;
        NetworkBase.serverUrl = "http://127.0.0.1:1/";
        NetworkClient.instance = null;
        ActivityRevenueStatistics screen = Robolectric.setupActivity(ActivityRevenueStatistics.class);
        View retry = screen.findViewById(R.id.loading_view_retry);
        waitUntil(() -> retry.isShown());

        NetworkBase.serverUrl = server;
        NetworkClient.instance = null;
        click(retry);
        waitUntil(() -> !retry.isShown() && screen.findViewById(R.id.loading_view_message).isShown());
        assertTrue(shows(screen, screen.getString(R.string.loading_view_empty)));
        assertEquals(View.GONE, screen.mLayoutHeader.getVisibility());
        assertEquals(TextFormatter.formatCurrency(0, true, true, screen), screen.mTvTotal.getText().toString());
    }
}
