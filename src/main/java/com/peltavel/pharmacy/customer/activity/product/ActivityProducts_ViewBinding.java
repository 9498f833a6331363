/*
 * Finds ActivityProducts' views in the layout root: the category row, the subcategory row, the
 * product recycler view, the floating button and the loading view. It then attaches click
 * listeners to the button, the sort, search and back views, each listener built from this binding
 * and the activity. ButterKnife.bind runs this constructor from onCreate, before any field is
 * used, and a missing required id throws here.
 */
package com.peltavel.pharmacy.customer.activity.product;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.widget.LoadingView;

import app.product.click.ProductsBackClick;
import app.product.click.ProductsCartClick;
import app.product.click.ProductsSearchClick;
import app.product.click.ProductsSortClick;

public class ActivityProducts_ViewBinding implements Unbinder {
    public ActivityProducts_ViewBinding(ActivityProducts target, View source) {
        target.mRecyclerViewCategory = Utils.findRequiredViewAsType(source, R.id.products_recycler_view_category, "field 'mRecyclerViewCategory'", RecyclerView.class);
        target.mRecyclerViewCategorySub = Utils.findRequiredViewAsType(source, R.id.products_recycler_view_category_sub, "field 'mRecyclerViewCategorySub'", RecyclerView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.products_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        // One lookup both fills mFab and receives the cart click listener.
        view = Utils.findRequiredView(source, R.id.fab, "field 'mFab' and method 'gotoShoppingCart'");
        target.mFab = Utils.castView(view, R.id.fab, "field 'mFab'", Button.class);
        view.setOnClickListener(new ProductsCartClick(this, target));
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.products_loading_view, "field 'mLoadingView'", LoadingView.class);
        // Sort, search and back are found only to attach listeners; no field keeps them.
        view = Utils.findRequiredView(source, R.id.btn_sort, "method 'showSortDialog'");
        view.setOnClickListener(new ProductsSortClick(this,target));
        view = Utils.findRequiredView(source, R.id.main_toolbar_btn_search, "method 'gotoSearchActivity'");
        view.setOnClickListener(new ProductsSearchClick(this,target));
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackPressed'");
        view.setOnClickListener(new ProductsBackClick(this,target));
    }

    /**
     * Empty, so the fields and listeners are not cleared when the activity is destroyed.
     */
    @Override
    public void unbind() {
    }
}
