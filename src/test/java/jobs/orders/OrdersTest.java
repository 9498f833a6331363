package jobs.orders;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.peltavel.pharmacy.customer.data.order.OrderHistoryJM;
import com.peltavel.pharmacy.customer.network.ApiInterface;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.network.NetworkClient;
import server.Data;
import testing.AppTest;

/** Support for the order tests (issue 14): screens closed after each test, taps, orders made through the app's API. */
public abstract class OrdersTest extends AppTest {
    /** Screens opened by a test; destroyed after it, so they leave the event bus. */
    final List<ActivityController<?>> opened = new ArrayList<>();

    <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    <T extends Activity> ActivityController<T> controller(T screen) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == screen) {
                @SuppressWarnings("unchecked") ActivityController<T> found = (ActivityController<T>) controller;
                return found;
            }
        }
        throw new AssertionError("not opened: " + screen);
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        opened.clear();
    }

    /** A user's tap, then the main looper runs (ButterKnife's listeners take the next tap only after that). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The dialog shown last, once one has come. */
    static AlertDialog dialog() {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    static ApiInterface api() {
        return NetworkClient.getInstance(RuntimeEnvironment.getApplication()).apiInterface;
    }

    /** A prescription photo as the app sends it: a Base64 JPEG. */
    static String photo() {
        Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
        return Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP);
    }

    /** Saves an address in Isfahan, near the pharmacies, and returns its id. */
    static int address(String token) throws Exception {
        api().addAddress(token, 32.65, 51.67, 12, 2, 0, "Isfahan", "Chaharbagh Street", 0).execute();
        return api().getAllAddress(token).execute().body().get(0).getId();
    }

    /** An order sent and given an address as the new-order and address screens do; the pharmacy then offers. */
    static long offeredOrder(String token, int pharmacy, int price, int postage) throws Exception {
        long id = api().newMedicineRequest(token, 1, photo()).execute().body().getOrderResponseData().getId();
        api().addAddressToOrder(token, id, address(token)).execute();
        if (pharmacy != 0) {
            server.offer(id, pharmacy, price, postage);
        }
        return id;
    }

    /** The user's credit on the server, as a top-up through the payment gateway leaves it. */
    static void serverCredit(String phone, long credit) {
        synchronized (server.data) {
            for (Data.User user : server.data.users.values()) {
                if (phone.equals(user.mobile)) {
                    user.credit = credit;
                }
            }
        }
    }

    /** A row of a list, laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The order as the home list has it. */
    static OrderHistoryJM order(String token, long id) throws Exception {
        return api().getOrders(token, id).execute().body().get(0);
    }
}
