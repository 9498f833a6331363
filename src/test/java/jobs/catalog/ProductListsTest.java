/*
 * Robolectric tests drive the catalogue screens against the test server. A category's product list
 * and the discount list are re-sorted through the sort dialog, the brand list drills down into a
 * brand's categories and then its products, and the discount list shows each product's
 * struck-through old price. Each test opens a screen through CatalogTest helpers, then polls with
 * waitUntil until the adapter holds items before asserting names, because results arrive
 * asynchronously. The last test turns the connection off and on around retry clicks, walking each
 * loading view from the status it reaches offline back to 0.
 */
package jobs.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.category.ActivityBrands;
import com.peltavel.pharmacy.customer.activity.product.ActivityCustomProductList;
import com.peltavel.pharmacy.customer.activity.product.ActivityProducts;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Sorting a product list, brands to a brand-category's products, the discounted products. */
public class ProductListsTest extends CatalogTest {
    /**
     * Mobile number handed to openCategory and fromDrawer by the first three tests; the error test
     * opens its screens without it.
     */
    static final String PHONE = "09121202001";

    @Test
    public void sortDialogReordersTheCategoryAndDiscountLists() throws Exception {
        // openCategory with 0 gives the category list; after sortBy with 3 the six products must
        // come back in exactly the order asserted below.
        ActivityProducts category = openCategory(PHONE, 0);
        sortBy(category.getWindow().getDecorView(), 3);
        // The sorted list arrives asynchronously, so the adapter is polled for items before its
        // products are read; reading at once could see a stale or empty list.
        waitUntil(() -> category.productAdapter.getItemCount() > 0);
        assertNames(category.productAdapter.products, "Acetaminophen 500 mg", "Ibuprofen 400 mg",
                "Cold and flu syrup", "Vitamin C 500 mg", "Effervescent Vitamin C 1000", "Vitamin D3 1000 IU");

        // Clicking the first sub-category's label narrows the list, and after sortBy with 4 only
        // two products remain, in the asserted order.
        row(category.mRecyclerViewCategorySub, 0).findViewById(R.id.category_sub_tv).performClick();
        waitUntil(() -> category.productAdapter.getItemCount() > 0);
        sortBy(category.getWindow().getDecorView(), 4);
        waitUntil(() -> category.productAdapter.getItemCount() > 0);
        assertNames(category.productAdapter.products, "Ibuprofen 400 mg", "Acetaminophen 500 mg");

        // The discount list opened from the drawer is sorted with the same choice 4; its unsorted
        // order in drawerListsTheDiscountedProductsWithTheirOldPrices differs, so the assertion
        // proves the dialog reordered it.
        ActivityCustomProductList discounts = fromDrawer(PHONE, R.id.nav_discounts, ActivityCustomProductList.class);
        waitUntil(() -> discounts.productAdapter.getItemCount() > 0);
        sortBy(discounts.getWindow().getDecorView(), 4);
        waitUntil(() -> discounts.productAdapter.getItemCount() > 0);
        assertNames(discounts.productAdapter.products, "Sun cream SPF 50", "Anti-dandruff shampoo",
                "Vitamin D3 1000 IU", "Effervescent Vitamin C 1000", "Cold and flu syrup", "Ibuprofen 400 mg");
    }

    @Test
    public void brandsLeadToABrandsCategoriesAndTheirProducts() throws Exception {
        // The first level lists brands; clicking row 1 reuses the same adapter and recycler view
        // for that brand's categories, and the toolbar takes the brand's name.
        ActivityBrands brands = fromDrawer(PHONE, R.id.nav_brands, ActivityBrands.class);
        waitUntil(() -> brands.adapter.getItemCount() > 0);
        assertNames(brands.adapter.brands, "Parsa Pharma", "Vitasun", "Golbarg Care");

        row(brands.mRecyclerView, 1).performClick();
        waitUntil(() -> brands.adapter.getItemCount() > 0);
        assertEquals("Vitasun", brands.toolbar.getTitle().toString());
        assertNames(brands.adapter.brands, "Vitamins", "Vitamin C", "Hair care");

        // Row 2 at the category level does not replace the adapter but starts a separate product
        // list activity, which openStarted takes from the started intent.
        row(brands.mRecyclerView, 2).performClick();
        ActivityCustomProductList products = openStarted(ActivityCustomProductList.class);
        waitUntil(() -> products.productAdapter.getItemCount() > 0);
        assertNames(products.productAdapter.products, "Hair serum");

        // Back from the category level restores the brand list inside the same activity, with mode
        // equal to 1 afterwards.
        brands.onBackPressed();
        waitUntil(() -> brands.adapter.getItemCount() > 0);
        assertEquals(1, brands.mode);
        assertNames(brands.adapter.brands, "Parsa Pharma", "Vitasun", "Golbarg Care");
    }

    @Test
    public void drawerListsTheDiscountedProductsWithTheirOldPrices() throws Exception {
        // Without sorting the discounted products come in this order, which the first test's sort
        // changes.
        ActivityCustomProductList discounts = fromDrawer(PHONE, R.id.nav_discounts, ActivityCustomProductList.class);
        waitUntil(() -> discounts.productAdapter.getItemCount() > 0);

        assertNames(discounts.productAdapter.products, "Sun cream SPF 50", "Vitamin D3 1000 IU",
                "Cold and flu syrup", "Ibuprofen 400 mg", "Anti-dandruff shampoo", "Effervescent Vitamin C 1000");
        // The first row's old price is visible, formatted with thousand separators and the
        // currency word, and drawn with the strike-through paint flag set.
        TextView oldPrice = row(discounts.mRecyclerView, 0).findViewById(R.id.item_product_price_old);
        assertEquals(View.VISIBLE, oldPrice.getVisibility());
        assertEquals("310,000 tooman", oldPrice.getText().toString());
        assertTrue((oldPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
    }

    @Test
    public void brandAndDiscountListsShowTheErrorAndRetryLoadsAgain() {
        // Offline before opening, the brand list's loading view reaches status 20; after
        // reconnecting, retry loads the brands and brings the status back to 0.
        connectionLost();
        ActivityBrands brands = open(ActivityBrands.class);
        waitUntil(() -> status(brands.mLoadingView) == 20);
        connectionBack();
        brands.mLoadingView.findViewById(R.id.loading_view_retry).performClick();
        waitUntil(() -> brands.adapter.getItemCount() > 0);
        assertEquals(0, status(brands.mLoadingView));

        connectionLost();
        // With the connection lost again, drilling into a brand drives the same loading view to
        // the same status 20.
        row(brands.mRecyclerView, 0).performClick();
        waitUntil(() -> status(brands.mLoadingView) == 20);

        // The same activity class the drawer's discount item opens is started here directly, with
        // the type extra "discounts", so its own retry path is checked.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCustomProductList.class);
        ActivityCustomProductList discounts = open(ActivityCustomProductList.class, intent.putExtra("type", "discounts"));
        waitUntil(() -> status(discounts.mLoadingView) == 20);
        connectionBack();
        discounts.mLoadingView.findViewById(R.id.loading_view_retry).performClick();
        waitUntil(() -> discounts.productAdapter.getItemCount() > 0);
        assertEquals(0, status(discounts.mLoadingView));
    }
}
