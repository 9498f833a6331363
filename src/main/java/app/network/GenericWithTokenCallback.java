/*
 * Carries the result of NetworkClient.updateFavouriteStore to the default EventBus as a
 * GenericResponseTaggedD that echoes the caller's req_id. Each path posts one event: an HTTP reply
 * with its status and body, or a failure with -150 and the Throwable.
 */
package app.network;

import com.peltavel.pharmacy.customer.data.networkResponse.ResponseGeneric;

import app.network.response.GenericResponseTaggedD;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class GenericWithTokenCallback implements Callback<ResponseGeneric> {
    /**
     * Placed unchanged in both events, so a subscriber can match the reply to the request it sent.
     */
    public final String reqToken;
    public GenericWithTokenCallback(NetworkClient client, String reqToken) {
        this.reqToken = reqToken;
    }

    @Override
    public void onResponse(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
        Timber.d("Network Response ---> " + response.code() + " " + call.request().url(),
                new Object[0]);
        EventBus.getDefault().post(new GenericResponseTaggedD(response.code(), response.body(), reqToken));
    }

    @Override
    public void onFailure(Call<ResponseGeneric> call, Throwable t) {
        EventBus.getDefault().post(new GenericResponseTaggedD(-150, t, reqToken));
        Timber.d("Network Response ---> " + "Failed " + call.request().url(),
                new Object[0]);
        t.printStackTrace();
    }
}
