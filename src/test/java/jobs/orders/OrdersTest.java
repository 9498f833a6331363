package jobs.orders;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;

import com.peltavel.pharmacy.customer.data.order.OrderHistoryJM;

import java.io.ByteArrayOutputStream;

import testing.AppTest;

/** Support for the order tests: orders made through the app's API. */
public abstract class OrdersTest extends AppTest {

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
        saveAddress(token, "Isfahan", "Chaharbagh Street", 32.65, 51.67);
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
            user(phone).credit = credit;
        }
    }

    /** The order as the home list has it. */
    static OrderHistoryJM order(String token, long id) throws Exception {
        return api().getOrders(token, id).execute().body().get(0);
    }
}
