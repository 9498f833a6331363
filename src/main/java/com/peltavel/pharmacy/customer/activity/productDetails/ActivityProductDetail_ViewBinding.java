/*
 * Connects ActivityProductDetail to its layout. Each required view is looked up by id in the
 * source view and stored in the activity's public fields, and click listeners are attached to four
 * views. The listeners receive both this binding and the activity.
 */
package com.peltavel.pharmacy.customer.activity.productDetails;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.widget.LoadingView;

import app.productdetail.actions.AddToBasketClickListener;
import app.productdetail.actions.ReviewClickListener;
import app.productdetail.actions.IncreaseClickListener;
import app.productdetail.actions.DecreaseClickListener;

public class ActivityProductDetail_ViewBinding implements Unbinder {

    /**
     * Each lookup includes a description naming the field or method, which the Utils helpers use
     * when a view is missing or has the wrong type.
     */
    public ActivityProductDetail_ViewBinding(ActivityProductDetail target, View source) {
        target.mImgProduct = Utils.findRequiredViewAsType(source, R.id.product_detail_img_product, "field 'mImgProduct'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.product_detail_name, "field 'mTvName'", TextView.class);
        target.mTvBrand = Utils.findRequiredViewAsType(source, R.id.product_detail_brand, "field 'mTvBrand'", TextView.class);
        target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.product_detail_description, "field 'mTvDescription'", TextView.class);
        target.mTvDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.product_detail_discounted_price, "field 'mTvDiscountedPrice'", TextView.class);
        target.mTvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.product_detail_current_price, "field 'mTvCurrentPrice'", TextView.class);
        target.mTvSpecialOfferLabel = Utils.findRequiredViewAsType(source, R.id.product_detail_tv_special_offer_label, "field 'mTvSpecialOfferLabel'", TextView.class);
        target.mTvUnavailable = Utils.findRequiredViewAsType(source, R.id.product_detail_tv_unavailable, "field 'mTvUnavailable'", TextView.class);
        target.mTvReviewCount = Utils.findRequiredViewAsType(source, R.id.product_detail_tv_review_count, "field 'mTvReviewCount'", TextView.class);

        // The view is looked up once as a plain View, so the same object can be cast into the
        // button field and also given the click listener.
        View view = Utils.findRequiredView(source, R.id.product_detail_btn_add_to_basket, "field 'mBtnAddToBasket' and method 'onClickAddToBasket'");
        target.mBtnAddToBasket = Utils.castView(view, R.id.product_detail_btn_add_to_basket, "field 'mBtnAddToBasket'", Button.class);
        view.setOnClickListener(new AddToBasketClickListener(this, target));

        target.mLayoutProductDetail = Utils.findRequiredViewAsType(source, R.id.product_detail_layout, "field 'mLayoutProductDetail'", LinearLayout.class);
        target.mRecyclerViewSimilarProducts = Utils.findRequiredViewAsType(source, R.id.product_detail_similar_products_recycler_view, "field 'mRecyclerViewSimilarProducts'", RecyclerView.class);
        target.mLoadingViewSimilarProducts = Utils.findRequiredViewAsType(source, R.id.product_detail_similar_products_loadingview, "field 'mLoadingViewSimilarProducts'", LoadingView.class);
        // Kept as a plain View because it only serves as the Snackbar anchor.
        target.mLayoutMain = Utils.findRequiredView(source, R.id.product_detail_layout_main, "field 'mLayoutMain'");
        // The review, increase and decrease buttons get only click listeners and are not stored in
        // fields.
        View view2 = Utils.findRequiredView(source, R.id.product_detail_btn_user_review, "method 'gotoUserReview'");
        view2.setOnClickListener(new ReviewClickListener(this, target));
        View view3 = Utils.findRequiredView(source, R.id.item_product_increase, "method 'onIncreaseClick'");
        view3.setOnClickListener(new IncreaseClickListener(this, target));
        View view4 = Utils.findRequiredView(source, R.id.item_product_decrease, "method 'onDecreaseClick'");
        view4.setOnClickListener(new DecreaseClickListener(this, target));
    }

    @Override
    public void unbind() {
    }
}
