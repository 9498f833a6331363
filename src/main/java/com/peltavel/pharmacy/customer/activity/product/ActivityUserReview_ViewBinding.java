/*
 * Wires ActivityUserReview's views by id into its public fields. It also routes the floating
 * button's clicks to a ReviewAddClick holding both this binding and the activity.
 */
package com.peltavel.pharmacy.customer.activity.product;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.product.click.ReviewAddClick;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.widget.LoadingView;

public class ActivityUserReview_ViewBinding implements Unbinder {
    public ActivityUserReview_ViewBinding(final ActivityUserReview target, View source) {
        // Each lookup fails when the layout lacks the id or the view has another type, so layout
        // and fields must match.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.user_review_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.user_review_tv_product_name, "field 'mTvProductName'", TextView.class);
        target.mTvRating = Utils.findRequiredViewAsType(source, R.id.user_review_tv_product_rating, "field 'mTvRating'", TextView.class);
        target.mTvRatingTotal = Utils.findRequiredViewAsType(source, R.id.user_review_tv_total_rating, "field 'mTvRatingTotal'", TextView.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.user_review_loading_view, "field 'mLoadingView'", LoadingView.class);
        View fab = Utils.findRequiredView(source, R.id.user_review_fab, "method 'showAddReviewDialog'");
        fab.setOnClickListener(new ReviewAddClick(this, target));
    }

    /**
     * Does nothing, so the activity's fields keep their views.
     */
    @Override
    public void unbind() {
    }
}
