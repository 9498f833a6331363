/*
 * Builds one Retrofit service on the configured server address and starts asynchronous requests on
 * it. No method returns a result. Each result arrives later as an event on the default EventBus,
 * posted by the callback handed to enqueue. Callers invoke a load or request method and subscribe
 * to the matching response event. UserAccountCallback reads this client's application context to
 * store the profile.
 */
package app.network;

import android.content.Context;

import com.peltavel.pharmacy.customer.data.Category.Category;
import com.peltavel.pharmacy.customer.data.product.BrandJM;
import com.peltavel.pharmacy.customer.data.product.ProductJM;
import com.peltavel.pharmacy.customer.data.profile.AddressJM;
import com.peltavel.pharmacy.customer.network.ApiInterface;

import app.network.response.CategoryListResponse;
import com.google.gson.Gson;
import okhttp3.OkHttpClient;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import timber.log.Timber;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class NetworkClient extends NetworkBase {
    public static NetworkClient instance;
    public final ApiInterface apiInterface;
    /**
     * Nothing in this class assigns it, so until other code sets it, loadCategories always goes to
     * the network.
     */
    public List<Category> categories;

    public final Context context;

    /**
     * The first call's context decides the instance, and later calls ignore their argument.
     */
    public static NetworkClient getInstance(Context context){
        if(instance == null){
            instance = new NetworkClient(context);
        }
        return instance;
    }

    public List<ProductJM> products;
    public List<BrandJM> brands;

    public NetworkClient(Context context) {
        // Keeps the application context rather than the one passed in, so the shared instance does
        // not hold an Activity.
        this.context = context.getApplicationContext();
        // Builds the HTTP client and the service proxy, with 15 second timeouts.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15L, TimeUnit.SECONDS).writeTimeout(15L, TimeUnit.SECONDS).readTimeout(15L, TimeUnit.SECONDS).build();
        // Endpoint paths resolve against serverUrl plus "api/". Retrofit requires that base URL to
        // end in '/', which holds when serverUrl itself ends in '/'.
        apiInterface = new Retrofit.Builder().baseUrl(serverUrl + "api/").client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson())).build().create(ApiInterface.class);
    }

    public void loadUserProfile(String token) {
        Call call = apiInterface.getUserProfile(token);
        call.enqueue(new UserAccountCallback(this));
    }

    /**
     * When checkCache is true and categories is set, it posts a CategoryListResponse with status
     * 200 at once. Subscribers then get the same event type as a network reply would produce.
     */
    public void loadCategories(boolean checkCache) {
        if (checkCache && categories != null) {
            EventBus.getDefault().post(new CategoryListResponse(200, categories));
            return;
        }
        Call call = apiInterface.getAllCategoriesRaw();
        call.enqueue(new CategoryListCallback(this));
    }

    public void loadProductList(int groupId, String req_id, int sortBy, int count) {
        Call call = apiInterface.getProductListByGroupId(groupId, sortBy, count);
        // The callback echoes req_id in its event and keeps groupId, sortBy and count only for its
        // failure log.
        call.enqueue(new ProductListQueryCallback(this, req_id, groupId, sortBy, count));
    }

    public void requestLogin(long phoneNumber) {
        Call call = apiInterface.requestLogin(phoneNumber);
        call.enqueue(new GenericResponseCallback(this));
    }

    public void addAddress(String token, AddressJM addressJM) {

        Timber.d("FLOOR " + addressJM.getFloorAsInt());
        Call call = apiInterface.addAddress(token, addressJM.getLat(), addressJM.getLng(),
                addressJM.getPlaqueAsInt(), addressJM.getFloorAsInt(), addressJM.getUnitAsInt(),
                addressJM.getCity(), addressJM.getAddressText(), addressJM.getPostalCode());
        call.enqueue(new AddAddressCallback(this));
    }

    public void loadAddresses(String token) {
        Call call = apiInterface.getAllAddress(token);
        call.enqueue(new AddressListCallback(this));
    }

    /**
     * req_id is not sent to the server. It only comes back in the GenericResponseTaggedD.
     */
    public void updateFavouriteStore(String req_id, String token, long userId, long storeId, long status) {
        Call call = apiInterface.updateFavouriteStore(token, userId, storeId, status);
        call.enqueue(new GenericWithTokenCallback(this, req_id));
    }
}
