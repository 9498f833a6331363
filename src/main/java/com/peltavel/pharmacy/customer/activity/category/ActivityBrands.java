/*
 * Shows a grid of brands on two levels, kept in the mode field: mode 1 lists all brands, and
 * picking one switches to mode 2, which lists entries for that brand; picking an entry in mode 2
 * opens a product list for the brand and that entry. Each level is filled by loadBrands, which
 * clears the adapter and then either posts brands the NetworkClient already holds or enqueues a
 * request whose callback answers over EventBus. Each of the two subscriber methods ignores events
 * meant for the other mode. Back navigation in mode 2 returns to mode 1 instead of closing the
 * screen.
 */
package com.peltavel.pharmacy.customer.activity.category;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.product.ActivityCustomProductList;
import com.peltavel.pharmacy.customer.data.database.SPrefs;
import com.peltavel.pharmacy.customer.data.product.BrandJM;
import com.peltavel.pharmacy.customer.widget.LoadingView;

import app.base.BaseActivity;
import app.network.response.BrandListResponseJ;
import app.network.response.BrandListResponseK;
import app.network.BrandFilterCallback;
import app.network.BrandListCallback;
import app.network.NetworkClient;
import app.category.BrandsActivityListener;
import app.common.ui.navigation.ActivityNavigator;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityBrands extends BaseActivity {

    public LoadingView mLoadingView;
    public RecyclerView mRecyclerView;

    public AdapterBrands adapter;
    public Toolbar toolbar;


    /**
     * The level shown: 1 for all brands, 2 for a chosen brand's entries. It is read from the
     * "mode" intent extra and defaults to 1; any other value makes loadBrands request nothing and
     * makes back press do nothing.
     */
    public int mode = 1;
    /**
     * selectedBrand is set when a brand is picked in mode 1 and gives the mode 2 title.
     * selectedBrandCategory is set when an entry is picked in mode 2. Both go into the product
     * list intent.
     */
    public BrandJM selectedBrandCategory, selectedBrand;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brands);
        // Binding fills mLoadingView and mRecyclerView, so it must run before they are used below.
        ButterKnife.bind(this);
        // Registered before loadBrands runs at the end of onCreate, so a response posted during
        // that call reaches the subscribers; it is removed in onDestroy.
        EventBus.getDefault().register(this);

        mode = getIntent().getIntExtra("mode", 1);


        SPrefs.getInstance(this).getUserAccount();

        // toolbar must be assigned before loadBrands, which sets its title.
        toolbar = findViewById(R.id.toolbar);
        ActivityNavigator.setupToolbar(this, toolbar, true);


        mLoadingView.setOnRetryClickListener(view -> {
            loadBrands();
        });

        adapter = new AdapterBrands(this, new BrandsActivityListener(this));

        mRecyclerView.setHasFixedSize(true);
        int spanCount = getResources().getInteger(R.integer.item_span_count_standard);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));
        mRecyclerView.setAdapter(adapter);

        loadBrands();

    }

    /**
     * Empties the grid and sets loading status 10 before each load, so items from the other level
     * are not shown while a response is pending. Results come back through onGetAllBrandsEvent in
     * mode 1 or onGetBrandCategoryEvent in mode 2.
     */
    public final void loadBrands() {
        adapter.setBrands(null);
        mLoadingView.setStatus(10);

        if (mode == 1) {
            toolbar.setTitle(R.string.brand_list);
            NetworkClient client = NetworkClient.getInstance(this);
            // Brands the client already holds are delivered without a new request
            if (client.brands != null) {
                // Posted with code 200 so the cached list goes down the same path as a network
                // reply. Because this runs on the main thread, EventBus calls the MAIN-mode
                // subscriber directly during the post.
                EventBus.getDefault().post(new BrandListResponseJ(200, client.brands));
            } else {
                client.apiInterface.getAllBrands().enqueue(new BrandListCallback(client));
            }
        } else if (mode == 2) {
            toolbar.setTitle(selectedBrand.getName());

            NetworkClient client = NetworkClient.getInstance(this);
            client.apiInterface.getBrandChildCategory(adapter.selectedBrand.getId(), Integer.MAX_VALUE)
                    .enqueue(new BrandFilterCallback(client));
        }
    }

    @Override
    public void onBackPressed() {
        if (mode == 2) {
            mode = 1;
            loadBrands();
        } else if (mode == 1) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetAllBrandsEvent(BrandListResponseJ event) {
        if (mode != 1) return;
        mLoadingView.setStatus(0);
        switch (event.resolveStatusCode()) {
            case 200:
                final List<BrandJM> brands = event.items;
                if (brands == null || brands.isEmpty())
                    mLoadingView.setStatus(30);

                // setBrands turns null into an empty list, so the empty case still clears the
                // grid.
                adapter.setBrands(brands);

                break;
            case 404:
                mLoadingView.setStatus(20);
                break;
            case -200:
            case -150:
                mLoadingView.setStatus(20);
                break;
            case -100:
                mLoadingView.setStatus(20);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBrandCategoryEvent(BrandListResponseK event) {
        if (mode != 2) return;
        mLoadingView.setStatus(0);
        switch (event.resolveStatusCode()) {
            case 200:
                final List<BrandJM> brands = event.items;
                if (brands == null || brands.isEmpty())
                    mLoadingView.setStatus(30);

                adapter.setBrands(brands);

                break;
            case 404:
                mLoadingView.setStatus(20);
                break;
            case -200:
            case -150:
                mLoadingView.setStatus(20);
                break;
            case -100:
                mLoadingView.setStatus(20);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar up arrow goes through onBackPressed so it follows the same two-level
            // back rule.
            ActivityBrands.this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Static click entry point that takes the activity explicitly. In mode 1 it stores the brand
     * and reloads at level 2. In mode 2 it starts ActivityCustomProductList with "type" set to
     * "brandProducts" plus the brand chosen earlier and the picked entry, and this screen stays in
     * mode 2 meanwhile.
     */
    public static void onBrandClicked(ActivityBrands brands, int position, BrandJM brand) {
        if (brands.mode == 1) {
            brands.mode = 2;
            brands.selectedBrand = brand;
            brands.loadBrands();

        } else if (brands.mode == 2) {
            brands.selectedBrandCategory = brand;

            Intent i = new Intent(brands, ActivityCustomProductList.class);
            i.putExtra("type", "brandProducts");
            i.putExtra("brand", brands.selectedBrand);
            i.putExtra("brandCategory", brands.selectedBrandCategory);

            brands.startActivity(i);

        }

    }
}
