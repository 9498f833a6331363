/*
 * Exercises the catalogue screens against the test server. Covered here are the drawer's root
 * category grid, the products screen with its category and sub-category strips, and the shared
 * CategoryManager tree. Further tests check that late answers to an older request are dropped,
 * that the products screen loads its categories when re-created without them, and that both
 * screens retry after an error. The helpers inherited from CatalogTest open the screens, read a
 * LoadingView as a status code and turn adapter contents into names. Each strip tap reloads the
 * product list, so every step waits for a non-empty adapter before reading it.
 */
package jobs.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.category.ActivityCategory;
import com.peltavel.pharmacy.customer.activity.product.ActivityProducts;
import com.peltavel.pharmacy.customer.data.product.ProductJM;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.category.CategoryManager;
import app.network.response.CategoryProductListResponse;

/** The root categories grid, and a category's products with its category and sub-category strips. */
public class CategoriesTest extends CatalogTest {
    /**
     * The phone this class signs in with; fromDrawer signs in only while no user is authenticated.
     */
    static final String PHONE = "09121201001";

    @Test
    public void drawerShowsTheRootCategoriesAsAGrid() throws Exception {
        ActivityCategory grid = fromDrawer(PHONE, R.id.nav_categories, ActivityCategory.class);
        waitUntil(() -> grid.adapter.getItemCount() > 0);

        // Status 0 means the loading view is hidden and the grid itself shows.
        assertNames(grid.adapter.categories, "Medicine", "Cosmetics");
        assertEquals(0, status(grid.mLoadingView));
    }

    @Test
    public void categoryOpensItsProductsAndTheStripsMoveBetweenCategories() throws Exception {
        // Opening Medicine shows six products from both Painkillers and Vitamins, with those two
        // in the sub-category strip.
        ActivityProducts screen = openCategory(PHONE, 0);
        assertNames(screen.productAdapter.products, "Vitamin D3 1000 IU", "Cold and flu syrup",
                "Acetaminophen 500 mg", "Ibuprofen 400 mg", "Vitamin C 500 mg", "Effervescent Vitamin C 1000");
        assertNames(screen.categoryAdapter.categories, "Medicine", "Cosmetics");
        assertNames(screen.subCategoryAdapter.categories, "Painkillers", "Vitamins");

        // Tapping Cosmetics in the category strip reloads the products and swaps the sub-category
        // strip to Skin care and Hair care.
        row(screen.mRecyclerViewCategory, 1).performClick();
        waitUntil(() -> screen.productAdapter.getItemCount() > 0);
        assertNames(screen.productAdapter.products, "Sun cream SPF 50", "Anti-dandruff shampoo",
                "Moisturising cream", "Hair serum");
        assertNames(screen.subCategoryAdapter.categories, "Skin care", "Hair care");

        // The tap goes on the strip's text view; Skin care narrows the list to two products.
        row(screen.mRecyclerViewCategorySub, 0).findViewById(R.id.category_sub_tv).performClick();
        waitUntil(() -> screen.productAdapter.getItemCount() > 0);
        assertNames(screen.productAdapter.products, "Sun cream SPF 50", "Moisturising cream");
    }

    @Test
    public void categoryTreeGivesRootsChildrenAndDeeperSubCategories() throws Exception {
        // CategoryManager is filled only by loading, so before any screen opens it has no roots
        // and no children for id 2.
        CategoryManager tree = CategoryManager.getInstance();
        assertTrue(tree.getRootCategories().isEmpty());
        assertTrue(tree.getChildCategories(2).isEmpty());

        ActivityProducts screen = openCategory(PHONE, 0);
        // The names returned place the ids: 2 is Medicine, 5 is Vitamins and 6 is Vitamin C, a
        // leaf with no children.
        assertNames(tree.getRootCategories(), "Medicine", "Cosmetics");
        assertNames(tree.getChildCategories(2), "Painkillers", "Vitamins");
        assertNames(tree.getChildCategories(5), "Vitamin C");
        assertTrue(tree.getChildCategories(6).isEmpty());

        // A sub-category with children shows them as the strip; a leaf keeps the strip as it is.
        row(screen.mRecyclerViewCategorySub, 1).findViewById(R.id.category_sub_tv).performClick();
        // The strip swaps to Vitamin C at once, before the products arrive.
        assertNames(screen.subCategoryAdapter.categories, "Vitamin C");
        waitUntil(() -> screen.productAdapter.getItemCount() > 0);
        row(screen.mRecyclerViewCategorySub, 0).findViewById(R.id.category_sub_tv).performClick();
        assertNames(screen.subCategoryAdapter.categories, "Vitamin C");
        waitUntil(() -> screen.productAdapter.getItemCount() > 0);
        assertNames(screen.productAdapter.products, "Vitamin C 500 mg", "Effervescent Vitamin C 1000");
    }

