/*
 * Declares the app's HTTP calls for Retrofit: each method maps to a POST on a relative path, and
 * Retrofit supplies an implementation that returns a Call, which sends nothing until it is
 * executed or enqueued and whose reply is converted into the declared model. Nearly all methods
 * send form-encoded fields, most of them a session token; three send no fields and placeOrder
 * sends an OrderJm as a request body. Several methods share a path and differ only in the fields
 * they send: login and verification, profile and favourite-store updates, and the four
 * order-building steps.
 */
package com.peltavel.pharmacy.customer.network;

import com.peltavel.pharmacy.customer.data.Category.Category;
import com.peltavel.pharmacy.customer.data.Category.SpecialCategory;
import com.peltavel.pharmacy.customer.data.invite.InvitedUserJM;
import com.peltavel.pharmacy.customer.data.networkResponse.ResponseGeneric;
import com.peltavel.pharmacy.customer.data.networkResponse.ResponseLoginVerify;
import com.peltavel.pharmacy.customer.data.order.OrderHistoryJM;
import com.peltavel.pharmacy.customer.data.order.OrderJm;
import com.peltavel.pharmacy.customer.data.order.OrderResponse;
import com.peltavel.pharmacy.customer.data.order.OrderResponseData;
import com.peltavel.pharmacy.customer.data.other.BannerJM;
import com.peltavel.pharmacy.customer.data.other.CheckForUpdateResponse;
import com.peltavel.pharmacy.customer.data.product.BrandJM;
import com.peltavel.pharmacy.customer.data.product.ProductJM;
import com.peltavel.pharmacy.customer.data.product.ReviewListJM;
import com.peltavel.pharmacy.customer.data.profile.AddressJM;
import com.peltavel.pharmacy.customer.data.profile.UserAccountJM;
import com.peltavel.pharmacy.customer.data.store.FavouriteStoreJM;
import com.peltavel.pharmacy.customer.data.survey.SurveyJM;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.List;

public interface ApiInterface {

    /**
     * Sends only the phone number; requestVerification posts to the same path with verifyCode
     * added, and its reply is read as ResponseLoginVerify instead.
     */
    @POST("Users/UserLogin")
    @FormUrlEncoded
    Call<ResponseGeneric> requestLogin(@Field("phone") long phoneNumber);

    @POST("Users/UserLogin")
    @FormUrlEncoded
    Call<ResponseLoginVerify> requestVerification(@Field("phone") long phoneNumber, @Field("verifyCode") int verifyCode);

    @POST("Users/CheckUserAppVersion")
    @FormUrlEncoded
    Call<CheckForUpdateResponse> checkForUpdate(@Field("version") int version);

    @POST("Users/CustomMessage")
    @FormUrlEncoded
    Call<ResponseGeneric> getSimpleText(@Field("witch") int witch);

    @POST("Users/UserInformation")
    @FormUrlEncoded
    Call<UserAccountJM> getUserProfile(@Field("token") String token);

    /**
     * Shares UpdateUser with updateFavouriteStore: this call sends name, lastname, email and
     * presentorCode, the other the three choicePharmacy ids.
     */
    @POST("Users/UpdateUser")
    @FormUrlEncoded
    Call<ResponseGeneric> updateProfile(@Field("token") String token, @Field("name") String name, @Field("lastname") String lastname, @Field("email") String email, @Field("presentorCode") String inviteCode);

    /**
     * The three store ids are longs, matching the long id held by FavouriteStoreJM.
     */
    @POST("Users/UpdateUser")
    @FormUrlEncoded
    Call<ResponseGeneric> updateFavouriteStore(@Field("token") String token, @Field("choicePharmacyFirstId") long id1, @Field("choicePharmacySecondId") long id2, @Field("choicePharmacyThirdId") long id3);

    @POST("Users/Survey")
    @FormUrlEncoded
    Call<List<SurveyJM>> getSurveyList(@Field("token") String token);

    @FormUrlEncoded
    @POST("Users/ShowUserPharmacies")
    Call<List<FavouriteStoreJM>> getFavouriteStoreList(@Field("token") String token);

    @POST("Users/AnswerToSurvey")
    @FormUrlEncoded
    Call<ResponseGeneric> registerSurveyAnswer(@Field("token") String token, @Field("id") int surveyId, @Field("answerId") int answerId);

