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

import i.a.a.a.a_2;
import i.a.a.a.b_2;
import i.a.a.a.c_2;
import i.a.a.a.d_2;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

// Precomputed subscriber methods per subscriber class, looked up by the event bus.
public class SubscriberIndex implements c_2 {
    /**
     * One entry per subscriber class, all built once in the static block below.
     */
    public static final Map<Class<?>, b_2> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, b_2>();

        // Each entry pairs a handler method name with the one event class it accepts. Names are
        // plain strings, so renaming a handler or changing its parameter type needs the matching
        // edit here. Keep names exactly as declared, including capitalisation. Every entry uses
        // ThreadMode.MAIN, so handlers run on the main thread and must not block.
        putIndex(new a_2(ActivityOrderResult.class, true, new d_2[] {
            new d_2("onPayWithCreditsEvent", PayWithCreditsEvent.class, ThreadMode.MAIN),
            new d_2("onGetOrderInfoEvent", OrderInfoEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new a_2(ActivityOrderAdd.class, true, new d_2[] {
            new d_2("onPlaceOrderEvent", PlaceOrderEvent.class, ThreadMode.MAIN),
        }));

        // CartItem is listed for eight subscribers: this one, ProductAdapter,
        // ActivityProductDetail, CartAdapter, AdapterSearch, ActivitySearch, ActivityProducts and
        // ActivityCustomProductList. One cart post reaches every one of them that is registered at
        // the time.
        putIndex(new a_2(ActivityShoppingCart.class, true, new d_2[] {
            new d_2("onShoppingCartChanged", CartItem.class, ThreadMode.MAIN),
            new d_2("onLogin", AccountEntry.class, ThreadMode.MAIN),
            new d_2("onCheckForUpdateEvent", UpdateCheckResponse.class, ThreadMode.MAIN),
        }));

        putIndex(new a_2(ActivityCheckout.class, true, new d_2[] {
            new d_2("onUserAccountRetrieveEvent", UserAccountResponse.class, ThreadMode.MAIN),
            new d_2("onPlaceOrderEvent", PlaceOrderEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new a_2(ActivityUserReview.class, true, new d_2[] {
            new d_2("onGetReviewsEvent", ReviewListResponse.class, ThreadMode.MAIN),
            new d_2("onSendReviewEvent", SendReviewEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new a_2(ProductAdapter.class, true, new d_2[] {
            new d_2("onShoppingCartItemChanged", CartItem.class, ThreadMode.MAIN),
        }));

        putIndex(new a_2(ActivityIncreaseCredit.class, true, new d_2[] {
            new d_2("onOnGetUserProfileEvent", UserAccountResponse.class, ThreadMode.MAIN),
        }));

        putIndex(new a_2(AdapterMyAddress.class, true, new d_2[] {
            new d_2("onRemoveAddressEvent", RemoveAddressEvent.class, ThreadMode.MAIN),
        }));

        // GenericResponseEvent is a broad type, and any post of that class reaches onLoginEvent
        // while this activity is registered.
        putIndex(new a_2(ActivityLogin.class, true, new d_2[] {
            new d_2("onLoginEvent", GenericResponseEvent.class, ThreadMode.MAIN),
            new d_2("onLoginVerifyEvent", LoginVerifyEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new a_2(ActivityProductDetail.class, true, new d_2[] {
            new d_2("onGetSimilarProductsEvent", SimilarProductsEvent.class, ThreadMode.MAIN),
            new d_2("onGetFavouriteListEvent", FavouriteListEvent.class, ThreadMode.MAIN),
            new d_2("onShoppingCartItemChanged", CartItem.class, ThreadMode.MAIN),
            new d_2("onAddToFavouriteEvent", AddToFavouriteEvent.class, ThreadMode.MAIN),
            new d_2("onRemoveFavouriteEvent", RemoveFavouriteEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new a_2(ActivityAddAddress.class, true, new d_2[] {
            new d_2("onAddAddressEvent", AddAddressEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new a_2(ActivityBrands.class, true, new d_2[] {
            new d_2("onGetBrandCategoryEvent", BrandCategoryEvent.class, ThreadMode.MAIN),
            new d_2("onGetAllBrandsEvent", AllBrandsEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new a_2(ActivityReportProblem.class, true, new d_2[] {
            new d_2("onReportProblemEvent", ReportProblemEvent.class, ThreadMode.MAIN),
        }));

        // This method name takes SubmitOrderEvent here and in ActivityMyOrderDetail, but
        // PlaceOrderEvent in ActivityOrderAdd, ActivityCheckout and ActivityMyAddress. The listed
        // class, not the name, decides which posts arrive.
        putIndex(new a_2(ActivityOrderAddSendMethod.class, true, new d_2[] {
            new d_2("onPlaceOrderEvent", SubmitOrderEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new a_2(ActivityPresent.class, true, new d_2[] {
            new d_2("onSendInviteSMSEvent", SendInviteSmsEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new a_2(SubCategoryAdapter.class, true, new d_2[] {
            new d_2("onSelectedCategoryChanged", CategoryChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new a_2(CartAdapter.class, true, new d_2[] {
            new d_2("onShoppingCartChanged", CartItem.class, ThreadMode.MAIN),
        }));

        putIndex(new a_2(ActivityMain.class, true, new d_2[] {
            new d_2("onGetAllOrders", OrderHistoryListResponse.class, ThreadMode.MAIN),
            new d_2("onLoginEvent", AccountEntry.class, ThreadMode.MAIN),
            new d_2("onPusheIdRegisteredEvent", PusheIdRegisteredEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new a_2(ActivityMyOrderDetail.class, true, new d_2[] {
            new d_2("onAddDiscount", AddDiscountEvent.class, ThreadMode.MAIN),
            new d_2("onPlaceOrderEvent", SubmitOrderEvent.class, ThreadMode.MAIN),
            new d_2("onRejectOfferEvent", RejectOfferEvent.class, ThreadMode.MAIN),
            new d_2("onCancelOrderEvent", CancelOrderEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new a_2(ActivityRevenueStatistics.class, true, new d_2[] {
            new d_2("onGetInvitedUsersEvent", InvitedUserListResponse.class, ThreadMode.MAIN),
        }));

        putIndex(new a_2(ActivityGalleZa.class, true, new d_2[] {
            new d_2("onEventGalleZa", GalleZaEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new a_2(ActivityProfile.class, true, new d_2[] {
            new d_2("onProfileUpdateResponseEvent", ProfileUpdateResponseEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new a_2(AdapterSearch.class, true, new d_2[] {
            new d_2("onShoppingCartItemChanged", CartItem.class, ThreadMode.MAIN),
        }));

        putIndex(new a_2(ActivityFavouriteList.class, true, new d_2[] {
            new d_2("onGetUserProfile", UserAccountResponse.class, ThreadMode.MAIN),
            new d_2("onGetFavourioteStoresEvent", FavouriteStoreListResponse.class, ThreadMode.MAIN),
            new d_2("onFavouriteUpdateEvent", FavouriteUpdateEvent.class, ThreadMode.MAIN),
        }));

        // UserAccountResponse is also listed for ActivityCheckout, ActivityIncreaseCredit and
        // ActivityFavouriteList, and UpdateCheckResponse for ActivityShoppingCart. A single
        // response therefore updates each of them that is registered.
        putIndex(new a_2(ActivitySplash.class, true, new d_2[] {
            new d_2("onCheckForUpdateEvent", UpdateCheckResponse.class, ThreadMode.MAIN),
            new d_2("onGetUserProfileEvent", UserAccountResponse.class, ThreadMode.MAIN),
        }));

        putIndex(new a_2(ActivitySurvey.class, true, new d_2[] {
            new d_2("OnGetSurveyList", SurveyListResponse.class, ThreadMode.MAIN),
            new d_2("OnRegisterSurveyAnswer", RegisterSurveyAnswerEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new a_2(ActivityText.class, true, new d_2[] {
            new d_2("onGetTextEvent", TextEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new a_2(ActivityMyAddress.class, true, new d_2[] {
            new d_2("onPlaceOrderEvent", PlaceOrderEvent.class, ThreadMode.MAIN),
            new d_2("onOnGetAllAddressEvent", AddressListResponse.class, ThreadMode.MAIN),
        }));

        putIndex(new a_2(ActivitySearch.class, true, new d_2[] {
            new d_2("onShoppingCartChanged", CartItem.class, ThreadMode.MAIN),
            new d_2("onSearchEvent", SearchEvent.class, ThreadMode.MAIN),
        }));

        // CategoryChangedEvent also reaches SubCategoryAdapter, and CategoryListResponse also
        // reaches ActivityCategory.
        putIndex(new a_2(ActivityProducts.class, true, new d_2[] {
            new d_2("onCategoryChanged", CategoryChangedEvent.class, ThreadMode.MAIN),
            new d_2("onSubCategoryChanged", SubCategoryChangedEvent.class, ThreadMode.MAIN),
            new d_2("onShoppingCartChanged", CartItem.class, ThreadMode.MAIN),
            new d_2("onGetProducts", ProductsEvent.class, ThreadMode.MAIN),
            new d_2("onGetAllCategoryEvent", CategoryListResponse.class, ThreadMode.MAIN),
        }));

        putIndex(new a_2(ActivityCategory.class, true, new d_2[] {
            new d_2("getAllCategories", CategoryListResponse.class, ThreadMode.MAIN),
        }));

        putIndex(new a_2(ActivityCustomProductList.class, true, new d_2[] {
            new d_2("onGetProductListBtBrand", ProductListByBrandEvent.class, ThreadMode.MAIN),
            new d_2("onGetDiscountedProductsEvent", DiscountedProductsEvent.class, ThreadMode.MAIN),
            new d_2("onShoppingCartChanged", CartItem.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Public and static, so entries can be added after class initialisation. A later entry for the
     * same class replaces the earlier one.
     */
    public static void putIndex(b_2 info) {
        // Only a_2 instances are accepted; any other b_2 implementation fails here with
        // ClassCastException. Its field a becomes the map key.
        a_2 simpleInfo = (a_2) info;
        SUBSCRIBER_INDEX.put(simpleInfo.a, simpleInfo);
    }

    @Override
    public b_2 a(Class<?> subscriberClass) {
        // Lookup uses exact Class equality, so a subclass of an indexed class finds no entry. A
        // null result means the class is not indexed.
        b_2 info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
