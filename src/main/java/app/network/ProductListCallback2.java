/*
 * Handles a finished product list request. It stores the body in the shared NetworkClient, then
 * posts exactly one FavouriteProductListResponse: the status and body on a response, or -150 and
 * the Throwable on failure.
 */
package app.network;

import com.peltavel.pharmacy.customer.data.product.ProductJM;
import app.network.response.FavouriteProductListResponse;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;

import java.util.List;

public class ProductListCallback2 implements Callback<List<ProductJM>> {

   public final NetworkClient store;

    public ProductListCallback2(NetworkClient store) {
        this.store = store;
    }

    @Override
    public void onResponse(Call<List<ProductJM>> call, Response<List<ProductJM>> response) {

        // Overwritten on every response, so a null body, such as an error status gives, sets the
        // stored products to null. A failure leaves them unchanged.
        store.products = response.body();

        Timber.d("Network Response ---> " + response.code() + " " + call.request().url(), new Object[0]);

        EventBus.getDefault().post(new FavouriteProductListResponse(response.code(),response.body()));
    }

    @Override
    public void onFailure(Call<List<ProductJM>> call, Throwable t) {
        // -150 marks a failed call with no HTTP response
        EventBus.getDefault().post(new FavouriteProductListResponse(-150,t));
        Timber.d("Network Response ---> Failed " + call.request().url(), new Object[0]);
    }
}
