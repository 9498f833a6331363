/*
 * Drives the cart through the real screens under Robolectric and checks that every screen left
 * open follows each change. Products are added and removed from a category list, a product's
 * detail and the search results. Further tests cover the cart screen's rows and totals, clearing
 * after confirmation, and the way on from the cart for a guest and for a signed-in user, which a
 * forced update blocks. Every test starts from painkillers(), which opens the category list and
 * waits for its two rows. Screens stay open across steps, so later assertions read earlier screens
 * to prove the shared cart reached them.
 */
package jobs.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.address.myAddress.ActivityMyAddress;
import com.peltavel.pharmacy.customer.activity.checkout.ActivityCheckout;
import com.peltavel.pharmacy.customer.activity.login.ActivityLogin;
import com.peltavel.pharmacy.customer.activity.product.ActivityProducts;
import com.peltavel.pharmacy.customer.activity.productDetails.ActivityProductDetail;
import com.peltavel.pharmacy.customer.activity.search.ActivitySearch;
import com.peltavel.pharmacy.customer.activity.shoppingCart.ActivityShoppingCart;
import com.peltavel.pharmacy.customer.data.profile.UserAccountJM;
import com.peltavel.pharmacy.customer.data.shoppingCart.ShoppingCart;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.network.NetworkClient;
import jobs.account.StartTest;
import server.Data;
import server.Server;
import testing.AppTest;

/** The cart from the product lists, the detail and the search, and its screen. */
public class CartJobsTest extends AppTest {

