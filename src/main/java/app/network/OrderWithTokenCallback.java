/*
 * Posts the OrderResponse of a Retrofit call as an OrderResponseTaggedB on the default EventBus,
 * carrying the reqToken given at construction so subscribers can match replies to requests. A
 * reply of any HTTP status carries its code and body, which is null for non-2xx statuses.
 */
package app.network;

import com.peltavel.pharmacy.customer.data.order.OrderResponse;

import app.network.response.OrderResponseTaggedB;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class OrderWithTokenCallback implements Callback<OrderResponse> {
    public final String reqToken;
    public OrderWithTokenCallback(NetworkClient client, String reqToken) {
        this.reqToken = reqToken;
    }

    @Override
    public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
        Timber.d("Network Response ---> " + response.code() + " " + call.request().url(),
                new Object[0]);
        EventBus.getDefault().post(new OrderResponseTaggedB(response.code(), response.body(), reqToken));
    }

    @Override
    public void onFailure(Call<OrderResponse> call, Throwable t) {
        // A failure posts -150, the Throwable and the token, then logs and prints the stack trace.
        EventBus.getDefault().post(new OrderResponseTaggedB(-150, t, reqToken));
        Timber.d("Network Response ---> " + "Failed " + call.request().url(),
                new Object[0]);
        t.printStackTrace();
    }
}
