package app.network;

import com.peltavel.pharmacy.customer.data.product.BrandJM;
import app.network.response.BrandListResponseK;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;

import java.util.List;

/**
 * Every finished call posts exactly one BrandListResponseK, on success and on failure alike, and
 * subscribers tell the two outcomes apart by the first constructor argument.
 */
public class BrandFilterCallback implements Callback<List<BrandJM>> {
    public BrandFilterCallback(NetworkClient networkClient) {}

    @Override
    public void onResponse(Call<List<BrandJM>> call, Response<List<BrandJM>> response) {

        Timber.d("Network Response ---> " + response.code() + " " + call.request().url(), new Object[0]);
        EventBus.getDefault().post(new BrandListResponseK(response.code(),response.body()));
    }

    @Override
    public void onFailure(Call<List<BrandJM>> call, Throwable t) {
        // -150 marks a failed call with no HTTP response
        EventBus.getDefault().post(new BrandListResponseK(-150,t));
        Timber.d("Network Response ---> Failed " + call.request().url(), new Object[0]);
    }
}
