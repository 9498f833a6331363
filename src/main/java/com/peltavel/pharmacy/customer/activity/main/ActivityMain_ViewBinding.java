/*
 * Binds ActivityMain's views for ButterKnife. The constructor finds each required view in source,
 * assigns four of them to the activity's public fields, and attaches three click listeners that
 * send taps on add-order, refresh and the toolbar drawer button to the activity. A missing view or
 * a wrong type makes the Utils lookup throw, so the layout ids must stay in step with these
 * lookups.
 */
package com.peltavel.pharmacy.customer.activity.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.widget.LoadingView;

import app.listener.main.MainAddOrderClickListener;
import app.listener.main.MainDrawerClickListener;
import app.listener.main.MainRefreshClickListener;

public class ActivityMain_ViewBinding implements Unbinder {

  public ActivityMain_ViewBinding(ActivityMain target, View source) {
    target.mDrawerLayout = Utils.findRequiredViewAsType(source,R.id.drawer_layout,"field 'mDrawerLayout'",DrawerLayout.class);
    target.mNavigationView = Utils.findRequiredViewAsType(source,R.id.nav_view,"field 'mNavigationView'",NavigationView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source,R.id.main_loading_view,"field 'mLoadingView'",LoadingView.class);
    // The title is only checked for presence and type; the result is not stored.
    Utils.findRequiredViewAsType(source,R.id.main_title,"field 'mTvAppName'",TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source,R.id.main_recycler_view,"field 'mRecyclerView'",RecyclerView.class);
    Utils.findRequiredView(source,R.id.main_add_order,"method 'gotoAddOrder'").setOnClickListener(new MainAddOrderClickListener(this,target));
    Utils.findRequiredView(source,R.id.main_btn_refresh,"method 'onRefreshClicked'").setOnClickListener(new MainRefreshClickListener(this,target));
    Utils.findRequiredView(source,R.id.main_toolbar_img_btn_drawer,"method 'onToolbarClickDrawer'").setOnClickListener(new MainDrawerClickListener(this,target));
  }

  /**
   * unbind clears nothing, so the fields and listeners stay set after it.
   */
  @CallSuper
  public void unbind() {
  }
}
