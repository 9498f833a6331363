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
import app.shop.customer.core.events.category.CategoryChangedEvent;
import app.shop.customer.core.events.category.SubCategoryChangedEvent;
import app.base.cart.CartItem;
import app.base.account.AccountEntry;
import app.shop.customer.core.events.response.AddAddressEvent;
import app.shop.customer.core.events.response.AddDiscountEvent;
import app.shop.customer.core.events.response.AddToFavouriteEvent;
import app.network.response.AddressListResponse;
import app.shop.customer.core.events.response.AllBrandsEvent;
import app.shop.customer.core.events.response.BrandCategoryEvent;
import app.shop.customer.core.events.response.CancelOrderEvent;
import app.network.response.CategoryListResponse;
import app.shop.customer.core.events.response.DiscountedProductsEvent;
import app.shop.customer.core.events.response.FavouriteListEvent;
import app.network.response.FavouriteStoreListResponse;
import app.shop.customer.core.events.response.FavouriteUpdateEvent;
import app.network.response.GenericResponseEvent;
import app.network.response.InvitedUserListResponse;
import app.network.response.LoginVerifyEvent;
import app.network.response.OrderHistoryListResponse;
import app.shop.customer.core.events.response.OrderInfoEvent;
import app.shop.customer.core.events.response.PayWithCreditsEvent;
import app.shop.customer.core.events.response.PlaceOrderEvent;
import app.shop.customer.core.events.response.ProductListByBrandEvent;
import app.shop.customer.core.events.response.GalleZaEvent;
import app.shop.customer.core.events.response.ProductsEvent;
import app.shop.customer.core.events.response.ProfileUpdateResponseEvent;
import app.shop.customer.core.events.response.PusheIdRegisteredEvent;
import app.shop.customer.core.events.response.RegisterSurveyAnswerEvent;
import app.shop.customer.core.events.response.RejectOfferEvent;
import app.shop.customer.core.events.response.RemoveAddressEvent;
import app.shop.customer.core.events.response.RemoveFavouriteEvent;
import app.shop.customer.core.events.response.ReportProblemEvent;
import app.network.response.ReviewListResponse;
import app.shop.customer.core.events.response.SearchEvent;
import app.shop.customer.core.events.response.SendInviteSmsEvent;
import app.shop.customer.core.events.response.SendReviewEvent;
import app.shop.customer.core.events.response.SimilarProductsEvent;
import app.shop.customer.core.events.response.SubmitOrderEvent;
import app.network.response.SurveyListResponse;
import app.shop.customer.core.events.response.TextEvent;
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
     * One entry per subscriber class, all built once in the static block below.
     */
    public static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Each entry pairs a handler method name with the one event class it accepts. Names are
        // plain strings, so renaming a handler or changing its parameter type needs the matching
        // edit here. Keep names exactly as declared, including capitalisation. Every entry uses
        // ThreadMode.MAIN, so handlers run on the main thread and must not block.
        putIndex(new SimpleSubscriberInfo(ActivityOrderResult.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPayWithCreditsEvent", PayWithCreditsEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetOrderInfoEvent", OrderInfoEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ActivityOrderAdd.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPlaceOrderEvent", PlaceOrderEvent.class, ThreadMode.MAIN),
        }));

        // CartItem is listed for eight subscribers: this one, ProductAdapter,
        // ActivityProductDetail, CartAdapter, AdapterSearch, ActivitySearch, ActivityProducts and
        // ActivityCustomProductList. One cart post reaches every one of them that is registered at
        // the time.
        putIndex(new SimpleSubscriberInfo(ActivityShoppingCart.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onShoppingCartChanged", CartItem.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLogin", AccountEntry.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCheckForUpdateEvent", UpdateCheckResponse.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ActivityCheckout.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUserAccountRetrieveEvent", UserAccountResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onPlaceOrderEvent", PlaceOrderEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ActivityUserReview.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetReviewsEvent", ReviewListResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSendReviewEvent", SendReviewEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ProductAdapter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onShoppingCartItemChanged", CartItem.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ActivityIncreaseCredit.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onOnGetUserProfileEvent", UserAccountResponse.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(AdapterMyAddress.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRemoveAddressEvent", RemoveAddressEvent.class, ThreadMode.MAIN),
        }));

        // GenericResponseEvent is a broad type, and any post of that class reaches onLoginEvent
        // while this activity is registered.
        putIndex(new SimpleSubscriberInfo(ActivityLogin.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLoginEvent", GenericResponseEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLoginVerifyEvent", LoginVerifyEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ActivityProductDetail.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetSimilarProductsEvent", SimilarProductsEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetFavouriteListEvent", FavouriteListEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onShoppingCartItemChanged", CartItem.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAddToFavouriteEvent", AddToFavouriteEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRemoveFavouriteEvent", RemoveFavouriteEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ActivityAddAddress.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAddAddressEvent", AddAddressEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ActivityBrands.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetBrandCategoryEvent", BrandCategoryEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetAllBrandsEvent", AllBrandsEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ActivityReportProblem.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReportProblemEvent", ReportProblemEvent.class, ThreadMode.MAIN),
        }));

        // This method name takes SubmitOrderEvent here and in ActivityMyOrderDetail, but
        // PlaceOrderEvent in ActivityOrderAdd, ActivityCheckout and ActivityMyAddress. The listed
        // class, not the name, decides which posts arrive.
        putIndex(new SimpleSubscriberInfo(ActivityOrderAddSendMethod.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPlaceOrderEvent", SubmitOrderEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ActivityPresent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSendInviteSMSEvent", SendInviteSmsEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(SubCategoryAdapter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSelectedCategoryChanged", CategoryChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(CartAdapter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onShoppingCartChanged", CartItem.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ActivityMain.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetAllOrders", OrderHistoryListResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLoginEvent", AccountEntry.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onPusheIdRegisteredEvent", PusheIdRegisteredEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ActivityMyOrderDetail.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAddDiscount", AddDiscountEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onPlaceOrderEvent", SubmitOrderEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRejectOfferEvent", RejectOfferEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCancelOrderEvent", CancelOrderEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ActivityRevenueStatistics.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetInvitedUsersEvent", InvitedUserListResponse.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ActivityGalleZa.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventGalleZa", GalleZaEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ActivityProfile.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onProfileUpdateResponseEvent", ProfileUpdateResponseEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(AdapterSearch.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onShoppingCartItemChanged", CartItem.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ActivityFavouriteList.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetUserProfile", UserAccountResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetFavourioteStoresEvent", FavouriteStoreListResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFavouriteUpdateEvent", FavouriteUpdateEvent.class, ThreadMode.MAIN),
        }));

        // UserAccountResponse is also listed for ActivityCheckout, ActivityIncreaseCredit and
        // ActivityFavouriteList, and UpdateCheckResponse for ActivityShoppingCart. A single
        // response therefore updates each of them that is registered.
        putIndex(new SimpleSubscriberInfo(ActivitySplash.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCheckForUpdateEvent", UpdateCheckResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetUserProfileEvent", UserAccountResponse.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ActivitySurvey.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("OnGetSurveyList", SurveyListResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("OnRegisterSurveyAnswer", RegisterSurveyAnswerEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ActivityText.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetTextEvent", TextEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ActivityMyAddress.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPlaceOrderEvent", PlaceOrderEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onOnGetAllAddressEvent", AddressListResponse.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ActivitySearch.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onShoppingCartChanged", CartItem.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSearchEvent", SearchEvent.class, ThreadMode.MAIN),
        }));

        // CategoryChangedEvent also reaches SubCategoryAdapter, and CategoryListResponse also
        // reaches ActivityCategory.
        putIndex(new SimpleSubscriberInfo(ActivityProducts.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCategoryChanged", CategoryChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSubCategoryChanged", SubCategoryChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onShoppingCartChanged", CartItem.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetProducts", ProductsEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetAllCategoryEvent", CategoryListResponse.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ActivityCategory.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getAllCategories", CategoryListResponse.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ActivityCustomProductList.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetProductListBtBrand", ProductListByBrandEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetDiscountedProductsEvent", DiscountedProductsEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onShoppingCartChanged", CartItem.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Public and static, so entries can be added after class initialisation. A later entry for the
     * same class replaces the earlier one.
     */
    public static void putIndex(SubscriberInfo info) {
        // Only SimpleSubscriberInfo instances are accepted; any other SubscriberInfo fails here with
        // ClassCastException. Its subscriber class becomes the map key.
        SimpleSubscriberInfo simpleInfo = (SimpleSubscriberInfo) info;
        SUBSCRIBER_INDEX.put(simpleInfo.getSubscriberClass(), simpleInfo);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Lookup uses exact Class equality, so a subclass of an indexed class finds no entry. A
        // null result means the class is not indexed.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