    @Test
    public void answersToAnOlderRequestAreDropped() throws Exception {
        ActivityProducts screen = openCategory(PHONE, 0);
        // The request id and products of the Medicine load, kept to be replayed after the screen
        // has moved on to Cosmetics.
        String olderRequest = screen.requestId;
        List<ProductJM> olderAnswer = new ArrayList<>(screen.productAdapter.products);

        row(screen.mRecyclerViewCategory, 1).performClick();
        waitUntil(() -> screen.productAdapter.getItemCount() > 0);
        // A success and a failure posted with the old request id must neither replace the
        // Cosmetics list nor leave the error state showing.
        EventBus.getDefault().post(new CategoryProductListResponse(200, olderAnswer, olderRequest));
        EventBus.getDefault().post(new CategoryProductListResponse(-150, new IOException("late"), olderRequest));

        assertNames(screen.productAdapter.products, "Sun cream SPF 50", "Anti-dandruff shampoo",
                "Moisturising cream", "Hair serum");
        assertEquals(0, status(screen.mLoadingView));
    }

    @Test
    public void productsScreenRecreatedWithoutCategoriesLoadsThem() {
        // As when the system re-creates the screen in a new process: no categories are held yet,
        // and the screen is laid out before they arrive.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityProducts.class).putExtra("categoryId", 3);
        // create() alone builds the screen without starting it, so the sub-category strip is read
        // while no categories are held.
        ActivityController<ActivityProducts> controller = Robolectric.buildActivity(ActivityProducts.class, intent).create();
        ActivityProducts screen = controller.get();
        row(screen.mRecyclerViewCategorySub, 0);
        controller.start().resume().visible();

        // Category 3 loads once the screen starts: its four products and the Skin care and Hair
        // care strip.
        waitUntil(() -> screen.productAdapter.getItemCount() > 0);
        assertNames(screen.subCategoryAdapter.categories, "Skin care", "Hair care");
        assertEquals(4, screen.productAdapter.getItemCount());
    }

    @Test
    public void failedLoadsShowTheErrorAndRetryLoadsAgain() throws Exception {
        // With the connection cut, the grid ends in status 20, an error with retry, and retry
        // loads it once the connection is back.
        connectionLost();
        ActivityCategory grid = open(ActivityCategory.class);
        waitUntil(() -> status(grid.mLoadingView) == 20);
        connectionBack();
        grid.mLoadingView.findViewById(R.id.loading_view_retry).performClick();
        waitUntil(() -> status(grid.mLoadingView) == 0);
        assertNames(grid.adapter.categories, "Medicine", "Cosmetics");

        row(grid.mRecyclerView, 1).performClick();
        ActivityProducts screen = openStarted(ActivityProducts.class);
        waitUntil(() -> screen.productAdapter.getItemCount() > 0);
        connectionLost();
        // Hair care, sub-strip row 1, fails the same way on the products screen, and retry loads
        // its two products.
        row(screen.mRecyclerViewCategorySub, 1).findViewById(R.id.category_sub_tv).performClick();
        waitUntil(() -> status(screen.mLoadingView) == 20);
        connectionBack();
        screen.mLoadingView.findViewById(R.id.loading_view_retry).performClick();
        waitUntil(() -> status(screen.mLoadingView) == 0);
        assertNames(screen.productAdapter.products, "Anti-dandruff shampoo", "Hair serum");
    }
}
