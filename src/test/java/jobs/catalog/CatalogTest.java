package jobs.catalog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.category.ActivityCategory;
import com.peltavel.pharmacy.customer.activity.product.ActivityProducts;
import com.peltavel.pharmacy.customer.data.Category.Category;
import com.peltavel.pharmacy.customer.data.database.UserManager;
import com.peltavel.pharmacy.customer.data.product.BrandJM;
import com.peltavel.pharmacy.customer.data.product.ProductJM;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testing.AppTest;

/** What the catalogue tests share: the ways into the screens and a look at what they show. */
public abstract class CatalogTest extends AppTest {

    /** Signs in (once), opens the home screen and picks a drawer entry; returns the screen it starts. */
    static <T extends Activity> T fromDrawer(String phone, int item, Class<T> screen) throws Exception {
        if (!UserManager.getInstance(RuntimeEnvironment.getApplication()).isAuthenticated()) {
            signIn(phone);
        }
        return openFromDrawer(item, screen);
    }

    /** The categories grid from the drawer, then a tap on the root category at position. */
    static ActivityProducts openCategory(String phone, int position) throws Exception {
        ActivityCategory grid = fromDrawer(phone, R.id.nav_categories, ActivityCategory.class);
        waitUntil(() -> grid.adapter.getItemCount() > 0);
        row(grid.mRecyclerView, position).performClick();
        ActivityProducts products = openStarted(ActivityProducts.class);
        waitUntil(() -> products.productAdapter.getItemCount() > 0);
        return products;
    }

    /** Opens the screen's sort dialog and picks the item at which. */
    static void sortBy(View screen, int which) {
        screen.findViewById(R.id.btn_sort).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, which, which);
    }

    /** What a LoadingView shows: 0 the content, 10 loading, 20 an error with retry, 30 the empty list. */
    static int status(View loadingView) {
        if (loadingView.getVisibility() != View.VISIBLE) {
            return 0;
        }
        if (loadingView.findViewById(R.id.loading_view_progress).getVisibility() == View.VISIBLE) {
            return 10;
        }
        return loadingView.findViewById(R.id.loading_view_retry).getVisibility() == View.VISIBLE ? 20 : 30;
    }

    static List<String> names(List<?> items) {
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            names.add(item instanceof ProductJM ? ((ProductJM) item).getName()
                    : item instanceof BrandJM ? ((BrandJM) item).getName() : ((Category) item).getName());
        }
        return names;
    }

    static void assertNames(List<?> items, String... expected) {
        assertEquals(List.of(expected), names(items));
    }
}
