/*
 * Tests the home screen end to end. Each test signs in with a phone number, opens ActivityMain,
 * and drives it with clicks, menu actions, drawn frames and passed time. Then it checks what the
 * screen shows, which activity was started next, what the stored account holds, or what the
 * server's user record holds. Orders are created straight through the API, so the screen is only
 * used to read and refresh them.
 */
package jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.Intent;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.pharmacy.customer.core.util.TextFormatter;

import co.ronash.pushe.Pushe;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.about.ActivityAbout;
import com.peltavel.pharmacy.customer.activity.address.myAddress.ActivityMyAddress;
import com.peltavel.pharmacy.customer.activity.category.ActivityBrands;
import com.peltavel.pharmacy.customer.activity.category.ActivityCategory;
import com.peltavel.pharmacy.customer.activity.favouriteList.ActivityFavouriteList;
import com.peltavel.pharmacy.customer.activity.galleZa.ActivityGalleZa;
import com.peltavel.pharmacy.customer.activity.increaseCredit.ActivityIncreaseCredit;
import com.peltavel.pharmacy.customer.activity.login.ActivityLogin;
import com.peltavel.pharmacy.customer.activity.main.ActivityMain;
import com.peltavel.pharmacy.customer.activity.present.ActivityPresent;
import com.peltavel.pharmacy.customer.activity.present.ActivityRevenueStatistics;
import com.peltavel.pharmacy.customer.activity.product.ActivityCustomProductList;
import com.peltavel.pharmacy.customer.activity.profile.ActivityProfile;
import com.peltavel.pharmacy.customer.activity.reportProblem.ActivityReportProblem;
import com.peltavel.pharmacy.customer.activity.survey.ActivitySurvey;
import com.peltavel.pharmacy.customer.activity.textActivity.ActivityText;
import com.peltavel.pharmacy.customer.data.database.SPrefs;
import com.peltavel.pharmacy.customer.data.database.UserManager;
import com.peltavel.pharmacy.customer.data.profile.UserAccountJM;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Data;
import testing.AppTest;

/** The home screen's order history, drawer, logout, leaving, and the push id. */
public class HomeTest extends AppTest {
    /**
     * Phone numbers the tests sign in with; LEAVING serves both the logout test and the back-press
     * test.
     */
    static final String WITH_ORDERS = "09129050001";
    static final String EMPTY = "09129050002";
    static final String DRAWER = "09129050003";
    static final String LEAVING = "09129050004";
    static final String PUSH = "09129050005";

    /**
     * Waits for isLoading to turn false, so the order history has loaded before any assertion
     * reads the list or the loading view.
     */
    ActivityMain openHome() {
        ActivityMain main = open(ActivityMain.class);
        waitUntil(() -> !main.isLoading);
        return main;
    }

