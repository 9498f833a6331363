/*
 * Runnable that asks for products similar to the activity's current product through the shared
 * NetworkClient. The asynchronous response is handled by ProductDetailCallback.
 */
package app.productdetail.actions;

import com.peltavel.pharmacy.customer.activity.productDetails.ActivityProductDetail;

import app.network.NetworkClient;
import app.network.ProductDetailCallback;

public class SimilarProductsLoader implements Runnable {

    public final ActivityProductDetail activity;

    public SimilarProductsLoader(ActivityProductDetail activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        NetworkClient networkClient = NetworkClient.getInstance(activity);
        // activity.product must be set before this runs, or getId throws.
        int productId = activity.product.getId();
        // The 5 and 20 are passed as given. enqueue returns at once and the result arrives later
        // on the callback.
        networkClient.apiInterface.getSimilarProducts(productId, 5, 20).enqueue(new ProductDetailCallback(networkClient));
    }
}
