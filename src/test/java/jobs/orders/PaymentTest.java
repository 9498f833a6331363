/*
 * Tests paying for an order that a pharmacy has offered on, both online and with credit, and
 * checks the screens along the way. Each test signs in its own phone number and creates its order
 * with offeredOrder. It then reaches the result screen the way a person does, from the order
 * detail's pay button. For an online payment, the browser intent the screen starts goes to
 * openPage, and the return link it yields is handed back to the screen through newIntent. Each
 * test checks both the screen's layouts and the replacement server's order record. The credit
 * tests change the server's credit and then sign in again, so the stored account carries the new
 * amount before the screen opens.
 */
package jobs.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.checkout.ActivityOrderResult;
import com.peltavel.pharmacy.customer.activity.myOrders.ActivityMyOrderDetail;
import com.peltavel.pharmacy.customer.activity.newOrder.ActivityOrderAddSendMethod;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** Pay an accepted order online or with credit; the result screen and the screens before it. */
public class PaymentTest extends OrdersTest {

    /** The payment screen as the order detail's pay button opens it, for an offer the pharmacy can't send. */
    ActivityOrderResult resultScreen(String token, long id) throws Exception {
        ActivityMyOrderDetail detail = open(ActivityMyOrderDetail.class, new Intent().putExtra("order", order(token, id)));
        click(detail.mBtnPayOrder);
        // getNextStartedActivityForResult consumes the started intent, so each call to
        // resultScreen sees only what this pay button started.
        ShadowActivity.IntentForResult result = shadowOf(detail).getNextStartedActivityForResult();
        // Request code 300 shows the pay button went straight to the result screen. With pharmacy
        // 1 and postage, the last test shows it goes to the send-method screen instead.
        assertEquals(300, result.requestCode);
        return open(ActivityOrderResult.class, result.intent);
    }

