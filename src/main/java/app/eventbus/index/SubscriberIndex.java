/*
 * Records, at class load, which handler methods each screen and adapter exposes to greenrobot
 * EventBus, so the bus can find them by class lookup instead of scanning methods. The static block
 * builds one SimpleSubscriberInfo per subscriber class. Each entry lists a handler's method name,
 * the event type it takes and ThreadMode.MAIN for delivery on the main thread, and putIndex stores
 * it in the shared SUBSCRIBER_INDEX map. When a subscriber is registered, the bus calls
 * getSubscriberInfo with its class and gets that entry back, or null for classes not listed. Event
 * types do the routing: one posted object reaches every registered subscriber that lists its
 * class.
 */
package app.eventbus.index;

import com.peltavel.pharmacy.customer.activity.address.addAddress.ActivityAddAddress;
import com.peltavel.pharmacy.customer.activity.address.myAddress.ActivityMyAddress;
import com.peltavel.pharmacy.customer.activity.address.myAddress.AdapterMyAddress;
import com.peltavel.pharmacy.customer.activity.category.ActivityBrands;
import com.peltavel.pharmacy.customer.activity.category.ActivityCategory;
import com.peltavel.pharmacy.customer.activity.checkout.ActivityCheckout;
import com.peltavel.pharmacy.customer.activity.checkout.ActivityOrderResult;
import com.peltavel.pharmacy.customer.activity.favouriteList.ActivityFavouriteList;
import com.peltavel.pharmacy.customer.activity.increaseCredit.ActivityIncreaseCredit;
import com.peltavel.pharmacy.customer.activity.login.ActivityLogin;
import com.peltavel.pharmacy.customer.activity.main.ActivityMain;
import com.peltavel.pharmacy.customer.activity.myOrders.ActivityMyOrderDetail;
import com.peltavel.pharmacy.customer.activity.newOrder.ActivityOrderAdd;
import com.peltavel.pharmacy.customer.activity.newOrder.ActivityOrderAddSendMethod;
import com.peltavel.pharmacy.customer.activity.present.ActivityPresent;
import com.peltavel.pharmacy.customer.activity.present.ActivityRevenueStatistics;
import com.peltavel.pharmacy.customer.activity.product.ActivityCustomProductList;
import com.peltavel.pharmacy.customer.activity.product.ActivityProducts;
import com.peltavel.pharmacy.customer.activity.product.ActivityUserReview;
import com.peltavel.pharmacy.customer.activity.productDetails.ActivityProductDetail;
import com.peltavel.pharmacy.customer.activity.galleZa.ActivityGalleZa;
import com.peltavel.pharmacy.customer.activity.profile.ActivityProfile;
import com.peltavel.pharmacy.customer.activity.reportProblem.ActivityReportProblem;
import com.peltavel.pharmacy.customer.activity.search.ActivitySearch;
import com.peltavel.pharmacy.customer.activity.search.AdapterSearch;
import com.peltavel.pharmacy.customer.activity.shoppingCart.ActivityShoppingCart;
import com.peltavel.pharmacy.customer.activity.splash.ActivitySplash;
import com.peltavel.pharmacy.customer.activity.survey.ActivitySurvey;
import com.peltavel.pharmacy.customer.activity.textActivity.ActivityText;

