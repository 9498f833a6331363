/*
 * Places a cart order through the checkout screen and checks the discount, paying by credit, a
 * retry after a lost connection, and the refusals for a wrong code or an ended session. fillCart
 * puts two units of one product into the app's shared cart. checkout walks the address screen to
 * the point where it starts the checkout, then opens the checkout by hand from the recorded
 * intent. sessionCheck must follow each opening so that the checkout's delayed session call runs.
 * Server records in server.data are read directly to confirm what was or was not placed.
 */
package jobs.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.address.myAddress.ActivityMyAddress;
import com.peltavel.pharmacy.customer.activity.checkout.ActivityCheckout;
import com.peltavel.pharmacy.customer.activity.checkout.ActivityOrderResult;
import com.peltavel.pharmacy.customer.data.order.OrderJm;
import com.peltavel.pharmacy.customer.data.product.ProductJM;
import com.peltavel.pharmacy.customer.data.shoppingCart.ShoppingCart;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.Data;

/** Check out the cart. */
public class CheckoutTest extends OrdersTest {

    /** Two of a product in the cart, as its + button puts them there. */
    static void fillCart(String token) throws Exception {
        ProductJM product = null;
        // Scans the new-product list for id 2; the loop keeps going after a match, so the last
        // product with that id is the one used.
        for (ProductJM p : api().getNewProducts(token, 0, 0).execute().body()) {
            if (p.getId() == 2) {
                product = p;
            }
        }
        // Calling twice gives a quantity of two; the first test's 78000 total is for these two
        // units.
        ShoppingCart.getInstance(RuntimeEnvironment.getApplication()).increaseQuantity(product, "test");
        ShoppingCart.getInstance(RuntimeEnvironment.getApplication()).increaseQuantity(product, "test");
    }

    /** The session check the checkout starts a moment after it opens. */
    static void sessionCheck() {
        passTime(1);
    }

    /** The checkout as the address screen opens it from the cart, once an address is chosen. */
    ActivityCheckout checkout(String token) throws Exception {
        // An address must exist on the server for the address list below to have its one row.
        address(token);
        ActivityMyAddress addresses = open(ActivityMyAddress.class, new Intent().putExtra("mode", 10));
        waitUntil(() -> addresses.adapter.getItemCount() == 1);
        // Tapping the row chooses the address before the payment-method button is pressed, which
        // starts the checkout for result.
        click(row(addresses.mRecyclerView, 0).findViewById(R.id.address_layout_main));
        click(addresses.findViewById(R.id.select_payment_method));
        // Robolectric only records started activities, so the checkout is built from that recorded
        // intent.
        ActivityCheckout screen = open(ActivityCheckout.class, shadowOf(addresses).getNextStartedActivityForResult().intent);
        sessionCheck();
        // The progress dialog comes from the checkout's load; waiting for it to exist and be
        // hidden means that load has finished.
        waitUntil(() -> screen.progressDialog != null && !screen.progressDialog.isShowing());
        return screen;
    }

    @Test
    public void theCartIsPlacedWithADiscountCodeAndPaidWithCredit() throws Exception {
        String token = signIn("09121404001").getToken();
        // A credit of 100000 exceeds the 74100 the order costs after the discount, so paying by
        // credit can succeed.
        serverCredit("09121404001", 100000);
        fillCart(token);
        ActivityCheckout screen = checkout(token);
        assertEquals(OrderDetailTest.price(78000), screen.mTvTotalPrice.getText().toString());

        screen.mEdtDiscountCode.setText("SHOP5");
        click(screen.findViewById(R.id.checkout_btn_discount));
        waitUntil(() -> screen.orderResponse != null);
        // SHOP5 takes 5 percent: 78000 × 0.05 = 3900 off, which leaves 74100.
        assertEquals(OrderDetailTest.price(3900), screen.mTvTotalPriceDiscount.getText().toString());
        assertEquals(OrderDetailTest.price(74100), screen.mTvTotalPrice.getText().toString());
        // Applying the code already places the order, since orderResponse is set, and it empties
        // the local cart.
        assertTrue(ShoppingCart.getInstance(screen).getProductList().isEmpty());

        click(screen.mRadioPayWithCredit);
        click(screen.findViewById(R.id.checkout_layout_pay));
        ShadowActivity.IntentForResult pay = shadowOf(screen).getNextStartedActivityForResult();
        // The payment screen is started for result with the credits method in its payment_method
        // extra.
        assertEquals(OrderJm.PAYMENT_METHOD_CREDITS, pay.intent.getIntExtra("payment_method", 0));
        ActivityOrderResult result = open(ActivityOrderResult.class, pay.intent);
        waitUntil(() -> result.mLayoutSuccess.getVisibility() == View.VISIBLE);
        // The id from the checkout's response is looked up in the server's own records to confirm
        // the order is marked paid.
        Data.Order order = server.data.orders.get(screen.orderResponse.getOrderResponseData().getId());
        assertTrue(order.pay);

        // A successful result from the payment screen makes the checkout finish and pass RESULT_OK
        // on to the screen that opened it.
        shadowOf(screen).receiveResult(pay.intent, Activity.RESULT_OK, null);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void aLostConnectionOffersRetryWhichPlacesTheOrder() throws Exception {
        String token = signIn("09121404003").getToken();
        fillCart(token);
        ActivityCheckout screen = checkout(token);
        connectionLost();
        click(screen.findViewById(R.id.checkout_layout_pay));
        // With no connection, tapping pay shows a dialog with the internet error message.
        AlertDialog offer = awaitDialog();
        assertEquals(screen.getString(R.string.msg_error_internet), message(offer));
        connectionBack();
        // The positive button repeats the request; with the connection back it places the order,
        // and the progress dialog is closed afterwards.
        click(offer.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> screen.orderResponse != null);
        assertTrue(server.data.orders.containsKey(screen.orderResponse.getOrderResponseData().getId()));
        assertFalse(screen.progressDialog.isShowing());
    }

    @Test
    public void anEndedSessionOrAWrongCodePlacesNoOrder() throws Exception {
        String token = signIn("09121404002").getToken();
        fillCart(token);
        ActivityCheckout screen = checkout(token);
        int orders = server.data.orders.size();
        screen.mEdtDiscountCode.setText("WELCOME10");
        click(screen.findViewById(R.id.checkout_btn_discount));
        // The server refuses WELCOME10 for cart orders with this message; no order is created and
        // the cart is not emptied.
        assertEquals("This code is not for shop orders.", message(awaitDialog()));
        assertEquals(orders, server.data.orders.size());
        assertFalse(ShoppingCart.getInstance(screen).getProductList().isEmpty());

        // Taking the token out of the server's data, under the lock on server.data, ends the
        // session while the app still holds the token.
        synchronized (server.data) {
            server.data.tokens.remove(token);
        }
        // A fresh checkout now fails its session check, which closes the screen and shows the
        // log-in-again toast.
        ActivityCheckout again = open(ActivityCheckout.class, new Intent().putExtra("addressId", 1));
        sessionCheck();
        waitUntil(again::isFinishing);
        assertEquals(again.getString(R.string.msg_login_again), ShadowToast.getTextOfLatestToast());
    }
}
