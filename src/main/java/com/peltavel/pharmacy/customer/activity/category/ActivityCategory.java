/*
 * Shows the root product categories in a grid. onCreate registers for EventBus, starts a category
 * load through NetworkClient, and requests the user profile when a user is signed in.
 * getAllCategories receives the CategoryListResponse but reads the list from CategoryManager
 * rather than from the event. Retry on the loading view is delegated to CategoryRefreshListener.
 */
package com.peltavel.pharmacy.customer.activity.category;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.data.Category.Category;
import com.peltavel.pharmacy.customer.data.database.SPrefs;
import com.peltavel.pharmacy.customer.data.database.UserManager;
import com.peltavel.pharmacy.customer.widget.LoadingView;

import app.base.BaseActivity;
import app.network.response.CategoryListResponse;
import app.network.NetworkClient;
import app.category.CategoryManager;
import app.category.CategoryRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityCategory extends BaseActivity {
    public RecyclerView mRecyclerView;
    public LoadingView mLoadingView;

    public AdapterCategory adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);


        // Registration comes before loadCategories so a reply posted back is not missed; it is
        // removed in onDestroy.
        EventBus.getDefault().register(this);

        // Binding fills mRecyclerView and mLoadingView, which the lines below use.
        ButterKnife.bind(this);




        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        adapter = new AdapterCategory(this);
        final int spanCount = getResources().getInteger(R.integer.item_span_count_standard);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);
        mLoadingView.setStatus(10);

        NetworkClient.getInstance(this).loadCategories(true);

        // The profile request needs the stored account token, so it is made only when UserManager
        // reports an authenticated user.
        if (UserManager.getInstance(this).isAuthenticated())
            NetworkClient.getInstance(this).loadUserProfile(SPrefs.getInstance(this).getUserAccount().getToken());


        mLoadingView.setOnRetryClickListener(new CategoryRefreshListener(this));

    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            ActivityCategory.this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAllCategories(CategoryListResponse event) {
        switch (event.resolveStatusCode()) {
            case 200:
                final List<Category> list = CategoryManager.getInstance().getRootCategories();
                adapter.categories = list;
                if (adapter.categories == null)
                    adapter.categories = new ArrayList<>();
                adapter.notifyDataSetChanged();
                if (list.isEmpty())
                    mLoadingView.setStatus(30);
                else
                    mLoadingView.setStatus(0);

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
}
