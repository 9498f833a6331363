/*
 * Stores the loading view, the header layout, the recycler view and the total text on an
 * ActivityRevenueStatistics. Each view is found by id and cast to its field type. No click
 * listeners are attached here; the retry listener is set by the activity itself. unbind is empty.
 */
package com.peltavel.pharmacy.customer.activity.present;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.widget.LoadingView;

public class ActivityRevenueStatistics_ViewBinding implements Unbinder {
  public ActivityRevenueStatistics_ViewBinding(final ActivityRevenueStatistics target, View source) {
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.revenue_loading_view, "field 'mLoadingView'", LoadingView.class);
    target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.revenue_statistics_layout_header, "field 'mLayoutHeader'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.revenue_statistics_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.revenue_tv_total, "field 'mTvTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
