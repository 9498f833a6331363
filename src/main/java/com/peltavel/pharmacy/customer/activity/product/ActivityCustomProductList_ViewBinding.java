/*
 * Finds the activity's views in the layout root and stores the recycler view, loading view and
 * floating button in its fields. It then attaches click listeners to the button, the sort, search
 * and back views, each listener built from this binding and the activity. ButterKnife's required
 * lookups throw during construction if an id is absent from the layout.
 */
package com.peltavel.pharmacy.customer.activity.product;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.widget.LoadingView;

import app.product.click.CustomListBackClick;
import app.product.click.CustomListCartClick;
import app.product.click.CustomListSearchClick;
import app.product.click.CustomListSortClick;

public class ActivityCustomProductList_ViewBinding implements Unbinder {
    public ActivityCustomProductList_ViewBinding(ActivityCustomProductList target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.favourite_list_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.user_review_loading_view, "field 'mLoadingView'", LoadingView.class);
        View view;
        // One lookup serves both as the mFab field and as the cart click target, so the same view
        // is cast and given the listener.
        view = Utils.findRequiredView(source, R.id.fab, "field 'mFab' and method 'gotoShoppingCart'");
        target.mFab = Utils.castView(view, R.id.fab, "field 'mFab'", Button.class);
        view.setOnClickListener(new CustomListCartClick(this,target));
        view = Utils.findRequiredView(source, R.id.btn_sort, "method 'showSortDialog'");
        view.setOnClickListener(new CustomListSortClick(this,target));
        view = Utils.findRequiredView(source, R.id.main_toolbar_btn_search, "method 'gotoSearchActivity'");
        view.setOnClickListener(new CustomListSearchClick(this,target));
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackPressed'");
        view.setOnClickListener(new CustomListBackClick(this,target));
    }

    /**
     * Does nothing, so the fields and listeners stay attached after the activity is done with
     * them.
     */
    @Override
    public void unbind() {
    }
}