import app.product.click.ProductAdapter;
import app.product.click.SubCategoryAdapter;
import app.shoppingcart.actions.CartAdapter;
import app.base.extra.CategorySelectionEvent;
import app.base.extra.SubCategorySelectionEvent;
import app.base.cart.CartItem;
import app.base.account.AccountEntry;
import app.network.response.GenericResponseB;
import app.network.response.OrderResponseE;
import app.network.response.GenericResponseK;
import app.network.response.AddressListResponse;
import app.network.response.BrandListResponseJ;
import app.network.response.BrandListResponseK;
import app.network.response.GenericResponseC;
import app.network.response.CategoryListResponse;
import app.network.response.DiscountedProductListResponse;
import app.network.response.FavouriteProductListResponse;
import app.network.response.FavouriteStoreListResponse;
import app.network.response.GenericResponseTaggedD;
import app.network.response.GenericResponseEvent;
import app.network.response.InvitedUserListResponse;
import app.network.response.LoginVerifyEvent;
import app.network.response.OrderHistoryListResponse;
import app.network.response.OrderResponseP;
import app.network.response.GenericResponseE;
import app.network.response.OrderResponseTaggedB;
import app.network.response.BrandProductListResponse;
import app.network.response.GenericResponseJ;
import app.network.response.CategoryProductListResponse;
import app.network.response.GenericResponseF;
import app.network.response.GenericResponseA;
import app.network.response.GenericResponseG;
import app.network.response.GenericResponseD;
import app.network.response.GenericResponseFf;
import app.network.response.GenericResponseV;
import app.network.response.GenericResponseI;
import app.network.response.ReviewListResponse;
import app.network.response.ProductSearchResponse;
import app.network.response.GenericResponseH;
import app.network.response.GenericResponseL;
import app.network.response.SimilarProductListResponse;
import app.network.response.OrderResponseC;
import app.network.response.SurveyListResponse;
import app.network.response.GenericResponseGg;
import app.network.response.UpdateCheckResponse;
import app.network.response.UserAccountResponse;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

