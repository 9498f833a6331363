/*
 * Delivers the address list fetched by NetworkClient.loadAddresses as an AddressListResponse on
 * the default EventBus. Retrofit calls onResponse for every HTTP status, so subscribers must check
 * the code: for a non-2xx reply the list is null.
 */
package app.network;

import com.peltavel.pharmacy.customer.data.profile.AddressJM;

import app.network.response.AddressListResponse;

import java.util.List;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class AddressListCallback implements Callback<List<AddressJM>> {
    public AddressListCallback(NetworkClient client) {

    }

    @Override
    public void onResponse(Call<List<AddressJM>> call, Response<List<AddressJM>> response) {
        Timber.d("Network Response ---> " + response.code() + " " + call.request().url(),
                new Object[0]);
        EventBus.getDefault().post(new AddressListResponse(response.code(), response.body()));
    }

    @Override
    public void onFailure(Call<List<AddressJM>> call, Throwable t) {
        // A transport or conversion failure is posted with -150 and the Throwable, and the URL is
        // logged after the post.
        EventBus.getDefault().post(new AddressListResponse(-150, t));

        Timber.d("Network Response ---> " + "Failed " + call.request().url(), new Object[0]);
    }
}
