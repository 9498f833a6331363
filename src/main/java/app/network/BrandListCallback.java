/*
 * Handles a finished brand list request. Each outcome posts exactly one BrandListResponseJ: the
 * HTTP status and body on a response, or -150 and the Throwable on failure. Only a response with a
 * non-null body also replaces the brand list held in the shared NetworkClient.
 */
package app.network;

import com.peltavel.pharmacy.customer.data.product.BrandJM;
import app.network.response.BrandListResponseJ;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;

import java.util.List;

public class BrandListCallback implements Callback<List<BrandJM>> {

    public final NetworkClient store;

    public BrandListCallback(NetworkClient store) {
        this.store = store;
    }

    @Override
    public void onResponse(Call<List<BrandJM>> call, Response<List<BrandJM>> response) {

        Timber.d("Network Response ---> " + response.code() + " " + call.request().url(), new Object[0]);

        // A null body, as Retrofit gives for an error status, leaves the brands stored by an
        // earlier call in place.
        if (response.body() != null)
            store.brands = response.body();

        EventBus.getDefault().post(new BrandListResponseJ(response.code(),response.body()));
    }

    @Override
    public void onFailure(Call<List<BrandJM>> call, Throwable t) {
        // -150 marks a failed call with no HTTP response
        EventBus.getDefault().post(new BrandListResponseJ(-150,t));
        Timber.d("Network Response ---> Failed " + call.request().url(), new Object[0]);
    }
}