// Precomputed subscriber methods per subscriber class, looked up by the event bus.
public class SubscriberIndex implements SubscriberInfoIndex {
    /**
     * Keyed by subscriber class, filled in the static block below and read by getSubscriberInfo.
     * It is a plain HashMap, and because putIndex is public and static, it can still be changed
     * after class load.
     */
    public static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // This must be assigned before the first putIndex call, because putIndex writes into this
        // field. The static initializer runs top to bottom, so this line comes first.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true flag lets the bus also check the superclass for further entries. Each method
        // name is resolved on this class together with its event type. A renamed handler or a
        // changed parameter type therefore makes registration of this class fail.
        putIndex(new SimpleSubscriberInfo(ActivityOrderResult.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPayWithCreditsEvent", GenericResponseE.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetOrderInfoEvent", OrderResponseP.class, ThreadMode.MAIN),
        }));

        // OrderResponseTaggedB is also listed by ActivityCheckout and ActivityMyAddress. While
        // several of them are registered, one post reaches each of them.
        putIndex(new SimpleSubscriberInfo(ActivityOrderAdd.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPlaceOrderEvent", OrderResponseTaggedB.class, ThreadMode.MAIN),
        }));

        // CartItem is listed here and by seven other subscribers, so a single CartItem post runs
        // the handler of every registered one. AccountEntry is shared with ActivityMain, and
        // UpdateCheckResponse with ActivitySplash.
        putIndex(new SimpleSubscriberInfo(ActivityShoppingCart.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onShoppingCartChanged", CartItem.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLogin", AccountEntry.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCheckForUpdateEvent", UpdateCheckResponse.class, ThreadMode.MAIN),
        }));

        // UserAccountResponse is also listed by ActivityIncreaseCredit, ActivityFavouriteList and
        // ActivitySplash. OrderResponseE is also listed by ActivityMyOrderDetail, under the name
        // onAddDiscount.
        putIndex(new SimpleSubscriberInfo(ActivityCheckout.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUserAccountRetrieveEvent", UserAccountResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onPlaceOrderEvent", OrderResponseTaggedB.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAddDiscountEvent", OrderResponseE.class, ThreadMode.MAIN),
        }));

        // The two handlers take different event types, so a review list and a send-review result
        // are told apart by class alone.
        putIndex(new SimpleSubscriberInfo(ActivityUserReview.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetReviewsEvent", ReviewListResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSendReviewEvent", GenericResponseL.class, ThreadMode.MAIN),
        }));

        // Adapters are subscribers too, and they receive events only while the adapter object is
        // registered with the bus.
        putIndex(new SimpleSubscriberInfo(ProductAdapter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onShoppingCartItemChanged", CartItem.class, ThreadMode.MAIN),
        }));

        // The doubled On in the name is kept as written, because the string must match the
        // declared method exactly.
        putIndex(new SimpleSubscriberInfo(ActivityIncreaseCredit.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onOnGetUserProfileEvent", UserAccountResponse.class, ThreadMode.MAIN),
        }));

        // GenericResponseFf routes only here, since no other entry lists that class.
        putIndex(new SimpleSubscriberInfo(AdapterMyAddress.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRemoveAddressEvent", GenericResponseFf.class, ThreadMode.MAIN),
        }));

        // GenericResponseEvent and LoginVerifyEvent are separate types, so each of the two posts
        // lands in its own handler.
        putIndex(new SimpleSubscriberInfo(ActivityLogin.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLoginEvent", GenericResponseEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLoginVerifyEvent", LoginVerifyEvent.class, ThreadMode.MAIN),
        }));

        // Five handlers share one entry. Each favourite and similar-product result has its own
        // response class, while CartItem is the shared cart-change event.
        putIndex(new SimpleSubscriberInfo(ActivityProductDetail.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetSimilarProductsEvent", SimilarProductListResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetFavouriteListEvent", FavouriteProductListResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onShoppingCartItemChanged", CartItem.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAddToFavouriteEvent", GenericResponseK.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRemoveFavouriteEvent", GenericResponseV.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ActivityAddAddress.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAddAddressEvent", GenericResponseB.class, ThreadMode.MAIN),
        }));

        // BrandListResponseK and BrandListResponseJ are distinct classes, so the two brand results
        // never reach the wrong handler, even though both go to this screen.
        putIndex(new SimpleSubscriberInfo(ActivityBrands.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetBrandCategoryEvent", BrandListResponseK.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetAllBrandsEvent", BrandListResponseJ.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ActivityReportProblem.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReportProblemEvent", GenericResponseI.class, ThreadMode.MAIN),
        }));

        // This method name takes OrderResponseC here and in ActivityMyOrderDetail, but
        // OrderResponseTaggedB in ActivityOrderAdd, ActivityCheckout and ActivityMyAddress. The listed
        // class, not the name, decides which posts arrive.
        putIndex(new SimpleSubscriberInfo(ActivityOrderAddSendMethod.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPlaceOrderEvent", OrderResponseC.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ActivityPresent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSendInviteSMSEvent", GenericResponseH.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(SubCategoryAdapter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSelectedCategoryChanged", CategorySelectionEvent.class, ThreadMode.MAIN),
        }));

        // This uses the same method name and event type as ActivityShoppingCart. Each registered
        // instance gets its own call.
        putIndex(new SimpleSubscriberInfo(CartAdapter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onShoppingCartChanged", CartItem.class, ThreadMode.MAIN),
        }));

        // onLoginEvent here takes AccountEntry, while ActivityLogin's onLoginEvent takes
        // GenericResponseEvent. The same name therefore receives different posts in each class.
        putIndex(new SimpleSubscriberInfo(ActivityMain.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetAllOrders", OrderHistoryListResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLoginEvent", AccountEntry.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onPusheIdRegisteredEvent", GenericResponseA.class, ThreadMode.MAIN),
        }));

        // OrderResponseC is shared with ActivityOrderAddSendMethod, and OrderResponseE with
        // ActivityCheckout. GenericResponseD and GenericResponseC are listed only here.
        putIndex(new SimpleSubscriberInfo(ActivityMyOrderDetail.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAddDiscount", OrderResponseE.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onPlaceOrderEvent", OrderResponseC.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRejectOfferEvent", GenericResponseD.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCancelOrderEvent", GenericResponseC.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ActivityRevenueStatistics.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetInvitedUsersEvent", InvitedUserListResponse.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ActivityGalleZa.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventGalleZa", GenericResponseJ.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ActivityProfile.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onProfileUpdateResponseEvent", GenericResponseF.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(AdapterSearch.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onShoppingCartItemChanged", CartItem.class, ThreadMode.MAIN),
        }));

        // onGetFavourioteStoresEvent is spelled as it is in the subscriber class. Changing the
        // spelling here alone would break the lookup.
        putIndex(new SimpleSubscriberInfo(ActivityFavouriteList.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetUserProfile", UserAccountResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetFavourioteStoresEvent", FavouriteStoreListResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFavouriteUpdateEvent", GenericResponseTaggedD.class, ThreadMode.MAIN),
        }));

        // Both handlers run on the main thread, so the update-check result and the profile result
        // are handled one after the other, never at once.
        putIndex(new SimpleSubscriberInfo(ActivitySplash.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCheckForUpdateEvent", UpdateCheckResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetUserProfileEvent", UserAccountResponse.class, ThreadMode.MAIN),
        }));

        // These handler names begin with a capital O. The index passes names through unchanged, so
        // the case must match the declared methods.
        putIndex(new SimpleSubscriberInfo(ActivitySurvey.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("OnGetSurveyList", SurveyListResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("OnRegisterSurveyAnswer", GenericResponseG.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ActivityText.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetTextEvent", GenericResponseGg.class, ThreadMode.MAIN),
        }));

        // OrderResponseTaggedB is listed here as in ActivityOrderAdd and ActivityCheckout, while
        // AddressListResponse appears only in this entry.
        putIndex(new SimpleSubscriberInfo(ActivityMyAddress.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPlaceOrderEvent", OrderResponseTaggedB.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onOnGetAllAddressEvent", AddressListResponse.class, ThreadMode.MAIN),
        }));

        // AdapterSearch also listens for CartItem, so while both are registered, one cart change
        // reaches both the screen and its adapter.
        putIndex(new SimpleSubscriberInfo(ActivitySearch.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onShoppingCartChanged", CartItem.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSearchEvent", ProductSearchResponse.class, ThreadMode.MAIN),
        }));

        // CategorySelectionEvent also reaches SubCategoryAdapter, and CategoryListResponse also
        // reaches ActivityCategory.
        putIndex(new SimpleSubscriberInfo(ActivityProducts.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCategoryChanged", CategorySelectionEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSubCategoryChanged", SubCategorySelectionEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onShoppingCartChanged", CartItem.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetProducts", CategoryProductListResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetAllCategoryEvent", CategoryListResponse.class, ThreadMode.MAIN),
        }));

        // A handler name need not start with on, because the index names the method directly and
        // getAllCategories is resolved as given.
        putIndex(new SimpleSubscriberInfo(ActivityCategory.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getAllCategories", CategoryListResponse.class, ThreadMode.MAIN),
        }));

        // BrandProductListResponse and DiscountedProductListResponse arrive through separate
        // handlers, alongside the shared CartItem event.
        putIndex(new SimpleSubscriberInfo(ActivityCustomProductList.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetProductListBtBrand", BrandProductListResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetDiscountedProductsEvent", DiscountedProductListResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onShoppingCartChanged", CartItem.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Because the map is keyed by subscriber class, a second call for a class that is already
     * stored overwrites the earlier entry. This method is public, so code outside this class can
     * add entries too.
     */
    public static void putIndex(SubscriberInfo info) {
        // Only SimpleSubscriberInfo instances are accepted; any other SubscriberInfo fails here with
        // ClassCastException. Its subscriber class becomes the map key.
        SimpleSubscriberInfo simpleInfo = (SimpleSubscriberInfo) info;
        SUBSCRIBER_INDEX.put(simpleInfo.getSubscriberClass(), simpleInfo);
    }

    /**
     * The bus invokes this with each subscriber class it inspects. Class objects compare by
     * identity, so a subclass without its own entry gets null here.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        // Both branches return the lookup result, so a class that is not listed yields null.
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
