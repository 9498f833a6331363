package app.network;

import com.peltavel.pharmacy.customer.data.order.OrderResponse;
import app.network.response.OrderResponseE;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;

/**
 * Every finished call posts exactly one OrderResponseE, on success and failure alike, and
 * subscribers tell the two outcomes apart by the first constructor argument.
 */
public class OrderResponseCallback implements Callback<OrderResponse> {
    public OrderResponseCallback(NetworkClient networkClient) {}

    @Override
    public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {

        Timber.d("Network Response ---> " + response.code() + " " + call.request().url(), new Object[0]);
        EventBus.getDefault().post(new OrderResponseE(response.code(),response.body()));
    }

    @Override
    public void onFailure(Call<OrderResponse> call, Throwable t) {
        // -150 marks a failed call with no HTTP response
        EventBus.getDefault().post(new OrderResponseE(-150,t));
        Timber.d("Network Response ---> Failed " + call.request().url(), new Object[0]);
    }
}