    @POST("Users/UserPhoneId")
    @FormUrlEncoded
    Call<ResponseGeneric> registerPushId(@Field("token") String token, @Field("phoneId") String pushId);

    /**
     * AddFancy and RemoveFancy both take the product id in the objectId field and reply with
     * ResponseGeneric.
     */
    @POST("Users/AddFancy")
    @FormUrlEncoded
    Call<ResponseGeneric> addFavouriteProduct(@Field("token") String token, @Field("objectId") int productId);

    @POST("Users/RemoveFancy")
    @FormUrlEncoded
    Call<ResponseGeneric> removeFavouriteProduct(@Field("token") String token, @Field("objectId") int productId);

    /**
     * Both star and isRecommended go out as ints; there is no boolean field here.
     */
    @POST("Users/NewComment")
    @FormUrlEncoded
    Call<ResponseGeneric> sendComment(@Field("token") String token, @Field("objectId") int objectId, @Field("title") String title, @Field("star") int star, @Field("comment") String comment, @Field("isRecommended") int isRecommended);

    @POST("Users/ObjectComments")
    @FormUrlEncoded
    Call<List<ReviewListJM>> getReviewsForProduct(@Field("token") String token, @Field("objectId") int objectId, @Field("listSize") int listSize, @Field("lastObjectId") int lastObjectId);

    /**
     * No fields and no FormUrlEncoded, so this POST carries no form body; getBanners and
     * getAllCategoriesRaw are declared the same way.
     */
    @POST("Users/Brand")
    Call<List<BrandJM>> getAllBrands();

    @POST("Users/BrandCat")
    @FormUrlEncoded
    Call<List<BrandJM>> getBrandChildCategory(@Field("id") int brandId, @Field("count") int count);

    /**
     * The product list calls below all send sortBy and count ints; the new, discounted, special
     * and category variants add the token, while search and the group, brand and similar lookups
     * send none.
     */
    @POST("Users/NewObjects")
    @FormUrlEncoded
    Call<List<ProductJM>> getNewProducts(@Field("token") String token, @Field("sortBy") int sortBy, @Field("count") int count);

    @POST("Users/DiscountedObjects")
    @FormUrlEncoded
    Call<List<ProductJM>> getDiscountedProducts(@Field("token") String token, @Field("sortBy") int sortBy, @Field("count") int count);

    @POST("Users/SpecialCategory")
    @FormUrlEncoded
    Call<List<SpecialCategory>> getSpecialCategory(@Field("token") String token, @Field("sortBy") int sortBy, @Field("count") int count);

    @POST("Users/SpecialObjects")
    @FormUrlEncoded
    Call<List<ProductJM>> getSpecialProducts(@Field("token") String token, @Field("sortBy") int sortBy, @Field("count") int count);

    @POST("Users/UserFancies")
    @FormUrlEncoded
    Call<List<ProductJM>> getFavouriteProducts(@Field("token") String token, @Field("count") int count);

    @POST("Users/Search")
    @FormUrlEncoded
    Call<List<ProductJM>> search(@Field("text") String keyword, @Field("sortBy") int sortBy, @Field("count") int count);

    @POST("Users/CategoryObjects")
    @FormUrlEncoded
    Call<List<ProductJM>> getProductListByGroupId(@Field("id") int groupId, @Field("sortBy") int sortBy, @Field("count") int count);

    @POST("Users/BrandCatObjects")
    @FormUrlEncoded
    Call<List<ProductJM>> getProductListByBrandId(@Field("brandId") int brandId, @Field("groupId") int groupId, @Field("sortBy") int sortBy, @Field("count") int count);

    @POST("Users/SimilarObjects")
    @FormUrlEncoded
    Call<List<ProductJM>> getSimilarProducts(@Field("id") int productId, @Field("sortBy") int sortBy, @Field("count") int count);

    @POST("Users/Banner")
    Call<List<BannerJM>> getBanners();

    @POST("Users/CategoryMethodTwo")
    Call<List<Category>> getAllCategoriesRaw();

    @POST("Users/GalleZa")
    @FormUrlEncoded
    Call<ResponseGeneric> suggestProduct(@Field("token") String token, @Field("productName") String productName, @Field("brandName") String brandName);

    @POST("Users/NewSuggest")
    @FormUrlEncoded
    Call<ResponseGeneric> reportProblem(@Field("token") String token, @Field("title") String title, @Field("what") String what);

