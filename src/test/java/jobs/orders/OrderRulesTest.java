/*
 * Pins the order model's status rules and the price rows of the detail and result screens, using
 * orders built locally instead of fetched from the server. order turns words in a string into the
 * six status flags. offer adds a price, discount, postage, total and store, so the screens can
 * open the order from an intent extra. The status table shows which flag decides when several are
 * set, and the price test shows which rows appear when discount and postage are zero or not.
 */
package jobs.orders;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.checkout.ActivityOrderResult;
import com.peltavel.pharmacy.customer.activity.myOrders.ActivityMyOrderDetail;
import com.peltavel.pharmacy.customer.data.order.MedicineJM;
import com.peltavel.pharmacy.customer.data.order.OrderHistoryJM;
import com.peltavel.pharmacy.customer.data.order.OrderResponseData;
import com.peltavel.pharmacy.customer.data.store.StoreJM;

import org.junit.Test;

/** The rules the order screens rest on: an order's state, its price rows. */
public class OrderRulesTest extends OrdersTest {

    static OrderHistoryJM order(String flags) {
        OrderHistoryJM order = new OrderHistoryJM();
        // Each flag is set when its word appears anywhere in the string, so word order does not
        // matter and "" leaves all six false.
        order.mIsDelete = flags.contains("delete");
        order.mIsFinished = flags.contains("finish");
        order.mIsCanceled = flags.contains("cancel");
        order.mIsSent = flags.contains("send");
        order.mIsPayed = flags.contains("pay");
        order.mIsAccept = flags.contains("accept");
        return order;
    }

    @Test
    public void theFirstFlagSetGivesTheOrdersStateItsColourAndText() {
        // Each row holds the flag words, the expected status number, its colour and its text.
        // Going by the rows, delete wins over finish, finish over send, send over pay, pay over
        // accept, and cancel over accept.
        Object[][] cases = {
            {"", 8, R.color.colorOrangeTransparent, R.string.order_status_waiting_for_shop_to_accept},
            {"accept", 4, R.color.colorGreenTransparent, R.string.order_status_accepted},
            {"accept pay", 3, R.color.colorOrangeTransparent, R.string.order_status_waiting_for_shop},
            {"accept pay send", 5, R.color.colorGreenTransparent, R.string.order_status_sent},
            {"accept pay send finish", 7, R.color.colorGreenTransparent, R.string.order_status_finished},
            {"accept cancel", 2, R.color.colorRedTransparent, R.string.order_status_canceled},
            {"accept pay finish delete", 1, R.color.colorRedTransparent, R.string.order_status_deleted},
        };
        for (Object[] c : cases) {
            OrderHistoryJM order = order((String) c[0]);
            // The flag words serve as the assertion message, naming the failing row.
            assertEquals(c[0].toString(), c[1], order.getAbsoluteStatus());
            assertEquals(c[0].toString(), c[2], order.getAbsoluteStatusColor());
            assertEquals(c[0].toString(), c[3], order.getAbsoluteStatusString());
        }
        // A fresh OrderResponseData with nothing set reads as waiting for the shop to accept, the
        // same as an order with no flags.
        assertEquals(R.string.order_status_waiting_for_shop_to_accept, new OrderResponseData().getAbsoluteStatusString());
    }

    /** An accepted offer: its price, the discount taken from it and the postage added to make the total. */
    static OrderHistoryJM offer(int price, int discount, int postage) {
        OrderHistoryJM order = order("accept");
        order.mPrice = price;
        order.mDiscount = discount;
        order.mPostage = postage;
        // For the offer used below, the total is 100000 − 10000 + 15000 = 105000.
        order.mLastPrice = price - discount + postage;
        order.mStore = new StoreJM(1, "Pharmacy", "3132221100", "Street", "51.66", "32.65", true, 1.5);
        order.mMedicine = new MedicineJM("rx.jpg");
        return order;
    }

    @Test
    public void thePriceRowsShowTheDiscountAndPostageOnlyWhenThereAreAny() throws Exception {
        signIn("09121405001");
        ActivityMyOrderDetail plain = open(ActivityMyOrderDetail.class, new Intent().putExtra("order", offer(100000, 0, 0)));
        assertEquals(View.GONE, plain.mTvDiscountDesc.getVisibility());
        assertEquals(View.GONE, plain.mTvSendPriceDesc.getVisibility());
        // With no discount and no postage, both extra rows are hidden and the total row is titled
        // with the plain price string.
        assertEquals(plain.getString(R.string.price), plain.mTvTotalPriceTitle.getText().toString());
        assertEquals(OrderDetailTest.price(100000), plain.mTvTotalPriceDesc.getText().toString());

        ActivityMyOrderDetail discounted = open(ActivityMyOrderDetail.class, new Intent().putExtra("order", offer(100000, 10000, 15000)));
        // The discount row shows the price before the discount, 100000, not the 10000 taken off.
        assertEquals(OrderDetailTest.price(100000), discounted.mTvDiscountDesc.getText().toString());
        assertEquals(OrderDetailTest.price(15000), discounted.mTvSendPriceDesc.getText().toString());
        assertEquals(OrderDetailTest.price(105000), discounted.mTvTotalPriceDesc.getText().toString());

        ActivityOrderResult result = open(ActivityOrderResult.class, new Intent().putExtra("mOrderData", offer(100000, 10000, 15000)));
        // The result screen's single price is the price before the discount, its postage row shows
        // the postage, and its total is the 105000 last price.
        assertEquals(OrderDetailTest.price(100000), result.mTvPriceSingle.getText().toString());
        assertEquals(OrderDetailTest.price(15000), result.mTvPostage.getText().toString());
        assertEquals(OrderDetailTest.price(105000), result.mTvPrice.getText().toString());
        ActivityOrderResult noPostage = open(ActivityOrderResult.class, new Intent().putExtra("mOrderData", offer(100000, 0, 0)));
        // With zero postage, the result screen hides its postage row.
        assertEquals(View.GONE, noPostage.mTvPostage.getVisibility());
    }
}
