/*
 * Exercises the address list in three roles: a plain list from the drawer, a picker for an order
 * already sent, and a picker for the shopping cart before checkout. Addresses are created on the
 * server through saveAddress before the screen opens, and each test signs in its own number. In
 * the picker roles the checkout layout shows and the select_payment_method button needs a chosen
 * row. What follows depends on the start: with an order_id a server answer dialog appears, and
 * from the cart the checkout screen starts for a result. AddAddressTest also uses loadingMessage.
 */
package jobs.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.address.myAddress.ActivityMyAddress;
import com.peltavel.pharmacy.customer.activity.checkout.ActivityCheckout;
import com.peltavel.pharmacy.customer.activity.main.ActivityMain;
import com.peltavel.pharmacy.customer.activity.shoppingCart.ActivityShoppingCart;
import com.peltavel.pharmacy.customer.data.product.ProductJM;
import com.peltavel.pharmacy.customer.data.profile.AddressJM;
import com.peltavel.pharmacy.customer.data.shoppingCart.ShoppingCart;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testing.AppTest;

/** List my addresses, delete one, choose one for an order. */
public class MyAddressesTest extends AppTest {
    /**
     * The loading view's message shows both load errors and the empty-list text.
     */
    static TextView loadingMessage(ActivityMyAddress screen) {
        return screen.mProfileLoadingView.findViewById(R.id.loading_view_message);
    }

    @Test
    public void listsMyAddressesFromTheDrawer() throws Exception {
        String token = signIn("09121001001").getToken();
        saveAddress(token, "Isfahan", "Chaharbagh Street", 32.65, 51.67);
        saveAddress(token, "Najafabad", "Imam Street", 32.63, 51.36);

        ActivityMyAddress screen = openFromDrawer(R.id.nav_my_address, ActivityMyAddress.class);
        waitUntil(() -> screen.adapter.getItemCount() == 2);

        // Once loaded, the loading view hides, and a plain listing shows no checkout layout.
        assertEquals(View.GONE, screen.mProfileLoadingView.getVisibility());
        assertEquals(View.GONE, screen.mLayoutCheckout.getVisibility());
        String first = text(row(screen.mRecyclerView, 0), R.id.address_tv);
        // The first row is the first saved address, and its text includes city, street and 12.
        assertTrue(first, first.contains("Isfahan") && first.contains("Chaharbagh Street") && first.contains("12"));
    }

    @Test
    public void aFailedLoadOffersRetryAndNoAddressesShowTheEmptyMessage() throws Exception {
        signIn("09121001002");
        connectionLost();
        ActivityMyAddress screen = open(ActivityMyAddress.class, null);
        // A failed load leaves the retry button visible.
        waitUntil(() -> screen.mProfileLoadingView.findViewById(R.id.loading_view_retry).getVisibility() == View.VISIBLE);

        connectionBack();
        click(screen.mProfileLoadingView.findViewById(R.id.loading_view_retry));
        waitUntil(() -> loadingMessage(screen).getText().toString()
                .equals(screen.getString(R.string.msg_no_address)));
        assertEquals(View.VISIBLE, loadingMessage(screen).getVisibility());
        assertEquals(0, screen.adapter.getItemCount());
    }

