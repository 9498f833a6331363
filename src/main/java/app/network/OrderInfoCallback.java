package app.network;

import com.peltavel.pharmacy.customer.data.order.OrderResponse;
import app.network.response.OrderResponseP;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;

/**
 * The server's answer about one order (Users/BuyInforamtion): every finished call posts one
 * OrderResponseP, which ActivityOrderResult.onGetOrderInfoEvent takes.
 */
public class OrderInfoCallback implements Callback<OrderResponse> {
    public OrderInfoCallback(NetworkClient networkClient) {}

    @Override
    public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
        Timber.d("Network Response ---> " + response.code() + " " + call.request().url());
        EventBus.getDefault().post(new OrderResponseP(response.code(), response.body()));
    }

    @Override
    public void onFailure(Call<OrderResponse> call, Throwable t) {
        // -150 marks a failed call with no HTTP response
        EventBus.getDefault().post(new OrderResponseP(-150, t));
        Timber.d("Network Response ---> Failed " + call.request().url());
    }
}
