package jobs.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.checkout.ActivityOrderResult;
import com.peltavel.pharmacy.customer.activity.increaseCredit.ActivityIncreaseCredit;
import com.peltavel.pharmacy.customer.activity.main.ActivityMain;
import com.peltavel.pharmacy.customer.data.profile.UserAccountJM;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.pharmacy.customer.core.util.TextFormatter;
import server.Data;
import server.Gateway;
import testing.AppTest;

/** Issue 10, jobs 5 and 6: see and refresh my credit, increase it through the payment page. */
public class CreditTest extends AppTest {
    final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreensAndUnpay() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        server.gateway(Gateway.UNPAID);
    }

    /** The credit screen as the home screen's drawer opens it. */
    ActivityController<ActivityIncreaseCredit> openFromDrawer() {
        ActivityController<ActivityMain> main = Robolectric.buildActivity(ActivityMain.class).setup();
        opened.add(main);
        main.get().mNavigationView.getMenu().performIdentifierAction(R.id.nav_increase_credit, 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<ActivityIncreaseCredit> credit = Robolectric.buildActivity(ActivityIncreaseCredit.class, intent).setup();
        opened.add(credit);
        waitForProfile(credit.get());
        return credit;
    }

    static void waitForProfile(ActivityIncreaseCredit screen) {
        waitUntil(() -> screen.profileRequestIdle);
    }

    static String shown(ActivityIncreaseCredit screen) {
        return screen.mTvCurrentCredit.getText().toString();
    }

    static String credit(ActivityIncreaseCredit screen, long amount) {
        return screen.getString(R.string.current_credit) + ": " + TextFormatter.formatPrice(amount, true, true, screen);
    }

    static Data.User serverUser(UserAccountJM account) {
        for (Data.User user : server.data.users.values()) {
            if (user.mobile.equals(account.getMobile())) {
                return user;
            }
        }
        throw new AssertionError("no such user");
    }

    /** Types the amount and presses pay; returns the page it opened in the browser, or null. */
    static Intent pay(ActivityIncreaseCredit screen, String amount) {
        screen.mEdtPaymentValue.setText(amount);
        screen.findViewById(R.id.credit_layout_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The browser opens the payment page; it sends the user back with its return link. */
    static Uri openPage(Intent page) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(page.getDataString()).openConnection();
        connection.setInstanceFollowRedirects(false);
        assertEquals(302, connection.getResponseCode());
        return Uri.parse(connection.getHeaderField("Location"));
    }

    @Test
    public void showsMyCreditAndRefreshesItFromTheServer() throws Exception {
        UserAccountJM account = signIn("09121003001");
        ActivityIncreaseCredit screen = openFromDrawer().get();
        assertEquals(credit(screen, 0), shown(screen));

        serverUser(account).credit = 42000;
        assertEquals(credit(screen, 0), shown(screen));
        shadowOf(screen).clickMenuItem(R.id.action_refresh);
        assertEquals(View.VISIBLE, screen.mProgressBar.getVisibility());
        waitForProfile(screen);
        assertEquals(credit(screen, 42000), shown(screen));
        assertEquals(View.INVISIBLE, screen.mProgressBar.getVisibility());
    }

    @Test
    public void increasesMyCreditOnlyWhenTheGatewayPays() throws Exception {
        UserAccountJM account = signIn("09121003002");
        ActivityController<ActivityIncreaseCredit> controller = openFromDrawer();
        ActivityIncreaseCredit screen = controller.get();

        Intent page = pay(screen, "25000");
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("25000", page.getData().getQueryParameter("price"));
        assertEquals(account.getToken(), page.getData().getQueryParameter("token"));
        Uri back = openPage(page);
        assertEquals("golino", back.getScheme());
        assertEquals("0", back.getQueryParameter("status"));

        // the return link opens the order result screen, which tells the gateway's answer
        Intent link = new Intent(Intent.ACTION_VIEW, back);
        assertEquals(ActivityOrderResult.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        ActivityController<ActivityOrderResult> result = Robolectric.buildActivity(ActivityOrderResult.class, link).setup();
        opened.add(result);
        TextView told = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("The payment was not made.", told.getText().toString());

        controller.pause().resume();
        waitForProfile(screen);
        assertEquals(credit(screen, 0), shown(screen));

        server.gateway((amount, description) -> "R" + amount);
        assertEquals("1", openPage(pay(screen, "25000")).getQueryParameter("status"));
        controller.newIntent(new Intent());
        waitForProfile(screen);
        assertEquals(credit(screen, 25000), shown(screen));
        assertEquals(25000, serverUser(account).credit);
    }

    @Test
    public void theAmountIsGroupedByThousandsAndMustReachTheMinimum() throws Exception {
        signIn("09121003003");
        ActivityIncreaseCredit screen = openFromDrawer().get();

        screen.mEdtPaymentValue.setText("1250000");
        assertEquals("1,250,000", screen.mEdtPaymentValue.getText().toString());
        assertEquals("1250000", pay(screen, "1250000").getData().getQueryParameter("price"));
        // digits typed on a Persian keyboard are read as the same amount
        assertEquals("25000", pay(screen, "۲۵۰۰۰").getData().getQueryParameter("price"));

        String minimum = screen.getString(R.string.msg_minimum_credit_to_increase);
        for (String amount : new String[] {"", "9,999"}) {
            assertNull(amount, pay(screen, amount));
            TextView snackbar = screen.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
            assertTrue(snackbar.getText().toString().startsWith(minimum));
        }
    }
}
