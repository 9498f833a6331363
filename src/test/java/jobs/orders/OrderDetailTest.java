/*
 * Exercises the order detail screen and the ways orders reach it. From the home list, an order
 * without an address opens the address choice instead, and a detail intent can also be built from
 * the server's copy of an order. The tests cover the full-screen photo, a discount code on an
 * offer, accepting with delivery, rejecting an offer, cancelling after a question, and calling and
 * navigating to a sent order's pharmacy. offeredOrder and newMedicineRequest create orders on the
 * server, detail opens the screen for one, and price formats amounts so expected text can be
 * compared exactly; CheckoutTest and OrderRulesTest reuse price.
 */
package jobs.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.address.myAddress.ActivityMyAddress;
import com.peltavel.pharmacy.customer.activity.checkout.ActivityOrderResult;
import com.peltavel.pharmacy.customer.activity.fullscreenPhoto.ActivityFullscreenPhoto;
import com.peltavel.pharmacy.customer.activity.main.ActivityMain;
import com.peltavel.pharmacy.customer.activity.myOrders.ActivityMyOrderDetail;
import com.peltavel.pharmacy.customer.activity.newOrder.ActivityOrderAddSendMethod;
import com.peltavel.pharmacy.customer.data.order.OrderHistoryJM;

import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.pharmacy.customer.core.util.TextFormatter;

/** Open an order from the home list, its photo full screen, and its detail's actions. */
public class OrderDetailTest extends OrdersTest {

    ActivityMyOrderDetail detail(String token, long id) throws Exception {
        // The screen gets the order object itself in the "order" extra, fetched for the id with
        // the user's token.
        return open(ActivityMyOrderDetail.class, new Intent().putExtra("order", order(token, id)));
    }

    static String price(long amount) {
        // Uses formatPrice with both flags set against the application context, so the expected
        // strings match the screen text exactly.
        return TextFormatter.formatPrice(amount, true, true, RuntimeEnvironment.getApplication());
    }

    @Test
    public void anOrderOnTheHomeListOpensItsDetailOrItsAddressChoice() throws Exception {
        String token = signIn("09121402001").getToken();
        long withAddress = offeredOrder(token, 0, 0, 0);
        // This order is created with no address, and the home list sends such an order to the
        // address choice.
        long without = api().newMedicineRequest(token, 1, photo()).execute().body().getOrderResponseData().getId();
        ActivityMain main = open(ActivityMain.class, null);
        // The rows are checked once both orders are listed; the newer one, without an address,
        // comes first.
        waitUntil(() -> main.adapter.getItemCount() == 2);
        // Clears the intents started while the home screen loaded, so nextStarted below returns
        // the one the click starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        click(row(main.mRecyclerView, 0).findViewById(R.id.orders_main_recycler_view));
        Intent choice = nextStarted();
        assertEquals(ActivityMyAddress.class.getName(), choice.getComponent().getClassName());
        // The address choice receives the order's id in order_id.
        assertEquals(without, choice.getLongExtra("order_id", 0));

        click(row(main.mRecyclerView, 1).findViewById(R.id.orders_main_recycler_view));
        ActivityMyOrderDetail screen = open(ActivityMyOrderDetail.class, nextStarted());
        assertEquals(withAddress, screen.order.getId());
        // An order with no offer yet waits for pharmacy offers: it can be cancelled, but there is
        // nothing to pay.
        assertEquals(screen.getString(R.string.order_status_waiting_for_shop_offers), screen.mTvActionExplainTitle.getText().toString());
        assertEquals(View.VISIBLE, screen.mBtnCancelOrder.getVisibility());
        assertEquals(View.GONE, screen.mBtnPayOrder.getVisibility());
    }

    @Test
    public void theOrdersPhotoOpensFullScreen() throws Exception {
        String token = signIn("09121402002").getToken();
        ActivityMyOrderDetail screen = detail(token, offeredOrder(token, 0, 0, 0));
        click(screen.mImgMedicine);
        Intent intent = nextStarted();
        assertEquals(screen.order.getMedicine().getImageURL(), intent.getStringExtra("image_uri"));
        ActivityFullscreenPhoto photo = open(ActivityFullscreenPhoto.class, intent);
        // Waiting for a drawable proves the full-screen screen actually loaded the image.
        waitUntil(() -> photo.mFullscreenPhotoImg.getDrawable() != null);
    }

    @Test
    public void aDiscountCodeIsAppliedToTheOffer() throws Exception {
        String token = signIn("09121402003").getToken();
        ActivityMyOrderDetail screen = detail(token, offeredOrder(token, 1, 120000, 15000));
        assertEquals(View.VISIBLE, screen.mLayoutDiscount.getVisibility());

        screen.mEdtDiscount.setText("NO-SUCH-CODE");
        click(screen.findViewById(R.id.order_detail_discount_btn));
        // busy goes false when the discount request finishes, and only then can its effect be
        // checked.
        waitUntil(() -> !screen.busy);
        // An unknown code leaves the discount row hidden.
        assertEquals(View.GONE, screen.mTvDiscountDesc.getVisibility());

        screen.mEdtDiscount.setText("WELCOME10");
        click(screen.findViewById(R.id.order_detail_discount_btn));
        waitUntil(() -> !screen.busy);
        assertEquals(View.VISIBLE, screen.mTvDiscountDesc.getVisibility());
        // The discount row shows the price before the discount, and the total is 120000 less a
        // tenth, 108000, without the 15000 postage at this step.
        assertEquals(price(120000), screen.mTvDiscountDesc.getText().toString());
        assertEquals(price(108000), screen.mTvTotalPriceDesc.getText().toString());
    }