    @Test
    public void anOnlinePaymentShowsWhatTheServerSaysAboutTheOrder() throws Exception {
        String token = signIn("09121403001").getToken();
        long id = offeredOrder(token, 2, 90000, 0);
        ActivityOrderResult screen = resultScreen(token, id);

        // The gateway starts each test unpaid, because AppTest's @After resets it to
        // Gateway.UNPAID, so this first attempt must fail.
        click(screen.mBtnPayWithInternet);
        controller(screen).newIntent(new Intent(Intent.ACTION_VIEW, openPage(nextStarted())));
        assertEquals("The payment was not made.", message(awaitDialog()));
        // After the failure is dismissed, the price layout stays visible so the person can pay
        // again.
        click(awaitDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(View.VISIBLE, screen.mLayoutPrice.getVisibility());
        assertFalse(server.data.orders.get(id).pay);

        // The gateway answers with a reference only for the amount 90000, which is the price plus
        // postage 0. It returns null for any other amount.
        server.gateway((amount, description) -> amount == 90000 ? "GW-" + id : null);
        click(screen.mBtnPayWithInternet);
        controller(screen).newIntent(new Intent(Intent.ACTION_VIEW, openPage(nextStarted())));
        // Confirming the payment takes a network round trip, so the test waits instead of
        // asserting at once.
        waitUntil(() -> screen.mLayoutSuccess.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.mLayoutPrice.getVisibility());
        assertTrue(server.data.orders.get(id).pay);
    }

    @Test
    public void aReturnLinkAloneDoesNotShowTheOrderPaid() throws Exception {
        String token = signIn("09121403002").getToken();
        long id = offeredOrder(token, 2, 90000, 0);
        ActivityOrderResult screen = resultScreen(token, id);

        // This return link is built by hand and never passed through the gateway. The screen asks
        // the server, which has no payment on record, so it shows the retry message.
        controller(screen).newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("golino://payment?status=1")));
        assertEquals(screen.getString(R.string.msg_retry), message(awaitDialog()));
        assertEquals(View.GONE, screen.mLayoutSuccess.getVisibility());
        assertFalse(server.data.orders.get(id).pay);
    }

    @Test
    public void aCreditPaymentIsMadeByTheServer() throws Exception {
        String token = signIn("09121403003").getToken();
        long id = offeredOrder(token, 2, 90000, 0);
        // serverCredit changes only the server's record. Signing in again stores the fresh profile
        // that the screen reads.
        serverCredit("09121403003", 100000);
        signIn("09121403003");
        ActivityOrderResult screen = resultScreen(token, id);
        assertTrue(screen.mBtnPayWithCredit.isEnabled());

        click(screen.mBtnPayWithCredit);
        waitUntil(() -> screen.mLayoutSuccess.getVisibility() == View.VISIBLE);
        assertTrue(server.data.orders.get(id).pay);
        // Paying with credit takes 100000 − 90000 = 10000 left on the server.
        assertEquals(10000, api().getUserProfile(token).execute().body().getCredit());
    }

    @Test
    public void theCreditButtonIsOffWhenTheCreditIsShortAndTheServerChecksAgain() throws Exception {
        String token = signIn("09121403004").getToken();
        long id = offeredOrder(token, 2, 90000, 0);
        // Credit of 89999 is one below the 90000 price, so the button is disabled. Exactly 90000
        // enables it in the next step.
        serverCredit("09121403004", 89999);
        signIn("09121403004");
        assertFalse(resultScreen(token, id).mBtnPayWithCredit.isEnabled());

        serverCredit("09121403004", 90000);
        signIn("09121403004");
        ActivityOrderResult screen = resultScreen(token, id);
        assertTrue(screen.mBtnPayWithCredit.isEnabled());
        // The server's credit drops after the screen has opened without another sign-in. The
        // stored account still shows 90000, so the button stays enabled and only the server
        // refuses.
        serverCredit("09121403004", 50000);
        click(screen.mBtnPayWithCredit);
        assertEquals("Your credit is not enough.", message(awaitDialog()));
        assertFalse(server.data.orders.get(id).pay);
    }

    @Test
    public void aPaidOrdersResultClosesTheScreensBeforeIt() throws Exception {
        String token = signIn("09121403005").getToken();
        // Pharmacy 1 with postage 10000 routes the pay button through the send-method screen. The
        // credit of 100000 equals the price plus postage.
        long id = offeredOrder(token, 1, 90000, 10000);
        serverCredit("09121403005", 100000);
        signIn("09121403005");
        ActivityMyOrderDetail detail = open(ActivityMyOrderDetail.class, new Intent().putExtra("order", order(token, id)));
        click(detail.mBtnPayOrder);
        ShadowActivity.IntentForResult toMethod = shadowOf(detail).getNextStartedActivityForResult();
        ActivityOrderAddSendMethod method = open(ActivityOrderAddSendMethod.class, toMethod.intent);
        click(method.findViewById(R.id.order_add_send_method_btn_register));
        // Registering the send method needs a server answer before the method screen starts the
        // result screen.
        waitUntil(() -> shadowOf(method).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult toResult = shadowOf(method).getNextStartedActivityForResult();
        ActivityOrderResult result = open(ActivityOrderResult.class, toResult.intent);
        click(result.mBtnPayWithCredit);
        waitUntil(() -> result.mLayoutSuccess.getVisibility() == View.VISIBLE);

        // Marking the screen as not the task root lets the back press finish it and return its
        // result.
        shadowOf(result).setIsTaskRoot(false);
        result.onBackPressed();
        assertTrue(result.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(result).getResultCode());
        // Robolectric delivers no results between screens by itself, so the test passes each
        // RESULT_OK down the chain by hand.
        shadowOf(method).receiveResult(toResult.intent, Activity.RESULT_OK, null);
        assertTrue(method.isFinishing());
        // The detail screen receives the code the method screen set, which shows the paid result
        // closes all three screens.
        shadowOf(detail).receiveResult(toMethod.intent, shadowOf(method).getResultCode(), null);
        assertTrue(detail.isFinishing());
    }
}
