package jobs.catalog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.category.ActivityCategory;
import com.peltavel.pharmacy.customer.activity.main.ActivityMain;
import com.peltavel.pharmacy.customer.activity.product.ActivityProducts;
import com.peltavel.pharmacy.customer.data.Category.Category;
import com.peltavel.pharmacy.customer.data.database.UserManager;
import com.peltavel.pharmacy.customer.data.product.BrandJM;
import com.peltavel.pharmacy.customer.data.product.ProductJM;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.network.NetworkBase;
import app.network.NetworkClient;
import testing.AppTest;

/** What the catalogue tests share: the ways into the screens and a look at what they show. */
public abstract class CatalogTest extends AppTest {

    /** Signs in (once), opens the home screen and picks a drawer entry; returns the screen it starts. */
    static Intent fromDrawer(String phone, int item) throws Exception {
        if (!UserManager.getInstance(RuntimeEnvironment.getApplication()).isAuthenticated()) {
            signIn(phone);
        }
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        main.mNavigationView.getMenu().performIdentifierAction(item, 0);
        return next();
    }

    /** The categories grid from the drawer, then a tap on the root category at position. */
    static ActivityProducts openCategory(String phone, int position) throws Exception {
        ActivityCategory grid = Robolectric.buildActivity(ActivityCategory.class,
                fromDrawer(phone, R.id.nav_categories)).setup().get();
        waitUntil(() -> grid.adapter.getItemCount() > 0);
        row(grid.mRecyclerView, position).performClick();
        ActivityProducts products = Robolectric.buildActivity(ActivityProducts.class, next()).setup().get();
        waitUntil(() -> products.productAdapter.getItemCount() > 0);
        return products;
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The row at position, once the list is laid out on a phone-sized screen. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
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

    static void passTime(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The app's requests fail from now on, as with no connection (a port where nothing listens). */
    static void connectionLost() {
        NetworkBase.serverUrl = "http://127.0.0.1:9/";
        NetworkClient.instance = null;
    }

    static void connectionBack() {
        NetworkBase.serverUrl = server.url();
        NetworkClient.instance = null;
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
