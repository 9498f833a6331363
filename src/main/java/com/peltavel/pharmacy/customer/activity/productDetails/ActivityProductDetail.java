/*
 * Shows one product passed in the launching intent under the key "product": its large image, name,
 * brand, prices, stock state and cart quantity, a horizontal list of similar products, and a
 * favourite toggle in the options menu. Cart changes go through the ShoppingCart singleton and are
 * then redrawn by updateProductViews. Network requests are started through NetworkClient, and the
 * @Subscribe methods handle the response events on the main thread, so the activity registers with
 * EventBus in onCreate and unregisters in onDestroy. The favourite toggle flips its icon before
 * its request is sent, and the response handlers flip it back when the request fails.
 */
package com.peltavel.pharmacy.customer.activity.productDetails;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.util.Helpers;

import butterknife.ButterKnife;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.product.ActivityUserReview;
import com.peltavel.pharmacy.customer.activity.shoppingCart.ActivityShoppingCart;
import com.peltavel.pharmacy.customer.data.database.SPrefs;
import com.peltavel.pharmacy.customer.data.database.UserManager;
import com.peltavel.pharmacy.customer.data.product.ProductJM;
import com.peltavel.pharmacy.customer.data.profile.UserAccountJM;
import com.peltavel.pharmacy.customer.data.shoppingCart.ShoppingCart;
import com.peltavel.pharmacy.customer.widget.LoadingView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import app.product.click.ProductAdapter;
import app.productdetail.actions.SimilarProductsLoader;
import app.base.BaseActivity;
import app.base.GlideRequestBuilder;
import app.base.cart.CartItem;
import app.network.NetworkClient;
import app.network.ProductListCallback2;
import app.network.LoginResponseCallback;
import app.network.SignupResponseCallback;
import app.network.response.GenericResponseK;
import app.network.response.GenericResponseV;
import app.network.response.FavouriteProductListResponse;
import app.network.response.SimilarProductListResponse;
import app.pharmacy.customer.core.util.TextFormatter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the product, the favourite state and the options menu as fields, because the EventBus
 * handlers run later than the code that starts each request and need that state.
 */
public class ActivityProductDetail extends BaseActivity {

    public ImageView mImgProduct;
    public TextView mTvName;
    public TextView mTvBrand;
    public TextView mTvDescription;
    public TextView mTvDiscountedPrice;
    public TextView mTvCurrentPrice;
    public TextView mTvSpecialOfferLabel;
    public TextView mTvUnavailable;
    public TextView mTvReviewCount;
    public Button mBtnAddToBasket;
    public LinearLayout mLayoutProductDetail;
    public RecyclerView mRecyclerViewSimilarProducts;
    public LoadingView mLoadingViewSimilarProducts;
    public View mLayoutMain;

    /**
     * Starts as the intent extra, and updateProductViews swaps it for the cart's instance with the
     * same id when there is one. Cart events change it in place through copy and clear.
     */
    public ProductJM product;

    /**
     * Gets its items only from onGetSimilarProductsEvent with code 200.
     */
    public ProductAdapter similarProductsAdapter;

    /**
     * Read once in onCreate; its token is sent with every favourite request.
     */
    public UserAccountJM userAccount;

    /**
     * Saved before the favourite list request is started, so the handlers can reach it. They treat
     * the item at index 0 as the favourite toggle.
     */
    public Menu optionsMenu;
    // indicates whether product is added to favourite list or not
    public boolean isFavourite;
    // indicates whether a favourite-related task is in progress
    public boolean favouriteInProgress;
    // to detect whether the product is in favourite list
    public List<ProductJM> favouriteProducts;

