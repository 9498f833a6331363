/*
 * Checks the cart's rules directly on the ShoppingCart singleton, then the stock limit through the
 * screens. CartEvents is registered on the default EventBus to record every CartItem the cart
 * posts, and last() turns the newest one into a "quantity@limit" string for plain comparison.
 * product() builds bare products with only an id and a price, which is enough for merging by id
 * and for totals. The stock test opens two categories and checks that the list, the detail and the
 * cart all refuse to go past the stock, and that a product with none cannot be added.
 */
package jobs.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.view.View;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.product.ActivityProducts;
import com.peltavel.pharmacy.customer.activity.productDetails.ActivityProductDetail;
import com.peltavel.pharmacy.customer.activity.shoppingCart.ActivityShoppingCart;
import com.peltavel.pharmacy.customer.data.product.ProductJM;
import com.peltavel.pharmacy.customer.data.shoppingCart.ShoppingCart;

import app.base.cart.CartItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.AppTest;

/** The cart's rules (add, remove, totals, its events) and the stock limit on adding. */
public class ShoppingCartRulesTest extends AppTest {

    /**
     * Records events in the order they are posted; a test must register it before changing the
     * cart and unregister it after, or it misses events or keeps receiving them in later tests.
     */
    public static class CartEvents {
        public final List<CartItem> seen = new ArrayList<>();

        @Subscribe
        public void onCartItem(CartItem item) {
            seen.add(item);
        }

        /**
         * Reads the newest event only, so with nothing recorded the get call throws.
         */
        String last() {
            CartItem item = seen.get(seen.size() - 1);
            return item.quantity + "@" + item.limit;
        }
    }

    static ProductJM product(int id, int price) {
        ProductJM product = new ProductJM();
        product.setId(id);
        product.setPrice(price);
        return product;
    }

    @Test
    public void addMergesById_removeAtZero_totalsAndEventsFollow() {
        CartEvents events = new CartEvents();
        EventBus.getDefault().register(events);
        ShoppingCart cart = ShoppingCart.getInstance(RuntimeEnvironment.getApplication());
        ProductJM pills = product(1, 30000);
        ProductJM syrup = product(10, 50000);
        // Same id and price as pills but a separate object, to show that the cart merges by id and
        // not by object.
        ProductJM pillsInAnotherList = product(1, 30000);

        cart.increaseQuantity(pills, "test");
        assertEquals("10@0", events.last());
        cart.increaseQuantity(syrup, "test");
        assertEquals("10@1", events.last());
        // The cart keeps the first object: pills counts 2 and findProductById returns it, while
        // the other object reads 1; the total is 2 × 30,000 + 50,000 = 110,000.
        cart.increaseQuantity(pillsInAnotherList, "test");
        assertEquals("30@0", events.last());
        assertEquals(2, cart.getProductList().size());
        assertSame(pills, cart.findProductById(1));
        assertEquals(2, pills.getQuantity());
        assertEquals(1, pillsInAnotherList.getQuantity());
        assertEquals(2 * 30000 + 50000, cart.getTotalPrice());

        // Two decreases take pills from 2 to 0, which removes its entry, so syrup (id 10) moves to
        // position 0.
        cart.decreaseQuantity(pills, "test");
        assertEquals("30@0", events.last());
        cart.decreaseQuantity(pills, "test");
        assertEquals("20@0", events.last());
        assertEquals(1, cart.getProductList().size());
        assertEquals(0, cart.findPositionById(10));
        // A further decrease at 0 changes nothing and posts nothing: the count stays at 5 events,
        // three adds and two decreases, and the total at 50,000.
        cart.decreaseQuantity(pills, "test");
        assertEquals(0, pills.getQuantity());
        assertEquals(5, events.seen.size());
        assertEquals(50000, cart.getTotalPrice());

        // clearAll posts one more event and brings the total to 0.
        cart.clearAll("test");
        assertEquals("40@1", events.last());
        assertEquals(0, cart.getTotalPrice());
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void addsStopAtTheServersStock_inListDetailAndCart_unavailableCannotBeAdded() {
        // Hair care (8): Anti-dandruff shampoo (stock 20) and Hair serum (stock 5).
        ActivityProducts list = open(ActivityProducts.class, new Intent(RuntimeEnvironment.getApplication(), ActivityProducts.class).putExtra("categoryId", 8));
        waitUntil(() -> list.productAdapter.getItemCount() == 2);
        // The serum's row is found by its id 9 instead of a fixed position.
        int serum = ShoppingCart.findPositionById(list.productAdapter.products, 9);
        // Five taps reach the stock of 5; the sixth must be refused with a toast and leave the
        // quantity at 5.
        for (int i = 0; i < 5; i++) {
            click(row(list.mRecyclerView, serum), R.id.item_product_increase);
        }
        // Resetting the toast shadow makes the latest-toast check see only what the next tap
        // shows.
        ShadowToast.reset();
        click(row(list.mRecyclerView, serum), R.id.item_product_increase);
        assertEquals(string(R.string.msg_not_enough_goods), ShadowToast.getTextOfLatestToast());
        assertEquals("5", text(row(list.mRecyclerView, serum), R.id.item_product_quantity));

        // The detail of the same product knows the cart already holds 5, so its increase is
        // refused too, and so is the cart screen's.
        click(row(list.mRecyclerView, serum).findViewById(R.id.products_layout));
        ActivityProductDetail detail = openStarted(ActivityProductDetail.class);
        ShadowToast.reset();
        click(detail.findViewById(R.id.item_product_increase));
        assertEquals(string(R.string.msg_not_enough_goods), ShadowToast.getTextOfLatestToast());
        assertEquals("5", detail.mBtnAddToBasket.getText().toString());

        click(list.mFab);
        ActivityShoppingCart cart = openStarted(ActivityShoppingCart.class);
        ShadowToast.reset();
        click(row(cart.recyclerView, 0), R.id.item_cart_increase);
        assertEquals(string(R.string.msg_not_enough_goods), ShadowToast.getTextOfLatestToast());
        assertEquals(5, ShoppingCart.getInstance(cart).findProductById(9).getQuantity());

        // Vitamin C (6): Vitamin C 500 mg has no stock.
        ActivityProducts vitaminC = open(ActivityProducts.class, new Intent(RuntimeEnvironment.getApplication(), ActivityProducts.class).putExtra("categoryId", 6));
        waitUntil(() -> vitaminC.productAdapter.getItemCount() == 2);
        // Id 4 is the product without stock; its increase button is disabled and its price field
        // shows the unavailable text instead.
        View none = row(vitaminC.mRecyclerView, ShoppingCart.findPositionById(vitaminC.productAdapter.products, 4));
        assertFalse(none.findViewById(R.id.item_product_increase).isEnabled());
        assertEquals(string(R.string.unavailable), text(none, R.id.item_product_price));
    }
}
