/*
 * Shows a two-column product grid for one of two list kinds, chosen by the "type" intent extra:
 * discounted products, or products of a brand and brand category. onCreate binds the views, builds
 * the adapter, registers the activity and the adapter on the default EventBus, and then calls
 * fetchProducts. fetchProducts clears the grid, sets the loading view to status 10 and enqueues
 * the request. The subscriber methods get response events on the main thread, set the loading view
 * status and fill the adapter. Cart events refresh the total shown on the floating button, and
 * onDestroy unregisters both subscribers.
 */
package com.peltavel.pharmacy.customer.activity.product;

import android.os.Bundle;
import android.os.Vibrator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.search.ActivitySearch;
import com.peltavel.pharmacy.customer.activity.shoppingCart.ActivityShoppingCart;
import com.peltavel.pharmacy.customer.data.database.SPrefs;
import com.peltavel.pharmacy.customer.data.database.UserManager;
import com.peltavel.pharmacy.customer.data.product.BrandJM;
import com.peltavel.pharmacy.customer.data.product.ProductJM;
import com.peltavel.pharmacy.customer.data.shoppingCart.ShoppingCart;
import com.peltavel.pharmacy.customer.widget.LoadingView;

import app.common.ui.navigation.ActivityNavigator;
import app.base.BaseActivity;
import app.base.cart.CartItem;
import app.network.response.BrandProductListResponse;
import app.network.response.DiscountedProductListResponse;
import app.network.ProductListWithTokenCallback;
import app.network.ProductListCallback;
import app.network.NetworkClient;
import app.product.click.CustomListRefreshClick;
import app.product.click.CustomListSortDialogClick;
import app.product.click.ProductAdapter;
import app.pharmacy.customer.core.util.TextFormatter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityCustomProductList extends BaseActivity {


    /**
     * Both requests in fetchProducts pass this, together with Integer.MAX_VALUE, as their two
     * trailing arguments.
     */
    public int pageLimit = 6;

    public ProductAdapter productAdapter;

    public Animation fabAnimation;

    public RecyclerView mRecyclerView;
    public LoadingView mLoadingView;

    public Button mFab;

    /**
     * Static entry point that reloads a given activity instance; it clears the grid and
     * re-requests exactly as fetchProducts does.
     */
    public static void reloadProducts(ActivityCustomProductList list) {
        list.fetchProducts();
    }

    public void gotoSearchActivity(){
        ActivityNavigator.start(this,ActivitySearch.class);
    }

    public void gotoShoppingCart(){
        ActivityNavigator.start(this,ActivityShoppingCart.class);
    }


    /**
     * The grid is emptied and the loading view set to 10 before the request, so old items never
     * show beside a pending load. The intent must carry "type", since equals is called on it. A
     * value other than the two handled ones starts no request and leaves an empty grid at status
     * 10.
     */
    public final void fetchProducts() {

        productAdapter.setProducts(new ArrayList<>());

        mLoadingView.setStatus(10);

        String configType = getIntent().getStringExtra("type");


        // Unauthenticated users get an empty token. Only the discounts request takes a token; the
        // brand request passes none, and its callback gets configType instead.
        String token = UserManager.getInstance(this).isAuthenticated()
                ? SPrefs.getInstance(this).getUserAccount().getToken()
                : "";

        if (configType.equals("discounts")) {
            NetworkClient client = NetworkClient.getInstance(this);
            client.apiInterface.getDiscountedProducts(token, pageLimit, Integer.MAX_VALUE)
                    .enqueue(new ProductListCallback(client));
        } else if (configType.equals("brandProducts")) {

            // Both the "brand" and "brandCategory" extras must be present, because their ids are
            // read without checks.
            BrandJM brand = getIntent().getParcelableExtra("brand");

            BrandJM brandCategory = getIntent().getParcelableExtra("brandCategory");


            NetworkClient client = NetworkClient.getInstance(this);
            client.apiInterface.getProductListByBrandId(brand.getId(), brandCategory.getId(),
                            pageLimit, Integer.MAX_VALUE)
                    .enqueue(new ProductListWithTokenCallback(client, configType));

        }

    }

    /**
     * The listener gets the index of the tapped label, so this array order is the order the sort
     * handler sees; inserting or reordering labels shifts every later index.
     */
    public void showSortDialog() {
        CharSequence[] modes = new CharSequence[]{
                getString(R.string.sort_by_default),
                getString(R.string.sort_by_newest),
                getString(R.string.sort_by_oldest),
                getString(R.string.sort_by_price_lowest),
                getString(R.string.sort_by_expensive),
                getString(R.string.sort_by_top_selling),
                getString(R.string.sort_by_top_view),
                getString(R.string.sort_by_discount)
        };


        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.sort_by_title))
                .setItems(modes,new CustomListSortDialogClick(this))
                .show();
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_product_list);

        // Binding fills mRecyclerView, mLoadingView and mFab. They are null before this call, so
        // every line below that touches them depends on it.
        ButterKnife.bind(this);

        fabAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_animation);

        mLoadingView.setMessageEmptyList(R.string.msg_no_products_found);

        // Shows the cart total on entry; onShoppingCartChanged keeps it current afterwards.
        mFab.setText(TextFormatter.formatPrice(ShoppingCart.getInstance(this)
                .getTotalPrice()));

        productAdapter = new ProductAdapter(this, R.layout.item_product);

        // Registration happens before fetchProducts runs, so the response handlers are already
        // subscribed when the request completes.
        EventBus.getDefault().register(this);

        EventBus.getDefault().register(productAdapter);

        //RecyclerView
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,2));
        mRecyclerView.setAdapter(productAdapter);

        // Must follow the adapter creation above, because fetchProducts calls
        // productAdapter.setProducts first.
        fetchProducts();

        mLoadingView.setOnRetryClickListener(new CustomListRefreshClick(this));
    }

    /**
     * Matches the registrations in onCreate; leaving either subscriber registered keeps the bus
     * delivering events to a destroyed activity or to its adapter.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().unregister(productAdapter);
        super.onDestroy();
    }

    /**
     * Codes -200, -150, -100 and 404 all give status 20. A 200 gives 30 for a null or empty list,
     * otherwise 0, and the list (even null) goes to the adapter. For example, 200 with three
     * products gives status 0 and a three-item grid. Any other code changes nothing, so the view
     * stays at 10.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetDiscountedProductsEvent(DiscountedProductListResponse event) {
        switch (event.resolveStatusCode()) {
            case -200:
                mLoadingView.setStatus(20);
                break;

            case -150:
                mLoadingView.setStatus(20);
                break;

            case -100:
                mLoadingView.setStatus(20);
                break;

            case 404:
                mLoadingView.setStatus(20);
                break;

            case 200:
                List<ProductJM> products = event.items;

                if (products == null || products.isEmpty()) {
                    mLoadingView.setStatus(30);
                } else {
                    mLoadingView.setStatus(0);
                }

                productAdapter.setProducts(products);
                break;
        }
    }

    /**
     * Uses the same status mapping as the discounted handler. Both handlers stay subscribed
     * whatever the type, so either response kind on the bus updates this grid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProductListBtBrand(BrandProductListResponse event) {
        switch (event.resolveStatusCode()) {
            case -200:
                mLoadingView.setStatus(20);
                break;

            case -150:
                mLoadingView.setStatus(20);
                break;

            case -100:
                mLoadingView.setStatus(20);
                break;

            case 404:
                mLoadingView.setStatus(20);
                break;

            case 200:
                List<ProductJM> products = event.items;

                if (products == null || products.isEmpty()) {
                    mLoadingView.setStatus(30);
                } else {
                    mLoadingView.setStatus(0);
                }

                productAdapter.setProducts(products);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShoppingCartChanged(CartItem event) {
        mFab.setText(TextFormatter.formatPrice(ShoppingCart.getInstance(this)
                .getTotalPrice()));

        if (!event.note.equals("AdapterProducts")) {
            return;
        }

        // Shake FAB.
        mFab.startAnimation(fabAnimation);

        // Vibrate.
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // getSystemService may give null, so vibration for 100 milliseconds happens only when a
        // vibrator is returned.
        if (vibrator != null) {
            vibrator.vibrate(100L);
        }
    }

}