    @Test
    public void deletesAnAddressAfterTheConfirmation() throws Exception {
        String token = signIn("09121001003").getToken();
        saveAddress(token, "Isfahan", "Chaharbagh Street", 32.65, 51.67);
        saveAddress(token, "Najafabad", "Imam Street", 32.63, 51.36);
        ActivityMyAddress screen = open(ActivityMyAddress.class, null);
        waitUntil(() -> screen.adapter.getItemCount() == 2);
        // The second row's id is kept to prove later that the first one was removed.
        AddressJM kept = screen.adapter.addresses.get(1);

        click(row(screen.mRecyclerView, 0).findViewById(R.id.address_img_delete));
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        // Negative cancels, and both rows remain.
        click(question.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(2, screen.adapter.getItemCount());

        click(row(screen.mRecyclerView, 0).findViewById(R.id.address_img_delete));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming deletes the address on the server, and the list reloads to the single
        // remaining row.
        waitUntil(() -> screen.adapter.getItemCount() == 1);
        assertEquals(kept.getId(), screen.adapter.addresses.get(0).getId());
        assertEquals(1, api().getAllAddress(token).execute().body().size());
    }

    @Test
    public void choosesAnAddressForAnOrderWithoutOneOnTheHomeList() throws Exception {
        String token = signIn("09121001004").getToken();
        saveAddress(token, "Isfahan", "Chaharbagh Street", 32.65, 51.67);
        long orderId = api().newMedicineRequest(token, 2, "iVBORw0KGgo=").execute()
                .body().getOrderResponseData().getId();
        ActivityMain main = open(ActivityMain.class, null);
        waitUntil(() -> main.adapter.getItemCount() == 1);
        // Earlier starts are cleared so that the next intent read is the one the click below
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // The order has no address yet, so clicking it starts the address screen carrying its
        // order id.
        click(row(main.mRecyclerView, 0).findViewById(R.id.orders_main_recycler_view));
        Intent intent = nextStarted();
        assertEquals(orderId, intent.getLongExtra("order_id", 0));
        ActivityMyAddress screen = open(ActivityMyAddress.class, intent);
        waitUntil(() -> screen.adapter.getItemCount() == 1);
        assertEquals(View.VISIBLE, screen.mLayoutCheckout.getVisibility());
        click(screen.findViewById(R.id.select_payment_method));
        // With no row chosen, the button only shows a toast.
        assertEquals(screen.getString(R.string.select_your_address), ShadowToast.getTextOfLatestToast());

        click(row(screen.mRecyclerView, 0).findViewById(R.id.address_layout_main));
        click(screen.findViewById(R.id.select_payment_method));
        AlertDialog answer = awaitDialog();
        // Choosing a row and confirming attaches the address to the order on the server, and OK on
        // the success dialog finishes the screen.
        assertEquals(screen.getString(R.string.msg_order_registered_successfully_detail), message(answer));
        click(answer.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(screen.isFinishing());
        assertNotNull(api().getOrders(token, null).execute().body().get(0).getAddress());
    }

    @Test
    public void anAddressTheServerRefusesForTheOrderShowsItsMessage() throws Exception {
        String token = signIn("09121001005").getToken();
        saveAddress(token, "Tabriz", "Imam Street", 38.07, 46.29);
        long orderId = api().newMedicineRequest(token, 2, "iVBORw0KGgo=").execute()
                .body().getOrderResponseData().getId();
        // The same picker role, opened directly with the mode and order_id extras.
        ActivityMyAddress screen = open(ActivityMyAddress.class, new Intent()
                .putExtra("mode", 10).putExtra("order_id", orderId));
        waitUntil(() -> screen.adapter.getItemCount() == 1);

        click(row(screen.mRecyclerView, 0).findViewById(R.id.address_layout_main));
        click(screen.findViewById(R.id.select_payment_method));
        AlertDialog answer = awaitDialog();
        // The server refuses this address with its own message, and the order keeps no address.
        assertEquals("We have no pharmacy near this address yet.", message(answer));
        click(answer.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(screen.isFinishing());
        assertNull(api().getOrders(token, null).execute().body().get(0).getAddress());
    }

    @Test
    public void choosesAnAddressForTheCartAndGoesOnToTheCheckout() throws Exception {
        String token = signIn("09121001006").getToken();
        saveAddress(token, "Isfahan", "Chaharbagh Street", 32.65, 51.67);
        ProductJM product = api().getNewProducts(token, 0, 1).execute().body().get(0);
        // One product in the cart, so the cart's select-address button goes on to the address
        // screen.
        ShoppingCart.getInstance(RuntimeEnvironment.getApplication()).increaseQuantity(product, "");
        ActivityShoppingCart cart = open(ActivityShoppingCart.class, null);
        click(cart.findViewById(R.id.selectAddress));
        // The cart's progress dialog closes before the address screen is started, so the check
        // waits for that.
        waitUntil(() -> !cart.progressDialog.isShowing());
        Intent intent = shadowOf(cart).getNextStartedActivity();
        ActivityMyAddress screen = open(ActivityMyAddress.class, intent);
        waitUntil(() -> screen.adapter.getItemCount() == 1);

        click(row(screen.mRecyclerView, 0).findViewById(R.id.address_layout_main));
        click(screen.findViewById(R.id.select_payment_method));
        ShadowActivity.IntentForResult checkout = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ActivityCheckout.class.getName(), checkout.intent.getComponent().getClassName());
        // The checkout receives the chosen address's id as an int extra.
        assertEquals(screen.adapter.addresses.get(0).getId(), checkout.intent.getIntExtra("addressId", 0));
        // A RESULT_OK from the checkout finishes the address screen as well.
        shadowOf(screen).receiveResult(checkout.intent, Activity.RESULT_OK, null);
        assertTrue(screen.isFinishing());
    }
}
