package com.peltavel.pharmacy.customer.activity.search;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.speech.RecognizerIntent;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.shoppingCart.ActivityShoppingCart;
import com.peltavel.pharmacy.customer.data.product.ProductJM;
import com.peltavel.pharmacy.customer.data.shoppingCart.ShoppingCart;
import com.peltavel.pharmacy.customer.widget.LoadingView;

import app.base.BaseActivity;
import app.base.cart.CartItem;
import app.common.ui.navigation.ActivityNavigator;
import app.network.response.ProductSearchResponse;
import app.network.NetworkClient;
import app.network.ProductSearchCallback;
import app.pharmacy.customer.core.util.TextFormatter;
import app.search.actions.SearchButtonClickListener;
import app.search.actions.SearchRunnable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Searches products by the text typed or spoken into mEdtSearch. Results arrive as a
 * ProductSearchResponse event handled on the main thread, as in the other product lists.
 */
public class ActivitySearch extends BaseActivity {

    /**
     * Request code of the speech recognizer started by voiceSearch.
     */
    public static final int REQUEST_VOICE_SEARCH = 100;

    public AdapterSearch adapter;

    public Animation fabAnimation;

    public EditText mEdtSearch;
    public View mBtnSearch;
    public RecyclerView mRecyclerView;
    public LoadingView mLoadingView;

    public Button mFab;

    /**
     * Empties the list and sets status 10 before the request, so the previous results are gone
     * before the reply arrives. The text is sent as it is, an empty string included.
     */
    public static void performSearch(ActivitySearch activity, String text) {
        activity.adapter.setProducts(new ArrayList<>());
        activity.mLoadingView.setStatus(10);

        NetworkClient client = NetworkClient.getInstance(activity);
        client.apiInterface.search(text, ProductJM.SORT_BY_DEFAULT, Integer.MAX_VALUE)
                .enqueue(new ProductSearchCallback(client));
    }

    public void gotoShoppingCart() {
        ActivityNavigator.start(this, ActivityShoppingCart.class);
    }

    /**
     * Starts the device's speech recognizer. Its answer comes back in onActivityResult.
     */
    public void voiceSearch() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        try {
            startActivityForResult(intent, REQUEST_VOICE_SEARCH);
        } catch (ActivityNotFoundException e) {
            showSnackbarRes(mEdtSearch, R.string.msg_voice_search_unavailable, true);
        }
    }

    /**
     * The first recognized text is put in the field, and SearchRunnable searches for the field's
     * contents once the activity has resumed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_VOICE_SEARCH || resultCode != RESULT_OK || data == null) {
            return;
        }
        List<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        if (results != null && !results.isEmpty()) {
            mEdtSearch.setText(results.get(0));
            mEdtSearch.postDelayed(new SearchRunnable(this), 500);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // Assigns the view fields and the cart and voice listeners.
        ButterKnife.bind(this);

        ActivityNavigator.setupToolbar(this, (Toolbar) findViewById(R.id.toolbar), true);

        fabAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_animation);

        mFab.setText(TextFormatter.formatPrice(ShoppingCart.getInstance(this)
                .getTotalPrice()));

        adapter = new AdapterSearch(this);

        // Both subscribe to cart changes; onDestroy unregisters both.
        EventBus.getDefault().register(this);
        EventBus.getDefault().register(adapter);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setAdapter(adapter);

        mLoadingView.setMessageEmptyList(R.string.msg_no_products_found);
        // Nothing is searched yet, so the (empty) content is shown.
        mLoadingView.setStatus(0);

        // The button and the retry both search for the field's current text.
        mBtnSearch.setOnClickListener(new SearchButtonClickListener(this));
        mLoadingView.setOnRetryClickListener(new SearchButtonClickListener(this));
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().unregister(adapter);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(ProductSearchResponse event) {
        // Same mapping as the product lists: every failure code gives status 20.
        switch (event.resolveStatusCode()) {
            case -200:
            case -150:
            case -100:
            case 404:
                mLoadingView.setStatus(20);
                break;

            case 200:
                List<ProductJM> products = event.items;

                // Status 30 for a null or empty list, 0 otherwise.
                if (products == null || products.isEmpty()) {
                    mLoadingView.setStatus(30);
                } else {
                    mLoadingView.setStatus(0);
                }

                adapter.setProducts(products);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShoppingCartChanged(CartItem event) {
        // As in the product lists: the total follows every cart change, and a change made from
        // this screen's rows also shakes the cart button and vibrates.
        mFab.setText(TextFormatter.formatPrice(ShoppingCart.getInstance(this)
                .getTotalPrice()));

        if (!event.note.equals("AdapterSearch")) {
            return;
        }

        mFab.startAnimation(fabAnimation);

        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        if (vibrator != null) {
            vibrator.vibrate(100L);
        }
    }
}
