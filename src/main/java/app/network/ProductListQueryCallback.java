/*
 * Carries the product list fetched by NetworkClient.loadProductList to the default EventBus as a
 * CategoryProductListResponse tagged with the caller's req_id. A reply of any HTTP status is
 * posted with its code and list, which is null for non-2xx statuses. A failure posts -150 with the
 * Throwable and the same token.
 */
package app.network;

import com.peltavel.pharmacy.customer.data.product.ProductJM;

import app.network.response.CategoryProductListResponse;

import java.util.List;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class ProductListQueryCallback implements Callback<List<ProductJM>> {
    public final String reqToken;

    /**
     * These repeat the query arguments and are read only by the failure log, so a failed request
     * can be identified from the log alone.
     */
    public final int id;
    public final int sortBy;
    public final int count;

    public ProductListQueryCallback(NetworkClient client, String reqToken, int id, int sortBy, int count) {
        this.reqToken = reqToken;
        this.id = id;
        this.sortBy = sortBy;
        this.count = count;
    }

    @Override
    public void onResponse(Call<List<ProductJM>> call, Response<List<ProductJM>> response) {
        Timber.d("Network Response ---> " + response.code() + " " + call.request().url(),
                new Object[0]);
        EventBus.getDefault().post(new CategoryProductListResponse(response.code(), response.body(), reqToken));
    }

    @Override
    public void onFailure(Call<List<ProductJM>> call, Throwable t) {
        EventBus.getDefault().post(new CategoryProductListResponse(-150, t, reqToken));
        // For groupId 7, reqToken "a", sortBy 1 and count 20, the line ends " id: 7 reqToken: a
        // sortBy: 1 count: 20".
        Timber.d("Network Response ---> " + "Failed " + call.request().url() +
                " id: " + id + " reqToken: " + reqToken + " sortBy: " + sortBy + " count: " + count,
                new Object[0]);
    }
}
