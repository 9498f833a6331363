/*
 * Handles a finished category list request. Each outcome posts exactly one CategoryListResponse:
 * the HTTP status and body on a response, or -150 and the Throwable on failure. A response also
 * copies the NetworkClient's category list into the CategoryManager singleton before the event is
 * posted.
 */
package app.network;

import com.peltavel.pharmacy.customer.data.Category.Category;
import app.category.CategoryManager;
import app.network.response.CategoryListResponse;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;

import java.util.List;

public class CategoryListCallback implements Callback<List<Category>> {

   public final NetworkClient store;

    public CategoryListCallback(NetworkClient store) {
        this.store = store;
    }

    @Override
    public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {

        Timber.d("Network Response ---> " + response.code() + " " + call.request().url(), new Object[0]);

        if (response.body() != null)
            store.categories = response.body();

        // Runs even when the body is null. CategoryManager then gets the list stored by an earlier
        // call, which may itself be null.
        CategoryManager.getInstance().categories = store.categories;

        EventBus.getDefault().post(new CategoryListResponse(response.code(),response.body()));
    }

    @Override
    public void onFailure(Call<List<Category>> call, Throwable t) {
        // -150 marks a failed call with no HTTP response
        EventBus.getDefault().post(new CategoryListResponse(-150,t));
        Timber.d("Network Response ---> Failed " + call.request().url(), new Object[0]);
    }
}
