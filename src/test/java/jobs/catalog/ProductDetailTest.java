/*
 * Opens product details from a category list or by name and checks what they show. That covers the
 * name, brand, both prices with the second one struck through, the offer label, the stock state,
 * the similar-products card and the image loaded from the server. Each step advances time by 500
 * ms before waiting on the similar products. The second test walks the similar-products card
 * through its loaded, empty and failed-then-retried states.
 */
package jobs.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.product.ActivityProducts;
import com.peltavel.pharmacy.customer.activity.productDetails.ActivityProductDetail;
import com.peltavel.pharmacy.customer.data.product.ProductJM;

import org.junit.Test;

/** A product's detail, price, stock and similar products, its image loaded from the server. */
public class ProductDetailTest extends CatalogTest {
    static final String PHONE = "09121203001";

    @Test
    public void productRowOpensItsDetailWithPriceStockSimilarProductsAndImage() throws Exception {
        // Medicine's first sub-category is Painkillers, and row 1 there is Ibuprofen.
        ActivityProducts list = openCategory(PHONE, 0);
        row(list.mRecyclerViewCategorySub, 0).findViewById(R.id.category_sub_tv).performClick();
        waitUntil(() -> list.productAdapter.getItemCount() > 0);
        row(list.mRecyclerView, 1).findViewById(R.id.products_layout).performClick();
        ActivityProductDetail detail = openStarted(ActivityProductDetail.class);

        assertEquals("Ibuprofen 400 mg", detail.mTvName.getText().toString());
        assertEquals("Parsa Pharma", detail.mTvBrand.getText().toString());
        // 39,000 shows as the current price, and 45,000 shows struck through beside the
        // special-offer label.
        assertEquals("39,000 tooman", detail.mTvCurrentPrice.getText().toString());
        assertEquals("45,000 tooman", detail.mTvDiscountedPrice.getText().toString());
        assertTrue((detail.mTvDiscountedPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(View.VISIBLE, detail.mTvSpecialOfferLabel.getVisibility());
        assertEquals(View.VISIBLE, detail.mLayoutProductDetail.getVisibility());
        assertEquals(View.GONE, detail.mTvUnavailable.getVisibility());

        passTime(500);
        waitUntil(() -> detail.similarProductsAdapter.getItemCount() > 0);
        assertNames(detail.similarProductsAdapter.products, "Acetaminophen 500 mg");
        // The image arrives as a TransitionDrawable whose second layer is the decoded bitmap.
        waitUntil(() -> detail.mImgProduct.getDrawable() instanceof TransitionDrawable);
        assertTrue(((TransitionDrawable) detail.mImgProduct.getDrawable()).getDrawable(1) instanceof BitmapDrawable);
    }

    @Test
    public void detailShowsOutOfStockAndTheSimilarProductsStates() throws Exception {
        ActivityProductDetail unavailable = detailOf(product("Vitamin C 500 mg"));
        // A product without stock hides the detail layout and the second price, and shows the
        // unavailable text instead.
        assertEquals(View.GONE, unavailable.mLayoutProductDetail.getVisibility());
        assertEquals(View.VISIBLE, unavailable.mTvUnavailable.getVisibility());
        assertEquals(View.GONE, unavailable.mTvDiscountedPrice.getVisibility());
        // Every open detail takes every similar-products answer: let this one's arrive first.
        passTime(500);
        waitUntil(() -> status(unavailable.mLoadingViewSimilarProducts) == 0);

        ActivityProductDetail alone = detailOf(product("Cold and flu syrup"));
        passTime(500);
        waitUntil(() -> status(alone.mLoadingViewSimilarProducts) == 0);
        // Cold and flu syrup has no similar products, so loading ends with status 0 and the
        // similar-products card is hidden.
        assertEquals(View.GONE, alone.findViewById(R.id.product_detail_card_similar_products).getVisibility());

        ProductJM serum = product("Hair serum");
        // Loading fails with status 20 while the connection is down; retry after it returns shows
        // Anti-dandruff shampoo, the other Hair care product.
        connectionLost();
        ActivityProductDetail failed = detailOf(serum);
        passTime(500);
        waitUntil(() -> status(failed.mLoadingViewSimilarProducts) == 20);
        connectionBack();
        failed.mLoadingViewSimilarProducts.findViewById(R.id.loading_view_retry).performClick();
        passTime(500);
        waitUntil(() -> failed.similarProductsAdapter.getItemCount() > 0);
        assertNames(failed.similarProductsAdapter.products, "Anti-dandruff shampoo");
    }
}