    /**
     * Unlike the other calls this one uses capitalized field keys; coordinates go as doubles,
     * plaque, floor and unit as ints, the city as a string and the postal code as a long.
     */
    @POST("Users/AddAddress")
    @FormUrlEncoded
    Call<ResponseGeneric> addAddress(
            @Field("Token") String token,
            @Field("Latitude") double latitude,
            @Field("Longitude") double longitude,
            @Field("Plaque") int plaque,
            @Field("Floor") int floor,
            @Field("Unit") int unit,
            @Field("City") String cityId,
            @Field("Discription") String addressDescription,
            @Field("PostalCode") long postalCode
    );

    @POST("Users/ShowUserAddress")
    @FormUrlEncoded
    Call<List<AddressJM>> getAllAddress(@Field("token") String token);

    @POST("Users/RemoveAddress")
    @FormUrlEncoded
    Call<ResponseGeneric> removeAddress(@Field("token") String token, @Field("id") int id);

    /**
     * Starts a request with type and image; the next three methods post to the same path keyed by
     * a long buyId plus one of address, sendMethod or discountCode.
     */
    @POST("Users/NewMedicineRequest")
    @FormUrlEncoded
    Call<OrderResponse> newMedicineRequest(@Field("token") String token, @Field("type") int type, @Field("image") String imgUrl);

    @POST("Users/NewMedicineRequest")
    @FormUrlEncoded
    Call<OrderResponse> addAddressToOrder(@Field("token") String token, @Field("buyId") long id, @Field("address") int addressId);

    @POST("Users/NewMedicineRequest")
    @FormUrlEncoded
    Call<OrderResponse> addSendMethodToOrder(@Field("token") String token, @Field("buyId") long id, @Field("sendMethod") int sendMethod);

    @POST("Users/NewMedicineRequest")
    @FormUrlEncoded
    Call<OrderResponse> addDiscountToOrder(@Field("token") String token, @Field("buyId") long id, @Field("discountCode") String discountCode);

    /**
     * Sends an OrderJm, such as the one ShoppingCart.getOrder builds, as the request body through
     * Retrofit's converter instead of form fields.
     */
    @POST("Users/Buy")
    Call<OrderResponse> placeOrder(@Body OrderJm orderJM);

    /**
     * Lives under Pays rather than Users and sends the order id in the requestId field.
     */
    @POST("Pays/PayWithUserCash")
    @FormUrlEncoded
    Call<ResponseGeneric> payWithCredit(@Field("token") String token, @Field("requestId") long orderId);

    /**
     * Takes the order id as a String, while cancelOrder and payWithCredit take long ids.
     */
    @POST("Users/BuyInforamtion")
    @FormUrlEncoded
    Call<OrderResponse> getOrderInfo(@Field("token") String token, @Field("id") String orderId);

    /**
     * getAllOrders and getAllOrderWithProducts declare the same path, field and reply type, so
     * they send identical requests.
     */
    @POST("Users/UserBuys")
    @FormUrlEncoded
    Call<List<OrderResponseData>> getAllOrders(@Field("token") String token);

    @POST("Users/UserBuys")
    @FormUrlEncoded
    Call<List<OrderResponseData>> getAllOrderWithProducts(@Field("token") String token);

    /**
     * The order id is a boxed Long; Retrofit skips a null field value, so passing null sends only
     * the token.
     */
    @POST("Users/UserBuyRecords")
    @FormUrlEncoded
    Call<List<OrderHistoryJM>> getOrders(@Field("token") String token, @Field("id") Long orderId);

    @POST("Users/CancelBuy")
    @FormUrlEncoded
    Call<ResponseGeneric> cancelOrder(@Field("token") String token, @Field("id") long buyId);

    @POST("Users/CancelPharmacyRequest")
    @FormUrlEncoded
    Call<ResponseGeneric> rejectStoreRequest(@Field("token") String token, @Field("id") long orderId);

    @POST("Users/UserInvited")
    @FormUrlEncoded
    Call<List<InvitedUserJM>> getInvitedUsers(@Field("token") String token);

    /**
     * The phone number travels as a long, as in the login calls.
     */
    @POST("Users/SendInviteSMS")
    @FormUrlEncoded
    Call<ResponseGeneric> sendInviteSMS(@Field("token") String token, @Field("phone") long phoneNumber);
}
