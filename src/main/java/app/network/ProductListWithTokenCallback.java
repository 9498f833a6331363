/*
 * Posts a product list from a Retrofit call as a BrandProductListResponse on the default EventBus.
 * A reply of any HTTP status is posted with its code, its list (null for non-2xx statuses) and the
 * reqToken given at construction. A call with no usable reply posts -150 and the Throwable.
 */
package app.network;

import com.peltavel.pharmacy.customer.data.product.ProductJM;

import app.network.response.BrandProductListResponse;

import java.util.List;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class ProductListWithTokenCallback implements Callback<List<ProductJM>> {
    public final String reqToken;
    public ProductListWithTokenCallback(NetworkClient client, String reqToken) {
        this.reqToken = reqToken;
    }

    @Override
    public void onResponse(Call<List<ProductJM>> call, Response<List<ProductJM>> response) {
        Timber.d("Network Response ---> " + response.code() + " " + call.request().url(),
                new Object[0]);
        EventBus.getDefault().post(new BrandProductListResponse(response.code(), response.body(), reqToken));
    }

    @Override
    public void onFailure(Call<List<ProductJM>> call, Throwable t) {
        EventBus.getDefault().post(new BrandProductListResponse(-150, t));
        Timber.d("Network Response ---> " + "Failed " + call.request().url(),
                new Object[0]);
    }
}
