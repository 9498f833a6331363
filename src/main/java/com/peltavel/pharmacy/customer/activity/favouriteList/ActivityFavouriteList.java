/*
 * Shows a user's three favourite-store slots and lets the user fill or clear them. Loading is a
 * two-step chain: loadFavouriteStores asks for the user profile, onGetUserProfile copies the three
 * favourite ids from it and requests the store list, and onGetFavourioteStoresEvent fills the
 * cards by looking each id up in that list. The store list is requested only from the profile
 * handler, so the ids are always set before the cards are drawn. Adding a store sends all three
 * ids with one slot replaced, and onFavouriteUpdateEvent reloads the whole chain when an update
 * reports status 1.
 */
package com.peltavel.pharmacy.customer.activity.favouriteList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.data.database.SPrefs;
import com.peltavel.pharmacy.customer.data.profile.UserAccountJM;
import com.peltavel.pharmacy.customer.data.store.FavouriteStoreJM;
import com.peltavel.pharmacy.customer.widget.LoadingView;

import app.base.BaseActivity;
import app.listener.favourite.FavouriteSyncClickListener;
import app.network.FavouriteStoresCallback;
import app.network.NetworkClient;
import app.network.response.FavouriteStoreListResponse;
import app.network.response.GenericResponseTaggedD;
import app.network.response.UserAccountResponse;

import app.common.ui.navigation.ActivityNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

public class ActivityFavouriteList extends BaseActivity {

   /**
    * Bound by ActivityFavouriteList_ViewBinding, so this and the other view fields stay null until
    * ButterKnife.bind runs in onCreate.
    */
   public LoadingView         mLoadingView;

   public TextView            mTvStoreName1;

   public ImageView           mImgStoreDelete1;

   public TextView            mTvStoreName2;

   public ImageView           mImgStoreDelete2;

   public TextView            mTvStoreName3;

   public ImageView           mImgStoreDelete3;

   public NestedScrollView    mLayoutFavourite;

   public FrameLayout         mFavouriteCard1;

   public FrameLayout         mFavouriteCard2;

   public FrameLayout         mFavouriteCard3;

   /**
    * One store id per card slot; 0 marks an empty slot, which is drawn as click-to-add.
    */
   public int                  storeId1, storeId2, storeId3;
   /**
    * Set only by a successful store-list response; getStoreName searches it.
    */
   public List<FavouriteStoreJM>  favouriteStores;
   /**
    * Cached in onCreate and used for the token in later requests; loadFavouriteStores rereads the
    * account from SPrefs instead.
    */
   public UserAccountJM        userAccount;

   /**
    * Static accessors that read a given instance's slot ids and account, for code that holds the
    * activity.
    */
   public static int getStoreId1(ActivityFavouriteList list) {
      return list.storeId1;
   }

   public static int getStoreId2(ActivityFavouriteList list) {
      return list.storeId2;
   }

   public static int getStoreId3(ActivityFavouriteList list) {
      return list.storeId3;
   }

   public static UserAccountJM getUserAccount(ActivityFavouriteList list) {
      return list.userAccount;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The layout must be set before ButterKnife.bind, which looks the views up in it, and
      // binding must come before the mLoadingView call below.
      setContentView(R.layout.activity_favourite_list);
      // Registering here makes the @Subscribe handlers below active before the first request is
      // sent.
      EventBus.getDefault()
              .register(this);
      ButterKnife.bind(this);
      this.userAccount = SPrefs.getInstance(this)
                               .getUserAccount();
      ActivityNavigator.setupToolbar(this, (Toolbar) findViewById(R.id.toolbar), true);
      // Retry restarts the full chain from the profile request.
      mLoadingView.setOnRetryClickListener(v -> {
         loadFavouriteStores();
      });
      loadFavouriteStores();
   }

   /**
    * Hides the cards and starts step one of the chain; UserAccountResponse events are handled by
    * onGetUserProfile.
    */
   public final void loadFavouriteStores() {
      showLoading();
      SPrefs prefs = SPrefs.getInstance(this);
      UserAccountJM userAccount = prefs.getUserAccount();
      NetworkClient.getInstance(this)
                   .loadUserProfile(userAccount.getToken());
   }

