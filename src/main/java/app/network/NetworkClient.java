package app.network;

import android.content.Context;

import com.peltavel.pharmacy.customer.data.Category.Category;
import com.peltavel.pharmacy.customer.data.product.BrandJM;
import com.peltavel.pharmacy.customer.data.product.ProductJM;
import com.peltavel.pharmacy.customer.data.profile.AddressJM;
import com.peltavel.pharmacy.customer.network.ApiInterface;

import app.network.response.CategoryListResponse;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class NetworkClient extends NetworkBase {
    public static NetworkClient instance;
    public final ApiInterface apiInterface;
    public List<Category> categories;

    public final Context context;

    public static NetworkClient getInstance(Context context){
        if(instance == null){
            instance = new NetworkClient(context);
        }
        return instance;
    }

    public List<ProductJM> products;
    public List<BrandJM> brands;

    public NetworkClient(Context context) {
        this.context = context.getApplicationContext();
        // Builds the HTTP client and the service proxy by hand, with 15 second timeouts.
        g.F.a_2 clientBuilder = new g.F.a_2();
        clientBuilder.y = g.a.e_2.a("timeout", 15L, TimeUnit.SECONDS);
        clientBuilder.A = g.a.e_2.a("timeout", 15L, TimeUnit.SECONDS);
        clientBuilder.z = g.a.e_2.a("timeout", 15L, TimeUnit.SECONDS);
        g.F client = new g.F(clientBuilder);
        j.A platform = j.A.a;
        List converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        j.H.a("http://203.0.113.10:81/api/", "baseUrl == null");
        g.A baseUrl = g.A.b("http://203.0.113.10:81/api/");
        j.H.a(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.g_3;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        j.H.a(client, "client == null");
        j.H.a(client, "factory == null");
        e.f.d.o gson = new e.f.d.o();
        j.a.a.a_2 gsonConverterFactory = new j.a.a.a_2(gson);
        j.H.a(gsonConverterFactory, "factory == null");
        converterFactories.add(gsonConverterFactory);
        if (baseUrl == null) {
            throw new IllegalStateException("Base URL required.");
        }
        Executor callbackExecutor = platform.a();
        List adapterFactories = new ArrayList<>(callAdapterFactories);
        adapterFactories.addAll(platform.a(callbackExecutor));
        int converterCount = converterFactories.size() + 1;
        int converterCapacity = platform.c() + converterCount;
        List allConverterFactories = new ArrayList<>(converterCapacity);
        allConverterFactories.add(new j.a_2());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.b());
        List unmodifiableConverters = Collections.unmodifiableList(allConverterFactories);
        List unmodifiableAdapters = Collections.unmodifiableList(adapterFactories);
        j.F retrofit = new j.F(client, baseUrl, unmodifiableConverters, unmodifiableAdapters, callbackExecutor, false);
        j.H.a(ApiInterface.class);
        if (retrofit.f) {
            j.A eagerPlatform = j.A.a;
            for (Method method : ApiInterface.class.getDeclaredMethods()) {
                if (!eagerPlatform.a(method)) {
                    retrofit.a(method);
                }
            }
        }
        apiInterface = (ApiInterface) Proxy.newProxyInstance(ApiInterface.class.getClassLoader(),
                new Class[]{ApiInterface.class}, new j.E(retrofit, ApiInterface.class));
    }

    public void loadUserProfile(String token) {
        j.b_2 call = apiInterface.getUserProfile(token);
        call.a(new UserAccountCallback(this));
    }

    public void loadCategories(boolean checkCache) {
        if (checkCache && categories != null) {
            i.a.a.d_2.b().a(new CategoryListResponse(200, categories));
            return;
        }
        j.b_2 call = apiInterface.getAllCategoriesRaw();
        call.a(new CategoryListCallback(this));
    }

    public void loadProductList(int groupId, String req_id, int sortBy, int count) {
        j.b_2 call = apiInterface.getProductListByGroupId(groupId, sortBy, count);
        call.a(new ProductListQueryCallback(this, req_id, groupId, sortBy, count));
    }

    public void requestLogin(long phoneNumber) {
        j.b_2 call = apiInterface.requestLogin(phoneNumber);
        call.a(new GenericResponseCallback(this));
    }

    public void addAddress(String token, AddressJM addressJM) {

        k.a.b_2.c.a("FLOOR " + addressJM.getFloorAsInt(), new Object[0]);
        j.b_2 call = apiInterface.addAddress(token, addressJM.getLat(), addressJM.getLng(),
                addressJM.getPlaqueAsInt(), addressJM.getFloorAsInt(), addressJM.getUnitAsInt(),
                addressJM.getCity(), addressJM.getAddressText(), addressJM.getPostalCode());
        call.a(new AddAddressCallback(this));
    }

    public void loadAddresses(String token) {
        j.b_2 call = apiInterface.getAllAddress(token);
        call.a(new AddressListCallback(this));
    }

    public void updateFavouriteStore(String req_id, String token, long userId, long storeId, long status) {
        j.b_2 call = apiInterface.updateFavouriteStore(token, userId, storeId, status);
        call.a(new GenericWithTokenCallback(this, req_id));
    }
}