    @Test
    public void acceptingTheOfferWithDeliveryGoesOnToPayment() throws Exception {
        String token = signIn("09121402004").getToken();
        long id = offeredOrder(token, 1, 120000, 15000);
        ActivityMyOrderDetail screen = detail(token, id);
        click(screen.mBtnPayOrder);
        ShadowActivity.IntentForResult sendMethod = shadowOf(screen).getNextStartedActivityForResult();
        // Paying first opens the send-method screen for result with request code 200.
        assertEquals(200, sendMethod.requestCode);

        ActivityOrderAddSendMethod method = open(ActivityOrderAddSendMethod.class, sendMethod.intent);
        click(method.findViewById(R.id.order_add_send_method_radio_send));
        click(method.findViewById(R.id.order_add_send_method_btn_register));
        // The result screen is started after the server answers, so the test waits until that
        // start has been recorded.
        waitUntil(() -> shadowOf(method).peekNextStartedActivityForResult() != null);
        Intent result = shadowOf(method).getNextStartedActivityForResult().intent;
        assertEquals(ActivityOrderResult.class.getName(), result.getComponent().getClassName());
        OrderHistoryJM order = result.getParcelableExtra("mOrderData");
        assertEquals(15000, order.getPostage());
        // The last price is the 120000 offer plus 15000 postage, 135000, and the server records
        // send method 2 for the delivery choice.
        assertEquals(135000, order.getLastPrice());
        assertEquals(2, server.data.orders.get(id).sendMethod);
    }

    @Test
    public void rejectingTheOfferSendsTheOrderBackToThePharmacies() throws Exception {
        String token = signIn("09121402005").getToken();
        long id = offeredOrder(token, 1, 120000, 15000);
        ActivityMyOrderDetail screen = detail(token, id);
        click(screen.mBtnCancelThisStore);
        // The first dialog asks for confirmation, and its positive button sends the rejection.
        click(awaitDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> !screen.busy);
        // After the request a second dialog reports success, and confirming it closes the screen.
        assertEquals(screen.getString(R.string.msg_offer_rejected_successfuly), message(awaitDialog()));
        click(awaitDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(screen.isFinishing());
        // The server's copy of the order is left not accepted.
        assertFalse(server.data.orders.get(id).accept);
    }

    @Test
    public void cancellingTheOrderAfterTheQuestion() throws Exception {
        String token = signIn("09121402006").getToken();
        long id = offeredOrder(token, 0, 0, 0);
        ActivityMyOrderDetail screen = detail(token, id);
        click(screen.mBtnCancelOrder);
        // Answering no sends nothing, so the server's order stays uncancelled.
        click(awaitDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(server.data.orders.get(id).cancel);

        click(screen.mBtnCancelOrder);
        click(awaitDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> !screen.busy);
        assertEquals(screen.getString(R.string.msg_order_canceled_successfuly), message(awaitDialog()));
        click(awaitDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(screen.isFinishing());
        assertTrue(server.data.orders.get(id).cancel);
    }

    @Test
    public void aSentOrdersPharmacyCanBeCalledAndNavigatedTo() throws Exception {
        String token = signIn("09121402007").getToken();
        long id = offeredOrder(token, 1, 120000, 15000);
        // A credit of 200000 covers the offer, so the credit payment below goes through before the
        // pharmacy marks the order sent.
        serverCredit("09121402007", 200000);
        api().payWithCredit(token, id).execute();
        server.pharmacy("send", Map.of("order", "" + id));
        ActivityMyOrderDetail screen = detail(token, id);
        assertEquals(screen.getString(R.string.order_status_sent), screen.mTvActionExplainTitle.getText().toString());
        assertEquals("Naghsh-e Jahan Pharmacy", screen.mStoreName.getText().toString());

        click(screen.findViewById(R.id.order_detail_btn_call));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent puts a 0 in front of the store's phone number as the order holds it.
        assertEquals("tel:0" + screen.order.getStore().getPhoneNumber(), dial.getDataString());

        click(screen.mBtnNavigate);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent maps = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Navigation goes through a chooser wrapping an intent aimed at the Google Maps app, with
        // a google.navigation query of the store's latitude and longitude.
        assertEquals("com.google.android.apps.maps", maps.getPackage());
        assertEquals("google.navigation:q=" + screen.order.getStore().getLatitude() + "," + screen.order.getStore().getLongitude(),
                maps.getDataString());
    }
}
