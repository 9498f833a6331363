/*
 * Fills the eight view fields of one AdapterUserReview.ViewHolder from its inflated
 * item_user_review row: the name, five star images, the recommendation label and the text.
 */
package com.peltavel.pharmacy.customer.activity.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavel.pharmacy.customer.R;

public class AdapterUserReview$ViewHolder_ViewBinding implements Unbinder {
    public AdapterUserReview$ViewHolder_ViewBinding(final AdapterUserReview.ViewHolder target, View source) {
        // Each id must exist in item_user_review with the given type, or the lookup fails when the
        // holder is created.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.item_user_review_tv_name, "field 'mTvName'", TextView.class);
        // The stars are five separate fields, so onBindViewHolder dims or lights each one on its
        // own.
        target.mImgStar1 = Utils.findRequiredViewAsType(source, R.id.item_user_review_img_star_1, "field 'mImgStar1'", ImageView.class);
        target.mImgStar2 = Utils.findRequiredViewAsType(source, R.id.item_user_review_img_star_2, "field 'mImgStar2'", ImageView.class);
        target.mImgStar3 = Utils.findRequiredViewAsType(source, R.id.item_user_review_img_star_3, "field 'mImgStar3'", ImageView.class);
        target.mImgStar4 = Utils.findRequiredViewAsType(source, R.id.item_user_review_img_star_4, "field 'mImgStar4'", ImageView.class);
        target.mImgStar5 = Utils.findRequiredViewAsType(source, R.id.item_user_review_img_star_5, "field 'mImgStar5'", ImageView.class);
        target.mTvRecommend = Utils.findRequiredViewAsType(source, R.id.item_user_review_tv_recommend, "field 'mTvRecommend'", TextView.class);
        target.mTvText = Utils.findRequiredViewAsType(source, R.id.item_user_review_tv_text, "field 'mTvText'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