    /** The product list of a category as the category screen opens it; Painkillers (4) lists
     * Acetaminophen (30,000, row 0) and Ibuprofen (39,000, row 1). */
    static ActivityProducts painkillers() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityProducts.class).putExtra("categoryId", 4);
        ActivityProducts list = open(ActivityProducts.class, intent);
        // Waiting for exactly two rows makes row 0 and row 1 point at loaded products; reading
        // rows before the answer arrives would find none.
        waitUntil(() -> list.productAdapter.getItemCount() == 2);
        return list;
    }

    @Test
    public void addAndRemoveFromListDetailAndSearch_everyOpenListAndTotalFollow() {
        ActivityProducts list = painkillers();
        // One tap on row 0's increase puts one Acetaminophen in the cart, and the floating button
        // shows the cart total, 1 × 30,000.
        click(row(list.mRecyclerView, 0), R.id.item_product_increase);
        assertEquals("1", text(row(list.mRecyclerView, 0), R.id.item_product_quantity));
        assertEquals("30,000", list.mFab.getText().toString());

        // The tap goes on the row body, not a button, and starts the detail of the same product,
        // whose add button shows the quantity already in the cart.
        click(row(list.mRecyclerView, 0).findViewById(R.id.products_layout));
        ActivityProductDetail detail = openStarted(ActivityProductDetail.class);
        assertEquals("1", detail.mBtnAddToBasket.getText().toString());
        // The detail changes the shared cart, so the list behind it also reads 2 and its total
        // becomes 2 × 30,000 = 60,000.
        click(detail.findViewById(R.id.item_product_increase));
        assertEquals("2", detail.mBtnAddToBasket.getText().toString());
        assertEquals("2", text(row(list.mRecyclerView, 0), R.id.item_product_quantity));
        assertEquals("60,000", list.mFab.getText().toString());

        click(list.findViewById(R.id.main_toolbar_btn_search));
        ActivitySearch search = openStarted(ActivitySearch.class);
        search.mEdtSearch.setText("ibuprofen");
        click(search.mBtnSearch);
        waitUntil(() -> search.adapter.getItemCount() == 1);
        // Adding one Ibuprofen from the search gives 60,000 + 39,000 = 99,000 on both the search
        // and list buttons, and the list's row 1 picks up the quantity though the tap was on
        // another screen.
        click(row(search.mRecyclerView, 0), R.id.item_product_increase);
        assertEquals("99,000", search.mFab.getText().toString());
        assertEquals("99,000", list.mFab.getText().toString());
        assertEquals("1", text(row(list.mRecyclerView, 1), R.id.item_product_quantity));

        // Each decrease is made on a different screen: the search takes Ibuprofen back to 0 and
        // the detail takes Acetaminophen from 2 to 1, which leaves 30,000.
        click(row(search.mRecyclerView, 0), R.id.item_product_decrease);
        click(detail.findViewById(R.id.item_product_decrease));
        assertEquals("0", text(row(list.mRecyclerView, 1), R.id.item_product_quantity));
        assertEquals("1", text(row(list.mRecyclerView, 0), R.id.item_product_quantity));
        assertEquals("1", detail.mBtnAddToBasket.getText().toString());
        assertEquals("30,000", list.mFab.getText().toString());
        // A product brought to 0 leaves the cart's list, so only Acetaminophen remains.
        assertEquals(1, ShoppingCart.getInstance(list).getProductList().size());
    }

    @Test
    public void cartScreenShowsRowsAndTotal_andChangesQuantities() {
        ActivityProducts list = painkillers();
        // The cart holds Acetaminophen × 1 and Ibuprofen × 2, and the cart screen shows Ibuprofen
        // at row 1, after Acetaminophen, which was added first.
        click(row(list.mRecyclerView, 0), R.id.item_product_increase);
        click(row(list.mRecyclerView, 1), R.id.item_product_increase);
        click(row(list.mRecyclerView, 1), R.id.item_product_increase);
        click(list.mFab);
        ActivityShoppingCart cart = openStarted(ActivityShoppingCart.class);

        assertEquals(2, cart.adapter.getItemCount());
        assertTrue(text(row(cart.recyclerView, 1), R.id.item_cart_tv_product_name).startsWith("Ibuprofen 400 mg "));
        assertEquals("2", text(row(cart.recyclerView, 1), R.id.item_cart_tv_product_quantity));
        // The row price is quantity times unit price, 2 × 39,000 = 78,000, and the total adds
        // Acetaminophen: 30,000 + 78,000 = 108,000.
        assertEquals("78,000 tooman", text(row(cart.recyclerView, 1), R.id.item_cart_product_price));
        assertEquals("108,000 tooman", cart.mTvTotalPrice.getText().toString());

        // A third Ibuprofen raises the total by 39,000 to 147,000 and reaches the list screen as
        // well.
        click(row(cart.recyclerView, 1), R.id.item_cart_increase);
        assertEquals("3", text(row(cart.recyclerView, 1), R.id.item_cart_tv_product_quantity));
        assertEquals("147,000 tooman", cart.mTvTotalPrice.getText().toString());
        assertEquals("3", text(row(list.mRecyclerView, 1), R.id.item_product_quantity));

        // The button is fetched once, so both taps go to the same view even after its row has
        // gone.
        View decrease = row(cart.recyclerView, 0).findViewById(R.id.item_cart_decrease);
        click(decrease);
        click(decrease); // a quick second tap reaches the row already removed, and does nothing
        // Acetaminophen's row is removed, Ibuprofen moves to row 0 and the total falls to 147,000
        // − 30,000 = 117,000; had the second tap taken an Ibuprofen, the total would read 78,000.
        assertEquals(1, cart.adapter.getItemCount());
        assertTrue(text(row(cart.recyclerView, 0), R.id.item_cart_tv_product_name).startsWith("Ibuprofen"));
        assertEquals("117,000 tooman", cart.mTvTotalPrice.getText().toString());
        assertEquals("0", text(row(list.mRecyclerView, 0), R.id.item_product_quantity));
        assertEquals("117,000", list.mFab.getText().toString());
    }

    @Test
    public void clearCartOnlyAfterConfirmation_emptyCartSaysSo() {
        ActivityProducts list = painkillers();
        click(row(list.mRecyclerView, 0), R.id.item_product_increase);
        click(list.mFab);
        ActivityShoppingCart cart = openStarted(ActivityShoppingCart.class);

        // Answering the confirmation with its negative button keeps the cart as it was.
        click(cart.mBtnRemoveAll);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        click(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(1, cart.adapter.getItemCount());

        // Confirming empties the cart and resets every open screen: the total reads 0 tooman, and
        // both the list button and the row quantity read 0.
        click(cart.mBtnRemoveAll);
        confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(0, cart.adapter.getItemCount());
        assertEquals("0 tooman", cart.mTvTotalPrice.getText().toString());
        assertEquals("0", list.mFab.getText().toString());
        assertEquals("0", text(row(list.mRecyclerView, 0), R.id.item_product_quantity));

        // On an empty cart no new dialog opens, since the latest dialog is still the old one; a
        // snackbar says the order is empty instead.
        click(cart.mBtnRemoveAll);
        assertEquals(confirm, ShadowDialog.getLatestDialog());
        assertEquals(string(R.string.msg_order_empty), snackbar(cart));
    }

    @Test
    public void goOnFromCart_guestToLogin_signedInToAddressThenCheckout() throws Exception {
        // Nothing is added before the cart opens, so a guest sees an empty cart.
        ActivityProducts list = painkillers();
        click(list.mFab);
        ActivityShoppingCart cart = openStarted(ActivityShoppingCart.class);
        assertEquals(string(R.string.register_login), cart.mTvSelectAddress.getText().toString());
        click(cart.findViewById(R.id.selectAddress));
        assertTrue(started(ActivityLogin.class) != null);

        // A signed-in user and an address stored for that user's id on the test server; idle()
        // lets the cart screen react, and its label switches to select address.
        UserAccountJM account = signIn("09121301004");
        Data.Address home = new Data.Address();
        home.id = 13004;
        home.userId = server.data.tokens.get(account.getToken()).id;
        home.city = "Isfahan";
        home.text = "Chaharbagh St.";
        server.data.addresses.put(home.id, home);
        idle();
        assertEquals(string(R.string.select_address), cart.mTvSelectAddress.getText().toString());
        click(cart.findViewById(R.id.selectAddress));
        // Signed in but with an empty cart, the address screen is not started and a snackbar says
        // the cart is empty.
        assertNull(started(ActivityMyAddress.class));
        assertEquals(string(R.string.msg_shopping_cart_is_empty), snackbar(cart));

        // The add is made on the list still open behind the cart, and the cart follows it, so the
        // next tap goes on: a progress dialog shows while the check runs, then the address screen
        // starts.
        click(row(list.mRecyclerView, 0), R.id.item_product_increase);
        click(cart.findViewById(R.id.selectAddress));
        waitUntil(() -> !cart.progressDialog.isShowing());
        ActivityMyAddress addresses = openStarted(ActivityMyAddress.class);
        assertEquals(10, addresses.mode);
        waitUntil(() -> addresses.adapter.getItemCount() == 1);
        // Choosing the one stored address and then the payment method starts checkout with that
        // address's id in the addressId extra.
        click(row(addresses.mRecyclerView, 0), R.id.address_layout_main);
        click(addresses.findViewById(R.id.select_payment_method));
        assertEquals(home.id, started(ActivityCheckout.class).getIntExtra("addressId", 0));
    }

    @Test
    public void aForcedUpdateStopsTheWayOnFromTheCart() throws Exception {
        signIn("09121301006");
        // The version server replaces the usual one for this test only, and NetworkClient.instance
        // is cleared before any screen opens.
        Server versions = StartTest.serverWithVersions(13, 12);
        NetworkClient.instance = null;
        try {
            ActivityProducts list = painkillers();
            click(row(list.mRecyclerView, 0), R.id.item_product_increase);
            click(list.mFab);
            ActivityShoppingCart cart = openStarted(ActivityShoppingCart.class);
            click(cart.findViewById(R.id.selectAddress));
            waitUntil(() -> !cart.progressDialog.isShowing());

            // After the check ends, the latest dialog carries the forced-update message, and its
            // negative button leaves the address screen unstarted.
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(string(R.string.update_is_available_force_desc),
                    message(dialog));
            click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
            assertNull(started(ActivityMyAddress.class));
        } finally {
            // Stopping in finally keeps the version server from outliving a failed assertion.
            versions.stop();
        }
    }
}
