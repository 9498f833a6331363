/*
 * Binds ActivityFavouriteList's views: the constructor looks up each required view under source by
 * id, checks its type, stores it in the target's public field, and gives each delete icon and each
 * card a click listener built from this binding and the target. All lookups happen in this one
 * pass, so once construction returns every view field of the target is set.
 */
package com.peltavel.pharmacy.customer.activity.favouriteList;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.widget.LoadingView;

import app.listener.favourite.FavouriteAddShopButtonListener;
import app.listener.favourite.FavouriteAddShopClickListener;
import app.listener.favourite.FavouriteAddShopFabListener;
import app.listener.favourite.FavouriteItemClickListener;
import app.listener.favourite.FavouriteListClickListener;
import app.listener.favourite.FavouriteToolbarClickListener;

public class ActivityFavouriteList_ViewBinding implements Unbinder{

   public ActivityFavouriteList_ViewBinding(ActivityFavouriteList target, View source) {
      // findRequiredViewAsType throws an exception naming the description string when the id is
      // absent or the view has another type, so a layout missing any of these views fails at bind
      // time rather than later.
      target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.favourite_loading_view, "field 'mLoadingView'", LoadingView.class);
      target.mTvStoreName1 = Utils.findRequiredViewAsType(source, R.id.favourite_tv_store_name_1, "field 'mTvStoreName1'", TextView.class);
      View view;
      // Views that also get a listener are looked up untyped first, so the same View can be cast
      // for the field and then given the listener.
      view = Utils.findRequiredView(source, R.id.favourite_img_store_delete_1, "field 'mImgStoreDelete1' and method 'onViewClicked'");
      target.mImgStoreDelete1 = Utils.castView(view, R.id.favourite_img_store_delete_1, "field 'mImgStoreDelete1'", ImageView.class);
      // Each delete icon gets its own listener class, and each one receives the binding and the
      // target activity.
      view.setOnClickListener(new FavouriteListClickListener(this, target));
      target.mTvStoreName2 = Utils.findRequiredViewAsType(source, R.id.favourite_tv_store_name_2, "field 'mTvStoreName2'", TextView.class);
      View view1;
      view1 = Utils.findRequiredView(source, R.id.favourite_img_store_delete_2, "field 'mImgStoreDelete2' and method 'onViewClicked'");
      target.mImgStoreDelete2 = Utils.castView(view1, R.id.favourite_img_store_delete_2, "field 'mImgStoreDelete2'", ImageView.class);
      view1.setOnClickListener(new FavouriteItemClickListener(this, target));
      target.mTvStoreName3 = Utils.findRequiredViewAsType(source, R.id.favourite_tv_store_name_3, "field 'mTvStoreName3'", TextView.class);
      View view2;
      view2 = Utils.findRequiredView(source, R.id.favourite_img_store_delete_3, "field 'mImgStoreDelete3' and method 'onViewClicked'");
      target.mImgStoreDelete3 = Utils.castView(view2, R.id.favourite_img_store_delete_3, "field 'mImgStoreDelete3'", ImageView.class);
      view2.setOnClickListener(new FavouriteToolbarClickListener(this, target));
      target.mLayoutFavourite = Utils.findRequiredViewAsType(source, R.id.favourite_list_layout, "field 'mLayoutFavourite'", NestedScrollView.class);
      View view3;
      // The card descriptions mention addNewShop, whose View argument the activity compares
      // against these three card ids to choose a slot.
      view3 = Utils.findRequiredView(source, R.id.favourite_card_1, "field 'mFavouriteCard1' and method 'addNewShop'");
      target.mFavouriteCard1 = Utils.castView(view3, R.id.favourite_card_1, "field 'mFavouriteCard1'", FrameLayout.class);
      view3.setOnClickListener(new FavouriteAddShopClickListener(this, target));
      View view4;
      view4 = Utils.findRequiredView(source, R.id.favourite_card_2, "field 'mFavouriteCard2' and method 'addNewShop'");
      target.mFavouriteCard2 = Utils.castView(view4, R.id.favourite_card_2, "field 'mFavouriteCard2'", FrameLayout.class);
      view4.setOnClickListener(new FavouriteAddShopButtonListener(this, target));
      View view5;
      view5 = Utils.findRequiredView(source, R.id.favourite_card_3, "field 'mFavouriteCard3' and method 'addNewShop'");
      target.mFavouriteCard3 = Utils.castView(view5, R.id.favourite_card_3, "field 'mFavouriteCard3'", FrameLayout.class);
      view5.setOnClickListener(new FavouriteAddShopFabListener(this, target));
   }

   /**
    * Nothing to release: the binding keeps no views or listeners in fields of its own, and the
    * target's fields are left as assigned.
    */
   @Override
   public void unbind() {
   }
}
