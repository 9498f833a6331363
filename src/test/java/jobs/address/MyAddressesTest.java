package jobs.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.address.myAddress.ActivityMyAddress;
import com.peltavel.pharmacy.customer.activity.checkout.ActivityCheckout;
import com.peltavel.pharmacy.customer.activity.main.ActivityMain;
import com.peltavel.pharmacy.customer.activity.shoppingCart.ActivityShoppingCart;
import com.peltavel.pharmacy.customer.data.product.ProductJM;
import com.peltavel.pharmacy.customer.data.profile.AddressJM;
import com.peltavel.pharmacy.customer.data.shoppingCart.ShoppingCart;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.network.NetworkBase;
import app.network.NetworkClient;
import testing.AppTest;

/** Issue 10, jobs 1, 3 and 4: list my addresses, delete one, choose one for an order. */
public class MyAddressesTest extends AppTest {
    /** Screens opened by a test; destroyed after it, so they leave the event bus. */
    static final List<ActivityController<?>> opened = new ArrayList<>();

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    @After
    public void closeScreens() {
        closeOpened();
    }

    static void closeOpened() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        opened.clear();
    }

    /** Saves an address through the app's API, as the map screen sends it. */
    static void saveAddress(String token, String city, String text, double lat, double lng) throws Exception {
        NetworkClient.getInstance(RuntimeEnvironment.getApplication()).apiInterface
                .addAddress(token, lat, lng, 12, 2, 0, city, text, 0).execute();
    }

    /** The screen the drawer's item opens on the home screen. */
    static Intent openFromDrawer(int item) {
        ActivityMain main = open(ActivityMain.class, null);
        main.mNavigationView.getMenu().performIdentifierAction(item, 0);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A user's tap: the click, then what it posts to the main thread. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static TextView loadingMessage(ActivityMyAddress screen) {
        return screen.mProfileLoadingView.findViewById(R.id.loading_view_message);
    }

    @Test
    public void listsMyAddressesFromTheDrawer() throws Exception {
        String token = signIn("09121001001").getToken();
        saveAddress(token, "Isfahan", "Chaharbagh Street", 32.65, 51.67);
        saveAddress(token, "Najafabad", "Imam Street", 32.63, 51.36);

        Intent intent = openFromDrawer(R.id.nav_my_address);
        assertEquals(ActivityMyAddress.class.getName(), intent.getComponent().getClassName());
        ActivityMyAddress screen = open(ActivityMyAddress.class, intent);
        waitUntil(() -> screen.adapter.getItemCount() == 2);

        assertEquals(View.GONE, screen.mProfileLoadingView.getVisibility());
        assertEquals(View.GONE, screen.mLayoutCheckout.getVisibility());
        String first = ((TextView) row(screen.mRecyclerView, 0).findViewById(R.id.address_tv)).getText().toString();
        assertTrue(first, first.contains("Isfahan") && first.contains("Chaharbagh Street") && first.contains("12"));
    }

    @Test
    public void aFailedLoadOffersRetryAndNoAddressesShowTheEmptyMessage() throws Exception {
        signIn("09121001002");
        String server = NetworkBase.serverUrl;
        NetworkBase.serverUrl = "http://127.0.0.1:9/";
        NetworkClient.instance = null;
        ActivityMyAddress screen = open(ActivityMyAddress.class, null);
        waitUntil(() -> screen.mProfileLoadingView.findViewById(R.id.loading_view_retry).getVisibility() == View.VISIBLE);

        NetworkBase.serverUrl = server;
        NetworkClient.instance = null;
        tap(screen.mProfileLoadingView.findViewById(R.id.loading_view_retry));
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
        AddressJM kept = screen.adapter.addresses.get(1);

        tap(row(screen.mRecyclerView, 0).findViewById(R.id.address_img_delete));
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(question.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(2, screen.adapter.getItemCount());

        tap(row(screen.mRecyclerView, 0).findViewById(R.id.address_img_delete));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> screen.adapter.getItemCount() == 1);
        assertEquals(kept.getId(), screen.adapter.addresses.get(0).getId());
        assertEquals(1, NetworkClient.getInstance(screen).apiInterface.getAllAddress(token).execute().body().size());
    }

    static TextView message(Dialog dialog) {
        return dialog.findViewById(android.R.id.message);
    }

    @Test
    public void choosesAnAddressForAnOrderWithoutOneOnTheHomeList() throws Exception {
        String token = signIn("09121001004").getToken();
        saveAddress(token, "Isfahan", "Chaharbagh Street", 32.65, 51.67);
        NetworkClient client = NetworkClient.getInstance(RuntimeEnvironment.getApplication());
        long orderId = client.apiInterface.newMedicineRequest(token, 2, "iVBORw0KGgo=").execute()
                .body().getOrderResponseData().getId();
        ActivityMain main = open(ActivityMain.class, null);
        waitUntil(() -> main.adapter.getItemCount() == 1);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        tap(row(main.mRecyclerView, 0).findViewById(R.id.orders_main_recycler_view));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(orderId, intent.getLongExtra("order_id", 0));
        ActivityMyAddress screen = open(ActivityMyAddress.class, intent);
        waitUntil(() -> screen.adapter.getItemCount() == 1);
        assertEquals(View.VISIBLE, screen.mLayoutCheckout.getVisibility());
        tap(screen.findViewById(R.id.select_payment_method));
        assertEquals(screen.getString(R.string.select_your_address), ShadowToast.getTextOfLatestToast());

        tap(row(screen.mRecyclerView, 0).findViewById(R.id.address_layout_main));
        tap(screen.findViewById(R.id.select_payment_method));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog answer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.msg_order_registered_successfully_detail), message(answer).getText().toString());
        tap(answer.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(screen.isFinishing());
        assertNotNull(client.apiInterface.getOrders(token, null).execute().body().get(0).getAddress());
    }

    @Test
    public void anAddressTheServerRefusesForTheOrderShowsItsMessage() throws Exception {
        String token = signIn("09121001005").getToken();
        saveAddress(token, "Tabriz", "Imam Street", 38.07, 46.29);
        NetworkClient client = NetworkClient.getInstance(RuntimeEnvironment.getApplication());
        long orderId = client.apiInterface.newMedicineRequest(token, 2, "iVBORw0KGgo=").execute()
                .body().getOrderResponseData().getId();
        ActivityMyAddress screen = open(ActivityMyAddress.class, new Intent()
                .putExtra("mode", 10).putExtra("order_id", orderId));
        waitUntil(() -> screen.adapter.getItemCount() == 1);

        tap(row(screen.mRecyclerView, 0).findViewById(R.id.address_layout_main));
        tap(screen.findViewById(R.id.select_payment_method));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog answer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("We have no pharmacy near this address yet.", message(answer).getText().toString());
        tap(answer.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(screen.isFinishing());
        assertNull(client.apiInterface.getOrders(token, null).execute().body().get(0).getAddress());
    }

    @Test
    public void choosesAnAddressForTheCartAndGoesOnToTheCheckout() throws Exception {
        String token = signIn("09121001006").getToken();
        saveAddress(token, "Isfahan", "Chaharbagh Street", 32.65, 51.67);
        ProductJM product = NetworkClient.getInstance(RuntimeEnvironment.getApplication()).apiInterface
                .getNewProducts(token, 0, 1).execute().body().get(0);
        ShoppingCart.getInstance(RuntimeEnvironment.getApplication()).increaseQuantity(product, "");
        ActivityShoppingCart cart = open(ActivityShoppingCart.class, null);
        tap(cart.findViewById(R.id.selectAddress));
        waitUntil(() -> !cart.progressDialog.isShowing());
        Intent intent = shadowOf(cart).getNextStartedActivity();
        ActivityMyAddress screen = open(ActivityMyAddress.class, intent);
        waitUntil(() -> screen.adapter.getItemCount() == 1);

        tap(row(screen.mRecyclerView, 0).findViewById(R.id.address_layout_main));
        tap(screen.findViewById(R.id.select_payment_method));
        ShadowActivity.IntentForResult checkout = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ActivityCheckout.class.getName(), checkout.intent.getComponent().getClassName());
        assertEquals(screen.adapter.addresses.get(0).getId(), checkout.intent.getIntExtra("addressId", 0));
        shadowOf(screen).receiveResult(checkout.intent, Activity.RESULT_OK, null);
        assertTrue(screen.isFinishing());
    }
}
