/*
 * Shows products by category: a horizontal category row, a horizontal subcategory row and a
 * two-column product grid. onCreate wires the three adapters, registers the activity and the
 * subcategory and product adapters on the bus, sets loading status 10 and starts a category load.
 * When categories arrive, the one matching the "categoryId" extra goes to the shared
 * CategoryManager. Each category or subcategory selection event starts a product request tagged
 * with a fresh random id. The product handler drops any response whose tag differs from the latest
 * id, so only the newest selection fills the grid.
 */
package com.peltavel.pharmacy.customer.activity.product;

import android.os.Bundle;
import android.os.Vibrator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.search.ActivitySearch;
import com.peltavel.pharmacy.customer.activity.shoppingCart.ActivityShoppingCart;
import com.peltavel.pharmacy.customer.data.Category.Category;
import com.peltavel.pharmacy.customer.data.product.ProductJM;
import com.peltavel.pharmacy.customer.data.shoppingCart.ShoppingCart;
import com.peltavel.pharmacy.customer.widget.LoadingView;

import app.common.ui.navigation.ActivityNavigator;
import app.base.BaseActivity;
import app.base.cart.CartItem;
import app.base.extra.CategorySelectionEvent;
import app.base.extra.SubCategorySelectionEvent;
import app.network.response.CategoryListResponse;
import app.network.response.CategoryProductListResponse;
import app.network.NetworkClient;
import app.category.CategoryManager;
import app.product.click.CategoryAdapter;
import app.product.click.ProductAdapter;
import app.product.click.ProductsCategoryDialogClick;
import app.product.click.ProductsCategoryToggleClick;
import app.product.click.SubCategoryAdapter;
import app.pharmacy.customer.core.util.TextFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityProducts extends BaseActivity {

    /**
     * Passed with 0 as the two trailing arguments of every product request; setPageLimit changes
     * it for later requests only.
     */
    public int pageLimit = 6;


    /**
     * Null until the first selection event. Product responses that arrive before then fail the tag
     * check and are ignored.
     */
    public String requestId;

    public ProductAdapter productAdapter;

    public CategoryAdapter categoryAdapter;

    public SubCategoryAdapter subCategoryAdapter;

    /**
     * Obtained from CategoryManager.getInstance() in onCreate; it holds the category list and the
     * current selections that the handlers below read.
     */
    public CategoryManager categoryState;

    public Animation fabAnimation;

    public RecyclerView mRecyclerViewCategory;

    public RecyclerView mRecyclerViewCategorySub;

    public RecyclerView mRecyclerView;

    public Button mFab;

    public LoadingView mLoadingView;


    /**
     * Returns the field as is, which is null before onCreate has run.
     */
    public static CategoryManager getCategoryManager(ActivityProducts products) {
        return products.categoryState;
    }

    public void gotoSearchActivity(){
        ActivityNavigator.start(this,ActivitySearch.class);
    }

    public void gotoShoppingCart(){
        ActivityNavigator.start(this,ActivityShoppingCart.class);
    }



    /**
     * The same eight labels in the same order as in the custom list; the click handler gets the
     * tapped index, so the order defines which sort each index means.
     */
    public void showSortDialog(){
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
                .setItems(modes,new ProductsCategoryDialogClick(this))
                .show();
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products);

        ButterKnife.bind(this);

        // Must be set before any category response arrives, because onGetAllCategoryEvent reads
        // its categories.
        categoryState = CategoryManager.getInstance();

        mFab.setText(TextFormatter.formatPrice(ShoppingCart
                .getInstance(this)
                .getTotalPrice()));

        categoryAdapter=new CategoryAdapter(this);
        mRecyclerViewCategory.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        mRecyclerViewCategory.setHasFixedSize(true);
        mRecyclerViewCategory.setAdapter(categoryAdapter);


        // This adapter also gets its own recycler view, unlike the other two.
        subCategoryAdapter=new SubCategoryAdapter(this,mRecyclerViewCategorySub);
        mRecyclerViewCategorySub.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        mRecyclerViewCategorySub.setHasFixedSize(true);
        mRecyclerViewCategorySub.setAdapter(subCategoryAdapter);


        productAdapter=new ProductAdapter(this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,2));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(productAdapter);

        EventBus.getDefault().register(this);

        // The subcategory and product adapters subscribe to the bus themselves; onDestroy has to
        // unregister all three subscribers registered here.
        EventBus.getDefault().register(subCategoryAdapter);

        EventBus.getDefault().register(productAdapter);

        mLoadingView.setOnRetryClickListener(new ProductsCategoryToggleClick(this));


        // Stays at 10 until a product response with the current tag arrives; a failed category
        // load does not change it.
        mLoadingView.setStatus(10);

        mLoadingView.setMessageEmptyList(R.string.msg_no_products_found);

        // Runs after every subscriber is registered and categoryState is set, so the category
        // response has a handler and state to write into.
        NetworkClient.getInstance(this).loadCategories(true);

        fabAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_animation);

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().unregister(subCategoryAdapter);
        EventBus.getDefault().unregister(productAdapter);
        super.onDestroy();
    }

    /**
     * Category load failures only show a snackbar, with server or internet wording by code, and
     * leave the loading view as it was. On 200 the category whose id equals the "categoryId" extra
     * (default -1) is selected, then the category row reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetAllCategoryEvent(CategoryListResponse event) {
        switch (event.resolveStatusCode()) {
            case -150:
                showSnackbarRes(mRecyclerView, R.string.msg_error_server, true);
                break;

            case -200:
                showSnackbarRes(mRecyclerView, R.string.msg_error_internet, true);
                break;

            case -100:
                showSnackbarRes(mRecyclerView, R.string.msg_error_internet, true);
                break;

            case 404:
                showSnackbarRes(mRecyclerView, R.string.msg_error_server, true);
                break;

            case 200:

                int categoryId = getIntent().getIntExtra("categoryId", -1);

                Category selectedCategory = null;

                // A linear scan that stops at the first match. For example, extra 7 with ids 3, 7,
                // 9 picks the second entry; no match or a null list leaves selectedCategory null.
                if (categoryState.categories != null)
                    for (Category category : categoryState.categories)
                        if (category.getId() == categoryId) {
                            selectedCategory = category;
                            break;
                        }

                // Called even when nothing matched, so CategoryManager may be handed null.
                categoryState.selectCategory(selectedCategory);

                categoryAdapter.loadCategories();

                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProducts(CategoryProductListResponse event) {
        // Ignore responses to requests that are no longer current.
        if (!event.tag.equals(requestId)) {
            return;
        }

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

                // A 200 response must carry a non-null list here; empty gives status 30 and
                // anything else gives 0.
                if (products.isEmpty()) {
                    mLoadingView.setStatus(30);
                } else {
                    mLoadingView.setStatus(0);
                }

                // Each new result set starts from its first item instead of the scroll position of
                // the previous list.
                mRecyclerView.scrollToPosition(0);

                productAdapter.setProducts(products);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShoppingCartChanged(CartItem event) {
        mFab.setText(TextFormatter.formatPrice(ShoppingCart
                .getInstance(this)
                .getTotalPrice()));

        if (!event.note.equals("AdapterProducts")) {
            return;
        }

        // Shake FAB.
        mFab.startAnimation(fabAnimation);

        // Vibrate.
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        if (vibrator != null) {
            vibrator.vibrate(100L);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCategoryChanged(CategorySelectionEvent event) {
        // The fresh id invalidates any request still in flight, so only this one can fill the
        // grid.
        requestId = UUID.randomUUID().toString();

        productAdapter.setProducts(new ArrayList<>());

        mLoadingView.setStatus(10);

        // selectedCategory must already be set when this event arrives, since its id is read
        // without a check.
        NetworkClient.getInstance(this).loadProductList(categoryState.selectedCategory.getId(),
                requestId, pageLimit, 0);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubCategoryChanged(SubCategorySelectionEvent event) {
        requestId = UUID.randomUUID().toString();

        productAdapter.setProducts(new ArrayList<>());

        mLoadingView.setStatus(10);

        // Same flow as a category change, but keyed on selectedSubCategory, which must be
        // non-null.
        NetworkClient.getInstance(this).loadProductList(categoryState.selectedSubCategory.getId(),
                requestId, pageLimit, 0);
    }

    /**
     * Returns the value it was given; requests already sent keep the old limit.
     */
    public static int setPageLimit(ActivityProducts products, int pageLimit) {
        products.pageLimit = pageLimit;
        return pageLimit;
    }
}
