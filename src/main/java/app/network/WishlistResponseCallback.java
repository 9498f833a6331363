package app.network;

import com.peltavel.pharmacy.customer.data.networkResponse.ResponseGeneric;
import app.network.response.GenericResponseH;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;

/**
 * Every finished call posts exactly one GenericResponseH, on success and on failure alike,
 * and subscribers tell the two outcomes apart by the first constructor argument.
 */
public class WishlistResponseCallback implements Callback<ResponseGeneric> {
    public WishlistResponseCallback(NetworkClient networkClient) {}

    @Override
    public void onResponse(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {

        Timber.d("Network Response ---> " + response.code() + " " + call.request().url(), new Object[0]);
        EventBus.getDefault().post(new GenericResponseH(response.code(),response.body()));
    }

    @Override
    public void onFailure(Call<ResponseGeneric> call, Throwable t) {
        // -150 marks a failed call with no HTTP response
        EventBus.getDefault().post(new GenericResponseH(-150,t));
        Timber.d("Network Response ---> Failed " + call.request().url(), new Object[0]);
    }
}
