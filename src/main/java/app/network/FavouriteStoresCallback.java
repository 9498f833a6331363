/*
 * Posts the favourite-store list from a Retrofit call as a FavouriteStoreListResponse on the
 * default EventBus, tagged with the reqToken given at construction. Every subscriber to that event
 * type receives every post, so the token lets a subscriber match a reply to the request that
 * passed it.
 */
package app.network;

import com.peltavel.pharmacy.customer.data.store.FavouriteStoreJM;

import app.network.response.FavouriteStoreListResponse;

import java.util.List;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class FavouriteStoresCallback implements Callback<List<FavouriteStoreJM>>{
    /**
     * Copied unchanged into both the success event and the failure event.
     */
    public final String reqToken;
    public FavouriteStoresCallback(NetworkClient client, String reqToken) {
        this.reqToken = reqToken;
    }

    @Override
    public void onResponse(Call<List<FavouriteStoreJM>> call, Response<List<FavouriteStoreJM>> response) {
        Timber.d("Network Response ---> " + response.code() + " " + call.request().url(),
                new Object[0]);
        EventBus.getDefault().post(new FavouriteStoreListResponse(response.code(), response.body(), reqToken));
    }

    @Override
    public void onFailure(Call<List<FavouriteStoreJM>> call, Throwable t) {
        // On failure the event carries -150 and the Throwable, and the stack trace is also
        // printed.
        EventBus.getDefault().post(new FavouriteStoreListResponse(-150, t, reqToken));
        Timber.d("Network Response ---> " + "Failed " + call.request().url(),
                new Object[0]);
        t.printStackTrace();
    }
}
