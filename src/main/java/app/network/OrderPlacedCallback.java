/*
 * Turns a finished order request into exactly one OrderResponseTaggedB event carrying this
 * instance's tag. A response supplies the HTTP status and body. A failure supplies -150 and the
 * Throwable, and its stack trace is also printed.
 */
package app.network;

import com.peltavel.pharmacy.customer.data.order.OrderResponse;
import app.network.response.OrderResponseTaggedB;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;

public class OrderPlacedCallback implements Callback<OrderResponse> {

    /**
     * Set once in the constructor and copied into every event, so events from callbacks built with
     * different tags can be told apart.
     */
    public final String tag;

    public OrderPlacedCallback(NetworkClient networkClient, String tag) {

        this.tag = tag;
    }

    @Override
    public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {

        Timber.d("Network Response ---> " + response.code() + " " + call.request().url(), new Object[0]);
        EventBus.getDefault().post(new OrderResponseTaggedB(response.code(),response.body(),tag));
    }

    @Override
    public void onFailure(Call<OrderResponse> call, Throwable t) {
        // -150 marks a failed call with no HTTP response
        EventBus.getDefault().post(new OrderResponseTaggedB(-150,t,tag));
        Timber.d("Network Response ---> Failed " + call.request().url(), new Object[0]);
        t.printStackTrace();
    }
}
