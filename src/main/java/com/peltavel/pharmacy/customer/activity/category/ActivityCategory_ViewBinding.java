/*
 * Fills the recycler view and loading view of ActivityCategory by id, with required, typed lookups
 * whose quoted field names describe a failure. unbind is empty, so the fields keep their views.
 */
package com.peltavel.pharmacy.customer.activity.category;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.widget.LoadingView;

public class ActivityCategory_ViewBinding implements Unbinder {
  public ActivityCategory_ViewBinding(ActivityCategory target, View source) {
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.category_list_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.category_loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
  }
}
