/*
 * Posts each outcome of a Retrofit call returning ResponseGeneric as a GenericResponseF event on
 * the default EventBus. A reply of any HTTP status carries its code and body, which is null for
 * non-2xx statuses. A call with no usable reply carries -150 and the Throwable.
 */
package app.network;

import com.peltavel.pharmacy.customer.data.networkResponse.ResponseGeneric;

import app.network.response.GenericResponseF;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class BasicGenericCallback implements Callback<ResponseGeneric> {
    public BasicGenericCallback(NetworkClient client) {

    }

    @Override
    public void onResponse(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
        Timber.d("Network Response ---> " + response.code() + " " + call.request().url(),
                new Object[0]);
        EventBus.getDefault().post(new GenericResponseF(response.code(), response.body()));
    }

    @Override
    public void onFailure(Call<ResponseGeneric> call, Throwable t) {
        EventBus.getDefault().post(new GenericResponseF(-150, t));

        Timber.d("Network Response ---> " + "Failed " + call.request().url(), new Object[0]);
    }
}