    /** A second of screen frames, which run the drawer's slide. */
    static void drawFrames(ActivityMain main) {
        // Sixty frames 16 ms apart advance 960 ms of time. Each frame draws the whole window onto
        // a throwaway 100×100 bitmap, so animations that step on drawing move forward.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            passTime(16);
            main.getWindow().getDecorView().draw(canvas);
        }
    }

    void newOrder(String token) throws Exception {
        // Creates an order through the API directly, without the screen; execute runs the call at
        // once, so the order exists before the next step.
        api().newMedicineRequest(token, 1, "iVBORw0KGgo=").execute();
    }

    @Test
    public void showsTheOrderHistoryAndRefreshesIt() throws Exception {
        String token = signIn(WITH_ORDERS).getToken();
        newOrder(token);
        ActivityMain main = openHome();
        // One order created before opening gives one row; its status text must be the add-address
        // string.
        assertEquals(1, main.adapter.getItemCount());
        TextView status = row(main.mRecyclerView, 0).findViewById(R.id.orders_status_detail);
        assertEquals(app.getString(R.string.order_status_add_address), status.getText().toString());

        // The second order is not shown until the refresh button reloads the list, after which the
        // count is 2.
        newOrder(token);
        click(main.findViewById(R.id.main_btn_refresh));
        waitUntil(() -> !main.isLoading);
        assertEquals(2, main.adapter.getItemCount());
    }

    @Test
    public void aFailedLoadOffersRetryAndAnEmptyHistorySaysSo() throws Exception {
        signIn(EMPTY);
        // The connection drops before the screen opens, so the first load fails and the loading
        // view shows its retry button.
        connectionLost();
        ActivityMain main = openHome();
        View retry = main.findViewById(R.id.loading_view_retry);
        assertTrue(retry.isShown());

        connectionBack();
        // With the connection back, the retry reloads an empty history, so the loading view
        // switches to the empty case: the message is visible with the default empty text and retry
        // is hidden.
        click(retry);
        waitUntil(() -> !main.isLoading);
        TextView message = main.findViewById(R.id.loading_view_message);
        assertTrue(message.isShown());
        assertEquals(app.getString(R.string.loading_view_empty), message.getText().toString());
        assertFalse(retry.isShown());
    }

    @Test
    public void theDrawerShowsNameAndCreditAndOpensEachScreen() throws Exception {
        UserAccountJM account = signIn(DRAWER);
        ActivityMain main = openHome();
        click(main.findViewById(R.id.main_toolbar_img_btn_drawer));
        // The drawer slides open over frames, so it only reports open after drawFrames has run.
        drawFrames(main);
        assertTrue(main.mDrawerLayout.isDrawerOpen(Gravity.START));
        assertEquals("Sara Ahmadi", main.tvName.getText().toString());
        // The expected credit line is the credit label, then ": ", then the account's credit
        // formatted by TextFormatter with the same flags and context as the screen.
        assertEquals(app.getString(R.string.credit) + ": " + TextFormatter.formatPrice(account.getCredit(), true, true, main),
                main.tvCredit.getText().toString());
        Menu menu = main.mNavigationView.getMenu();
        // A signed-in user sees logout and not login in the drawer menu.
        assertFalse(menu.findItem(R.id.nav_login).isVisible());
        assertTrue(menu.findItem(R.id.nav_logout).isVisible());

        // Each row pairs a drawer item id with the activity class it must start; rules and
        // tutorial share ActivityText and differ only by their extra.
        Object[][] screens = {
                {R.id.nav_profile, ActivityProfile.class}, {R.id.nav_increase_credit, ActivityIncreaseCredit.class},
                {R.id.nav_my_address, ActivityMyAddress.class}, {R.id.nav_my_favorites, ActivityFavouriteList.class},
                {R.id.nav_present, ActivityPresent.class}, {R.id.nav_survey, ActivitySurvey.class},
                {R.id.nav_invited_users, ActivityRevenueStatistics.class}, {R.id.nav_categories, ActivityCategory.class},
                {R.id.nav_brands, ActivityBrands.class}, {R.id.nav_discounts, ActivityCustomProductList.class},
                {R.id.nav_rules, ActivityText.class}, {R.id.nav_tutorial, ActivityText.class},
                {R.id.nav_report_problem, ActivityReportProblem.class}, {R.id.nav_suggest_product, ActivityGalleZa.class},
                {R.id.nav_about, ActivityAbout.class}};
        for (Object[] screen : screens) {
            // performIdentifierAction returns true only when the item is handled, so each row also
            // checks that the id exists in the menu.
            assertTrue(menu.performIdentifierAction((Integer) screen[0], 0));
            Intent started = nextStarted();
            assertEquals(((Class<?>) screen[1]).getName(), started.getComponent().getClassName());
            if ((Integer) screen[0] == R.id.nav_rules || (Integer) screen[0] == R.id.nav_tutorial) {
                // Rules must pass message_id 2 and tutorial 1; the default 0 in getIntExtra makes
                // a missing extra fail.
                assertEquals((Integer) screen[0] == R.id.nav_rules ? 2 : 1, started.getIntExtra("message_id", 0));
            }
            if ((Integer) screen[0] == R.id.nav_discounts) {
                assertEquals("discounts", started.getStringExtra("type"));
            }
        }
        // Frames run again so the closing slide finishes before the drawer's state is read.
        drawFrames(main);
        assertFalse("each item closes the drawer", main.mDrawerLayout.isDrawerOpen(Gravity.START));
    }

    @Test
    public void logoutAsksOnceAndOpensLogin() throws Exception {
        signIn(LEAVING);
        ActivityMain main = openHome();
        main.mNavigationView.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        // Logout does not act at once; it must first show a question whose message is msg_logout.
        AlertDialog question = awaitDialog();
        assertEquals(app.getString(R.string.msg_logout), message(question));

        // Confirming must start ActivityLogin, finish home and clear authentication. The latest
        // dialog being the same object shows that no second question was opened.
        click(question.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(ActivityLogin.class.getName(), awaitStarted().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertFalse(UserManager.getInstance(app).isAuthenticated());
        assertSame("the question is not asked again", question, ShadowDialog.getLatestDialog());
    }

    @Test
    public void backTwiceLeaves() throws Exception {
        signIn(LEAVING);
        ActivityMain main = openHome();
        main.onBackPressed();
        assertEquals(app.getString(R.string.msg_back_again_to_exit), ShadowToast.getTextOfLatestToast());
        // 4000 ms is past the 3.5 s window, so the next press counts as a first press again and
        // does not finish. The press right after it falls inside the window and does.
        passTime(4000);
        main.onBackPressed();
        assertFalse("a press forgotten after 3.5 s does not count", main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void thePushIdIsRegisteredOnce() throws Exception {
        String token = signIn(PUSH).getToken();
        open(ActivityMain.class);
        // Waits until the stored pushe_init flag is set, then checks that the server's user record
        // holds Pushe's id for this device.
        waitUntil(() -> SPrefs.getInstance(app).isUsed("pushe_init"));
        Data.User user = server.data.tokens.get(token);
        assertEquals(Pushe.getPusheId(app), user.pushId);

        // The server copy is cleared and the screen reopened; with no progress dialog and pushId
        // still null, the id was not sent a second time.
        user.pushId = null;
        closeScreens();
        ActivityMain again = openHome();
        assertNull("nothing is sent again", again.progressDialog);
        assertNull(user.pushId);
    }
}
