/*
 * Fills the loading view and recycler view of ActivityBrands from the inflated layout by id. Each
 * lookup is required and typed, and the quoted field name describes the failure if the view is
 * absent. unbind does nothing, so the fields keep their views.
 */
package com.peltavel.pharmacy.customer.activity.category;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.widget.LoadingView;

public class ActivityBrands_ViewBinding implements Unbinder {
  public ActivityBrands_ViewBinding(ActivityBrands target, View source) {
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.brands_loading_view, "field 'mLoadingView'", LoadingView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.brands_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
