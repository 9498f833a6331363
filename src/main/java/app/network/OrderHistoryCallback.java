/*
 * Delivers an order-history list as an OrderHistoryListResponse on the default EventBus, tagged
 * with the reqToken fixed at construction. The token lets a subscriber tell its own reply from
 * others of the same event type. A reply of any HTTP status carries its code and list, which is
 * null for non-2xx statuses.
 */
package app.network;

import com.peltavel.pharmacy.customer.data.order.OrderHistoryJM;

import app.network.response.OrderHistoryListResponse;

import java.util.List;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class OrderHistoryCallback implements Callback<List<OrderHistoryJM>>{
    public final String reqToken;
    public OrderHistoryCallback(NetworkClient client, String reqToken) {
        this.reqToken = reqToken;
    }

    @Override
    public void onResponse(Call<List<OrderHistoryJM>> call, Response<List<OrderHistoryJM>> response) {
        Timber.d("Network Response ---> " + response.code() + " " + call.request().url(),
                new Object[0]);
        EventBus.getDefault().post(new OrderHistoryListResponse(response.code(), response.body(), reqToken));
    }

    @Override
    public void onFailure(Call<List<OrderHistoryJM>> call, Throwable t) {
        // A failure posts -150 with the Throwable and the same token, then logs the URL and prints
        // the stack trace.
        EventBus.getDefault().post(new OrderHistoryListResponse(-150, t, reqToken));
        Timber.d("Network Response ---> " + "Failed " + call.request().url(),
                new Object[0]);
        t.printStackTrace();
    }
}
