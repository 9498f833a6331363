/*
 * Robolectric tests of the credit screen opened from the drawer: the credit it shows, its refresh
 * from the server, and raising it through a payment page opened in the browser. The helpers open
 * the screen and wait on profileRequestIdle before reading mTvCurrentCredit, whose text is
 * compared with a label built from the current_credit string and TextFormatter. pay types an
 * amount, taps pay and returns the browser intent, which openPage follows to the gateway's return
 * URI. The screen reloads the profile on resume or on a new intent, and only then shows the new
 * credit.
 */
package jobs.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.checkout.ActivityOrderResult;
import com.peltavel.pharmacy.customer.activity.increaseCredit.ActivityIncreaseCredit;
import com.peltavel.pharmacy.customer.data.profile.UserAccountJM;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.pharmacy.customer.core.util.TextFormatter;
import testing.AppTest;

/** See and refresh my credit, increase it through the payment page. */
public class CreditTest extends AppTest {

    /** The credit screen as the home screen's drawer opens it. */
    static ActivityIncreaseCredit openFromDrawer() {
        // The drawer item starts the credit screen, and the profile wait holds until its first
        // profile request has finished.
        ActivityIncreaseCredit credit = openFromDrawer(R.id.nav_increase_credit, ActivityIncreaseCredit.class);
        waitForProfile(credit);
        return credit;
    }

    static void waitForProfile(ActivityIncreaseCredit screen) {
        // Polls the screen's profileRequestIdle flag, so readers of the credit text see the loaded
        // profile rather than a request in flight.
        waitUntil(() -> screen.profileRequestIdle);
    }

    static String shown(ActivityIncreaseCredit screen) {
        return screen.mTvCurrentCredit.getText().toString();
    }

    static String credit(ActivityIncreaseCredit screen, long amount) {
        // Builds the expected label: the current_credit string, a colon and a space, then
        // TextFormatter's price for the amount, such as 42000, as the screen is expected to show
        // it.
        return screen.getString(R.string.current_credit) + ": " + TextFormatter.formatPrice(amount, true, true, screen);
    }

    /** Types the amount and presses pay; returns the page it opened in the browser, or null. */
    static Intent pay(ActivityIncreaseCredit screen, String amount) {
        screen.mEdtPaymentValue.setText(amount);
        click(screen.findViewById(R.id.credit_layout_pay));
        // Returns null when the screen started nothing, as it does when the amount is refused.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void showsMyCreditAndRefreshesItFromTheServer() throws Exception {
        UserAccountJM account = signIn("09121003001");
        ActivityIncreaseCredit screen = openFromDrawer();
        assertEquals(credit(screen, 0), shown(screen));

        // Raising the credit on the server alone leaves the screen at 0 until the refresh item
        // runs; the progress bar is VISIBLE during the request and INVISIBLE after it.
        user(account.getMobile()).credit = 42000;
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
        ActivityIncreaseCredit screen = openFromDrawer();

        // The browser page carries the amount as price and the account token as token; this first
        // gateway answers status 0, and no credit is added.
        Intent page = pay(screen, "25000");
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("25000", page.getData().getQueryParameter("price"));
        assertEquals(account.getToken(), page.getData().getQueryParameter("token"));
        Uri back = openPage(page);
        assertEquals("golino", back.getScheme());
        assertEquals("0", back.getQueryParameter("status"));

        // the return link opens the order result screen, which tells the gateway's answer
        Intent link = new Intent(Intent.ACTION_VIEW, back);
        // The return URI must resolve through the manifest to ActivityOrderResult, which shows the
        // not-paid message in a dialog.
        assertEquals(ActivityOrderResult.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        open(ActivityOrderResult.class, link);
        assertEquals("The payment was not made.", message(ShadowDialog.getLatestDialog()));

        // Pausing and resuming reloads the profile, and the credit is still 0 after the failed
        // payment.
        controller(screen).pause().resume();
        waitForProfile(screen);
        assertEquals(credit(screen, 0), shown(screen));

        // A gateway answering with a non-null value such as "R25000" makes the return status 1;
        // after newIntent reloads the profile, the credit is 25000 on screen and on the server.
        server.gateway((amount, description) -> "R" + amount);
        assertEquals("1", openPage(pay(screen, "25000")).getQueryParameter("status"));
        controller(screen).newIntent(new Intent());
        waitForProfile(screen);
        assertEquals(credit(screen, 25000), shown(screen));
        assertEquals(25000, user(account.getMobile()).credit);
    }

    @Test
    public void theAmountIsGroupedByThousandsAndMustReachTheMinimum() throws Exception {
        signIn("09121003003");
        ActivityIncreaseCredit screen = openFromDrawer();

        // Typing 1250000 reformats the field to 1,250,000, yet pay still sends the plain digits
        // 1250000 as price.
        screen.mEdtPaymentValue.setText("1250000");
        assertEquals("1,250,000", screen.mEdtPaymentValue.getText().toString());
        assertEquals("1250000", pay(screen, "1250000").getData().getQueryParameter("price"));
        // digits typed on a Persian keyboard are read as the same amount
        assertEquals("25000", pay(screen, "۲۵۰۰۰").getData().getQueryParameter("price"));

        // An empty amount and 9,999 are both refused: pay starts nothing and the snackbar begins
        // with the minimum-credit message, so the minimum lies above 9999 and, since 25000 passed,
        // at or below 25000.
        String minimum = screen.getString(R.string.msg_minimum_credit_to_increase);
        for (String amount : new String[] {"", "9,999"}) {
            assertNull(amount, pay(screen, amount));
            assertTrue(snackbar(screen).startsWith(minimum));
        }
    }
}