   @Override
   public void onDestroy() {
      // Balances the register in onCreate; without it the bus would keep delivering events to the
      // destroyed activity and keep holding it.
      EventBus.getDefault()
              .unregister(this);
      super.onDestroy();
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem menuItem) {
      int itemId = menuItem.getItemId();
      if (itemId == android.R.id.home) {
         onBackPressed();
         return true;
      }
      else {
         return super.onOptionsItemSelected(menuItem);
      }
   }

   /**
    * Runs on the main thread because it changes views. On 200 it stores the ids and asks for the
    * store list; on the listed error codes it sets loading status 20 and hides the cards; any
    * other code leaves the screen as it is.
    */
   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onGetUserProfile(UserAccountResponse response) {
      switch (response.resolveStatusCode()) {
         case 200:
            storeId1 = response.first()
                               .getFavouriteStoreId1();
            storeId2 = response.first()
                               .getFavouriteStoreId2();
            storeId3 = response.first()
                               .getFavouriteStoreId3();
            NetworkClient networkClient = NetworkClient.getInstance(this);
            String token = userAccount.getToken();
            // The list is fetched only here, after the ids are stored, so the card handler always
            // sees this profile's ids.
            networkClient.apiInterface.getFavouriteStoreList(token)
                                    .enqueue(new FavouriteStoresCallback(networkClient, "FavouriteList"));
            break;
         case -200:
         case -150:
         case -100:
         case 404:
            mLoadingView.setStatus(20);
            mLayoutFavourite.setVisibility(View.GONE);
            break;
         default:
            break;
      }
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onGetFavourioteStoresEvent(FavouriteStoreListResponse response) {
      switch (response.resolveStatusCode()) {
         case 200:
            showContent();
            // Must be set before the getStoreName calls below, which search it.
            this.favouriteStores = response.items;
            mLayoutFavourite.setVisibility(View.VISIBLE);

            // Every card is first reset to empty and clickable, so a slot cleared since the last
            // load does not keep its old name.
            mImgStoreDelete1.setVisibility(View.GONE);
            mImgStoreDelete2.setVisibility(View.GONE);
            mImgStoreDelete3.setVisibility(View.GONE);
            mFavouriteCard1.setClickable(true);
            mFavouriteCard2.setClickable(true);
            mFavouriteCard3.setClickable(true);
            mTvStoreName1.setText(R.string.click_to_add);
            mTvStoreName2.setText(R.string.click_to_add);
            mTvStoreName3.setText(R.string.click_to_add);
            // A filled slot shows its id and name, gets its delete icon and stops being clickable,
            // so tapping it no longer opens addNewShop. Example: ids 7, 0, 12 fill cards 1 and 3
            // and leave card 2 offering click-to-add.
            if (storeId1 != 0) {
               mTvStoreName1.setText(getString(R.string.store_id) + ": " + storeId1 + "\n" + getString(R.string.store_name) + ": " + getStoreName(storeId1));
               mImgStoreDelete1.setVisibility(View.VISIBLE);
               mFavouriteCard1.setClickable(false);
            }
            if (storeId2 != 0) {
               mTvStoreName2.setText(getString(R.string.store_id) + ": " + storeId2 + "\n" + getString(R.string.store_name) + ": " + getStoreName(storeId2));
               mImgStoreDelete2.setVisibility(View.VISIBLE);
               mFavouriteCard2.setClickable(false);
            }
            if (storeId3 != 0) {
               mTvStoreName3.setText(getString(R.string.store_id) + ": " + storeId3 + "\n" + getString(R.string.store_name) + ": " + getStoreName(storeId3));
               mImgStoreDelete3.setVisibility(View.VISIBLE);
               mFavouriteCard3.setClickable(false);
            }
            break;
         case -200:
         case -150:
         case -100:
         case 404:
            mLoadingView.setStatus(20);
            mLayoutFavourite.setVisibility(View.GONE);
            break;
         default:
            break;
      }
   }

   /**
    * Linear search of favouriteStores by id; the int slot ids widen to long for the comparison.
    * Returns the first match's name, or an empty string when no store has that id.
    */
   public final String getStoreName(long id) {
      FavouriteStoreJM temp = null;
      for (FavouriteStoreJM store : favouriteStores) {
         if (store.getId() == id) {
            temp = store;
            break;
         }
      }
      if (temp != null) {
         return temp.getName();
      }
      return "";
   }

   /**
    * Status 1 inside a 200 reloads everything from the profile; any other status shows the
    * server's message in a dialog. Codes -200 and -100 get the internet-error snackbar, -150 and
    * 404 the server-error one.
    */
   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onFavouriteUpdateEvent(GenericResponseTaggedD response) {
      switch (response.resolveStatusCode()) {
         case 200:
            if (response.first()
                        .getStatus() == 1) {
               loadFavouriteStores();
            }
            else {
               showContent();
               AlertDialog.Builder builder = new AlertDialog.Builder(this);
               String message = response.first()
                                        .getMessage();
               builder.setMessage(message);
               builder.setPositiveButton(R.string.action_ok, null);
               builder.show();
            }
            break;
         case -200:
         case -100:
            showContent();
            showSnackbarRes(mLoadingView, R.string.msg_error_internet, true);
            break;
         case -150:
         case 404:
            showContent();
            showSnackbarRes(mLoadingView, R.string.msg_error_server, true);
            break;
         default:
            break;
      }
   }

   /**
    * Maps each delete icon's id to its slot number; any other id is ignored.
    */
   public void onViewClicked(View view) {
      switch (view.getId()) {
         case R.id.favourite_img_store_delete_1:
            confirmRemoveStore(1);
            break;
         case R.id.favourite_img_store_delete_2:
            confirmRemoveStore(2);
            break;
         case R.id.favourite_img_store_delete_3:
            confirmRemoveStore(3);
            break;

      }
   }

   /**
    * A slot number outside 1 to 3 leaves id at 0, so the message uses whatever getStoreName
    * returns for 0. The delete button is given the slot number, not the id.
    */
   public void confirmRemoveStore(int number) {

      long id = 0;
      if (number == 1) {
         id = storeId1;
      }
      else if (number == 2) {
         id = storeId2;
      }
      else if (number == 3) {
         id = storeId3;
      }

      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      String message = getStoreName(id) + " " + getString(R.string.do_remove);
      builder.setMessage(message);
      builder.setPositiveButton(R.string.action_delete, new FavouriteSyncClickListener(this, number));
      builder.setNegativeButton(R.string.action_cancel, null);
      builder.show();

   }

   /**
    * The v argument is the tapped card and decides which slot the typed code replaces.
    */
   public void addNewShop(View v) {

      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      LayoutInflater inflater = getLayoutInflater();
      View add_shop_layou = inflater.inflate(R.layout.dialog_add_shop, null);
      builder.setView(add_shop_layou);

      Button add = add_shop_layou.findViewById(R.id.dialog_add_shop_btn_ok);
      EditText editText = add_shop_layou.findViewById(R.id.dialog_add_shop_edt);
      TextView error = add_shop_layou.findViewById(R.id.dialog_add_shop_tv_error);
      AlertDialog dialog = builder.create();
      dialog.show();

      // While the input is invalid the dialog stays open and only the error text is shown.
      add.setOnClickListener(v1 -> {
         if (!editText.getText()
                     .toString()
                     .matches("\\d{1,9}")) {
            // Checked before parseInt, which would throw on an empty string.
            // Nine digits at most, so the code fits an int.
            error.setText(R.string.msg_add_shop_code);
         }
         else {
            showLoading();
            // Starts from the current ids so untouched slots are resent as they are. Example: ids
            // 5, 0, 0 with code 42 typed on card 2 sends 5, 42, 0; a view that is none of the
            // three cards resends all three unchanged.
            int tempId1 = storeId1, tempId2 = storeId2, tempId3 = storeId3;
            int newId = Integer.parseInt(editText.getText()
                                                 .toString());
            if (v.getId() == R.id.favourite_card_1) tempId1 = newId;
            else if (v.getId() == R.id.favourite_card_2) tempId2 = newId;
            else if (v.getId() == R.id.favourite_card_3) tempId3 = newId;
            // All three ids go in one request tagged FavouriteList; GenericResponseTaggedD events
            // go to onFavouriteUpdateEvent, which either reloads or shows the server's message.
            NetworkClient.getInstance(this)
                         .updateFavouriteStore("FavouriteList", userAccount.getToken(), tempId1, tempId2, tempId3);
            dialog.dismiss();
         }
      });
   }

   /**
    * Status 0 with the cards visible, the counterpart of showLoading's status 10 with the cards
    * hidden.
    */
   public void showContent() {
      mLoadingView.setStatus(0);
      mLayoutFavourite.setVisibility(View.VISIBLE);
   }

   public void showLoading() {
      mLoadingView.setStatus(10);
      mLayoutFavourite.setVisibility(View.GONE);
   }
}