    /**
     * The order matters: the layout must be inflated before ButterKnife looks up views by id, and
     * the EventBus registration must come before loadSimilarProducts so that its response event is
     * delivered.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);

        // Balanced by the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        // Fills the public view fields and attaches the click listeners through
        // ActivityProductDetail_ViewBinding.
        ButterKnife.bind(this);

        // The extra must be present: a missing product would fail on the very next use,
        // getImgLarge.
        product = getIntent().getParcelableExtra("product");

        GlideRequestBuilder<Drawable> requestBuilder = Helpers.glide(this).asDrawable();
        DrawableTransitionOptions transition = new DrawableTransitionOptions();
        // The cross-fade between placeholder and loaded image lasts 300 ms.
        DrawableCrossFadeFactory crossFadeFactory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
        transition.transition(crossFadeFactory);
        requestBuilder.setTransitionOptions(transition);
        requestBuilder.loadString(product.getImgLarge());
        // The shop placeholder shows until the large image arrives, and the result is
        // center-cropped into mImgProduct.
        requestBuilder.setPlaceholderDrawable(getResources().getDrawable(R.drawable.ic_placeholder_shop_150dp))
                .centerCrop()
                .into(mImgProduct);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.toolbar_layout);

        similarProductsAdapter = new ProductAdapter(this, R.layout.item_product_small_horizontal);
        mRecyclerViewSimilarProducts.setHasFixedSize(true);
        // Horizontal and not reversed, so the first similar product appears at the left.
        mRecyclerViewSimilarProducts.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mRecyclerViewSimilarProducts.setAdapter(similarProductsAdapter);

        setSupportActionBar(toolbar);
        // The up arrow reports android.R.id.home, which onOptionsItemSelected turns into a back
        // press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        userAccount = SPrefs.getInstance(this).getUserAccount();

        loadSimilarProducts();
        // The same loader runs again when the user taps retry on the loading view after a failed
        // request.
        mLoadingViewSimilarProducts.setOnRetryClickListener(view -> loadSimilarProducts());

        // Builds the label as part 1, a space, the formatted review count, a space, then part 2.
        mTvReviewCount.setText(getString(R.string.review_count_part_1) + " "
                + TextFormatter.formatNumber(product.getReviewCount()) + " "
                + getString(R.string.review_count_part_2));

        // Draws the product fields once the cart's copy of the product has been looked up.
        updateProductViews();

    }

    /**
     * Refreshes every product view. It is called after each cart change, so the button label
     * always matches the cart quantity.
     */
    public final void updateProductViews() {
        // The cart's instance carries the quantity the user already chose, while the intent's
        // instance may not.
        ProductJM foundProduct = ShoppingCart.getInstance(this).findProductById(product.getId());
        if (foundProduct != null) {
            product = foundProduct;
        }
        mTvName.setText(TextFormatter.formatText(product.getName()));
        mTvBrand.setText(TextFormatter.formatText(product.getBrand().getName()));
        mTvDescription.setText(TextFormatter.formatText(product.getDescription()));
        mTvCurrentPrice.setText(TextFormatter.formatPrice(product.getPrice(), true, true, this));
        // With a discount, the old price is shown with a strikethrough next to the current price,
        // and the special-offer label appears.
        if (product.hasDiscount()) {
            mTvDiscountedPrice.setVisibility(View.VISIBLE);
            mTvSpecialOfferLabel.setVisibility(View.VISIBLE);
            mTvDiscountedPrice.setText(TextFormatter.formatPrice(product.getOldPrice(), true, true, this));
            // ORing in the flag keeps any paint flags already set on the view.
            mTvDiscountedPrice.setPaintFlags(mTvDiscountedPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // A store quantity of 0 hides the detail layout and shows the unavailable message instead.
        if (product.getStoreQuantity() == 0) {
            mLayoutProductDetail.setVisibility(View.GONE);
            mTvUnavailable.setVisibility(View.VISIBLE);
        }

        // With quantity 0 the button invites adding to the cart; otherwise it shows the count, so
        // 3 becomes the text "3".
        if (product.getQuantity() == 0) {
            mBtnAddToBasket.setText(R.string.add_to_shopping_cart);
        } else {
            mBtnAddToBasket.setText("" + product.getQuantity());
        }
    }

    /**
     * Only signed-in users trigger a favourite check. For anonymous users the menu keeps the icon
     * it was inflated with.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_product_detail, menu);
        optionsMenu = menu;

        // Reuses the client's cached favourite list when one exists, and otherwise requests it
        // with 0 as the second argument. The cache is set to null whenever a favourite is added or
        // removed.
        if (UserManager.getInstance(this).isAuthenticated()) {
            NetworkClient networkClient = NetworkClient.getInstance(this);
            String token = userAccount.getToken();
            // A cached list is wrapped in a FavouriteProductListResponse with code 200, so
            // onGetFavouriteListEvent handles it just like a fresh response.
            if (networkClient.products != null) {
                EventBus.getDefault().post(new FavouriteProductListResponse(200, networkClient.products));
            } else {
                networkClient.apiInterface.getFavouriteProducts(token, 0).enqueue(new ProductListCallback2(networkClient));
            }
        }

        // Returning true makes the inflated menu visible.
        return true;
    }

    /**
     * Opens the review screen for the product currently shown, which may already be the cart's
     * instance.
     */
    public void gotoUserReview() {
        Intent intent = new Intent(this, ActivityUserReview.class);
        intent.putExtra("product", product);
        startActivity(intent);

    }

    /**
     * Returns true at once for the up arrow and for both early exits of the favourite branch.
     * Every other case, including a favourite request that was sent, falls through to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.action_favorite_add_remove) {
            // Anonymous users only see a login prompt, and no request is made.
            if (!UserManager.getInstance(this).isAuthenticated()) {
                Snackbar.make(mLayoutMain, R.string.msg_you_must_login, -1).show();
                return true;
            }
            // Only one favourite request may be pending at a time. Both add and remove handlers
            // clear this flag at their start, whatever code they receive.
            if (favouriteInProgress) {
                Snackbar.make(mLayoutMain, R.string.wait, -1).show();
                return true;
            }

            // The icon and title are switched before the request, so the user sees the change at
            // once. onRemoveFavouriteEvent and onAddToFavouriteEvent switch them back on failure.
            if (isFavourite) {
                favouriteInProgress = true;
                item.setIcon(R.drawable.ic_favorite_border_white_24dp);
                item.setTitle(R.string.action_favorite_add);

                NetworkClient networkClient = NetworkClient.getInstance(this);
                String token = userAccount.getToken();
                int productId = product.getId();

                // clear cache
                networkClient.products = null;

                // The cache was cleared just above, so the next onCreateOptionsMenu fetches the
                // list again instead of reusing one from before this change.
                networkClient.apiInterface.removeFavouriteProduct(token, productId)
                        .enqueue(new SignupResponseCallback(networkClient));

            } else {
                favouriteInProgress = true;
                item.setIcon(R.drawable.ic_favorite_white_24dp);
                item.setTitle(R.string.action_favorite_remove);

                NetworkClient networkClient = NetworkClient.getInstance(this);
                String token = userAccount.getToken();
                int productId = product.getId();

                // clear cache
                networkClient.products = null;

                // Uses the same token and product id as the remove branch, with the opposite icon
                // set beforehand.
                networkClient.apiInterface.addFavouriteProduct(token, productId)
                        .enqueue(new LoginResponseCallback(networkClient));

            }
        } else if (id == R.id.action_goto_shopping_cart) {
            startActivity(new Intent(this, ActivityShoppingCart.class));
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops later events from reaching views that are
        // being torn down.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * Bound to the basket button. With nothing in the cart it adds one unit; once the product is
     * in the cart it opens the cart screen.
     */
    public void onClickAddToBasket() {
        if (product.getQuantity() == 0) {
            onIncreaseClick();
        } else {
            startActivity(new Intent(this, ActivityShoppingCart.class));
        }
    }

    /**
     * Adds a unit only while the store stock is above the cart quantity. For example, stock 5 with
     * quantity 4 allows one more, but quantity 5 shows the not-enough-goods toast.
     */
    public void onIncreaseClick() {
        if (product.getStoreQuantity() > product.getQuantity()) {
            // The "ProductDetail" note marks the change as coming from this screen;
            // onShoppingCartItemChanged skips events that carry it because the views are redrawn
            // right here.
            ShoppingCart.getInstance(this).increaseQuantity(product, "ProductDetail");
            updateProductViews();
        } else {
            Toast.makeText(this, getString(R.string.msg_not_enough_goods), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * No bound is checked here; this method only passes the request to the cart and redraws.
     */
    public void onDecreaseClick() {
        ShoppingCart.getInstance(this).decreaseQuantity(product, "ProductDetail");
        updateProductViews();
    }


    /**
     * Puts the loading view into status 10, then starts SimilarProductsLoader after a 500 ms
     * delay.
     */
    public final void loadSimilarProducts() {
        mLoadingViewSimilarProducts.setStatus(10);
        int loadDelay = 500;
        // postDelayed on the image view runs the loader on the main thread once the delay has
        // passed.
        mImgProduct.postDelayed(new SimilarProductsLoader(this), loadDelay);
    }

    /**
     * The event's quantity field picks the case. For 10, 20 and 30, a change to the same product
     * id that came from another screen is copied in. For 40, the product is cleared whatever its
     * id. Any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShoppingCartItemChanged(CartItem event) {
        switch (event.quantity) {
            case 10:
            case 20:
            case 30:
                // Calling equals on the note means every event must carry a non-null note.
                if (!event.note.equals("ProductDetail")) {
                    if (event.product.getId() == product.getId()) {
                        product.copy(event.product);
                        updateProductViews();
                    }
                }
                break;
            case 40:
                product.clear();
                updateProductViews();
                break;
        }
    }

    /**
     * Only code 200 is handled. It stores the list and, when the product's id is in it, shows the
     * remove icon and sets isFavourite. Other codes leave the menu as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetFavouriteListEvent(FavouriteProductListResponse event) {
        switch (event.resolveStatusCode()) {
            case 200:
                favouriteProducts = event.items;
                // traverse in the list
                if (favouriteProducts != null) {
                    for (ProductJM p: favouriteProducts) {
                        // The first match is enough, since the menu only needs one yes-or-no
                        // answer.
                        if (p.getId() == product.getId()) {
                            optionsMenu.getItem(0).setIcon(R.drawable.ic_favorite_white_24dp);
                            optionsMenu.getItem(0).setTitle(R.string.action_favorite_remove);
                            isFavourite = true;
                            break;
                        }
                    }
                }
                break;
        }
    }

    /**
     * Failure codes restore the "add" icon: -200 and -100 show the internet error, while -150 and
     * 404 show the server error. For 200, status 1 confirms the add; any other status restores the
     * icon and shows the server's own message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddToFavouriteEvent(GenericResponseK event) {
        favouriteInProgress = false;
        switch (event.resolveStatusCode()) {
            case -200:
            case -100:
                optionsMenu.getItem(0).setIcon(R.drawable.ic_favorite_border_white_24dp);
                optionsMenu.getItem(0).setTitle(R.string.action_favorite_add);
                Snackbar.make(mLayoutMain, R.string.msg_error_internet, -1).show();
                break;
            case -150:
                optionsMenu.getItem(0).setIcon(R.drawable.ic_favorite_border_white_24dp);
                optionsMenu.getItem(0).setTitle(R.string.action_favorite_add);
                Snackbar.make(mLayoutMain, R.string.msg_error_server, -1).show();
                break;
            case 200:
                if (event.first().getStatus() == 1) {
                    // succeeded to add to favourite
                    optionsMenu.getItem(0).setIcon(R.drawable.ic_favorite_white_24dp);
                    optionsMenu.getItem(0).setTitle(R.string.action_favorite_remove);
                    isFavourite = true;
                    // add product in favouriteProducts if needed
                    if (favouriteProducts != null) {
                        boolean isNew = true;
                        for (ProductJM p: favouriteProducts) {
                            if (product.getId() == p.getId()) {
                                isNew = false;
                                break;
                            }
                        }
                        if (isNew) {
                            favouriteProducts.add(product);
                        }
                    }
                } else {
                    // failed to add to favourite list
                    optionsMenu.getItem(0).setIcon(R.drawable.ic_favorite_border_white_24dp);
                    optionsMenu.getItem(0).setTitle(R.string.action_favorite_add);
                    Snackbar.make(mLayoutMain, event.first().getMessage(), -1).show();
                }
                break;
            case 404:
                optionsMenu.getItem(0).setIcon(R.drawable.ic_favorite_border_white_24dp);
                optionsMenu.getItem(0).setTitle(R.string.action_favorite_add);
                Snackbar.make(mLayoutMain, R.string.msg_error_server, -1).show();
                break;
        }
    }

    /**
     * Mirrors onAddToFavouriteEvent, but every failure restores the "remove" icon, because the
     * toggle had been switched to "add" before the request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveFavouriteEvent(GenericResponseV event) {
        favouriteInProgress = false;
        switch (event.resolveStatusCode()) {
            case -200:
            case -100:
                optionsMenu.getItem(0).setIcon(R.drawable.ic_favorite_white_24dp);
                optionsMenu.getItem(0).setTitle(R.string.action_favorite_remove);
                Snackbar.make(mLayoutMain, R.string.msg_error_internet, -1).show();
                break;
            case -150:
                optionsMenu.getItem(0).setIcon(R.drawable.ic_favorite_white_24dp);
                optionsMenu.getItem(0).setTitle(R.string.action_favorite_remove);
                Snackbar.make(mLayoutMain, R.string.msg_error_server, -1).show();
                break;
            case 200:
                if (event.first().getStatus() == 1) {
                    // succeeded to remove from favourite list
                    optionsMenu.getItem(0).setIcon(R.drawable.ic_favorite_border_white_24dp);
                    optionsMenu.getItem(0).setTitle(R.string.action_favorite_add);
                    isFavourite = false;
                    // remove product from favouriteProducts
                    if (favouriteProducts != null) {
                        // Removing through the iterator avoids a ConcurrentModificationException
                        // and drops every entry with the product's id, not just the first one.
                        Iterator<ProductJM> iter = favouriteProducts.iterator();
                        while (iter.hasNext()) {
                            ProductJM p = iter.next();
                            if (p.getId() == product.getId()) {
                                iter.remove();
                            }
                        }
                    }
                } else {
                    // failed to remove from favourite list
                    optionsMenu.getItem(0).setIcon(R.drawable.ic_favorite_white_24dp);
                    optionsMenu.getItem(0).setTitle(R.string.action_favorite_remove);
                    Snackbar.make(mLayoutMain, event.first().getMessage(), -1).show();
                }
                break;
            case 404:
                optionsMenu.getItem(0).setIcon(R.drawable.ic_favorite_white_24dp);
                optionsMenu.getItem(0).setTitle(R.string.action_favorite_remove);
                Snackbar.make(mLayoutMain, R.string.msg_error_server, -1).show();
                break;
        }
    }

    /**
     * Codes -200, -100, -150 and 404 set the loading view to status 20, and its retry listener can
     * then call loadSimilarProducts again. Code 200 sets status 0 and shows the items.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetSimilarProductsEvent(SimilarProductListResponse event) {
        switch (event.resolveStatusCode()) {
            case -200:
            case -100:
                mLoadingViewSimilarProducts.setStatus(20);
                break;
            case -150:
                mLoadingViewSimilarProducts.setStatus(20);
                break;
            case 200:
                mLoadingViewSimilarProducts.setStatus(0);
                similarProductsAdapter.setProducts(event.items);
                CardView cardViewSimilarProducts = (CardView) findViewById(R.id.product_detail_card_similar_products);
                // A null or empty result hides the whole similar-products card instead of showing
                // an empty row.
                if (event.items == null || event.items.isEmpty()) {
                    cardViewSimilarProducts.setVisibility(View.GONE);
                } else {
                    cardViewSimilarProducts.setVisibility(View.VISIBLE);
                }
                break;
            case 404:
                mLoadingViewSimilarProducts.setStatus(20);
                break;
        }
    }


}
