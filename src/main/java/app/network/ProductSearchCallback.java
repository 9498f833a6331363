/*
 * Turns a finished product search request into exactly one ProductSearchResponse event: the HTTP
 * status and body on a response, or -150 and the Throwable on failure. No results are stored.
 */
package app.network;

import com.peltavel.pharmacy.customer.data.product.ProductJM;
import app.network.response.ProductSearchResponse;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;

import java.util.List;

public class ProductSearchCallback implements Callback<List<ProductJM>> {
    public ProductSearchCallback(NetworkClient networkClient) {}

    @Override
    public void onResponse(Call<List<ProductJM>> call, Response<List<ProductJM>> response) {

        Timber.d("Network Response ---> " + response.code() + " " + call.request().url(), new Object[0]);
        // Error statuses arrive here too, with a null body, so subscribers must check the code
        // before reading results.
        EventBus.getDefault().post(new ProductSearchResponse(response.code(),response.body()));
    }

    @Override
    public void onFailure(Call<List<ProductJM>> call, Throwable t) {
        // -150 marks a failed call with no HTTP response
        EventBus.getDefault().post(new ProductSearchResponse(-150,t));
        Timber.d("Network Response ---> Failed " + call.request().url(), new Object[0]);
    }
}
