/*
 * Posts each outcome of a Retrofit call returning OrderResponse as an OrderResponseC on the
 * default EventBus. A reply of any HTTP status carries its code and body, which is null for
 * non-2xx statuses. A call with no usable reply carries -150 and the Throwable, and its stack
 * trace is then printed.
 */
package app.network;

import com.peltavel.pharmacy.customer.data.order.OrderResponse;

import app.network.response.OrderResponseC;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class OrderCallback implements Callback<OrderResponse> {
    public OrderCallback(NetworkClient client) {

    }

    @Override
    public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
        Timber.d("Network Response ---> " + response.code() + " " + call.request().url(),
                new Object[0]);
        EventBus.getDefault().post(new OrderResponseC(response.code(), response.body()));
    }

    @Override
    public void onFailure(Call<OrderResponse> call, Throwable t) {
        EventBus.getDefault().post(new OrderResponseC(-150, t));
        Timber.d("Network Response ---> " + "Failed " + call.request().url(),
                new Object[0]);
        t.printStackTrace();
    }
}
