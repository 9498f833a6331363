/*
 * Shows a list of reviews in a RecyclerView, one item_user_review row each, with name, text, a
 * recommendation label and five stars. ActivityUserReview replaces the public reviews list and
 * calls notifyDataSetChanged. The adapter reads that list on every bind and keeps no other state.
 */
package com.peltavel.pharmacy.customer.activity.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.data.product.ReviewJM;

import java.util.ArrayList;
import java.util.List;

public class AdapterUserReview extends RecyclerView.Adapter<AdapterUserReview.ViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before the first reply; the owner replaces the whole
     * list rather than editing it.
     */
    public List<ReviewJM> reviews = new ArrayList<>();
    public Context context;

    public AdapterUserReview(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ReviewJM review = reviews.get(position);
        holder.mTvName.setText(review.getName());
        holder.mTvText.setText(review.getDescription());
        // 1 shows the green recommended label and -1 the red not-recommended one; any other value
        // hides the label with GONE so it takes no space.
        if (review.isRecommendToBuy() == 1) {
            holder.mTvRecommend.setVisibility(View.VISIBLE);
            holder.mTvRecommend.setBackground(context.getResources().getDrawable(R.drawable.bg_review_recommend));
            holder.mTvRecommend.setTextColor(context.getResources().getColor(R.color.colorGreen));
            holder.mTvRecommend.setText(context.getString(R.string.review_recommended));
        } else if (review.isRecommendToBuy() == -1) {
            holder.mTvRecommend.setVisibility(View.VISIBLE);
            holder.mTvRecommend.setBackground(context.getResources().getDrawable(R.drawable.bg_review_not_recommend));
            holder.mTvRecommend.setTextColor(context.getResources().getColor(R.color.colorRed));
            holder.mTvRecommend.setText(context.getString(R.string.review_not_recommended));
        } else {
            holder.mTvRecommend.setVisibility(View.GONE);
        }
        // All stars are dimmed first because holders are reused; without this reset a row could
        // keep lit stars from an earlier review.
        holder.mImgStar1.setAlpha(.3f);
        holder.mImgStar2.setAlpha(.3f);
        holder.mImgStar3.setAlpha(.3f);
        holder.mImgStar4.setAlpha(.3f);
        holder.mImgStar5.setAlpha(.3f);
        // Star n is lit when the rating is at least n: a rating of 3 lights stars 1 to 3 and
        // leaves 4 and 5 at 0.3; 0 lights none and 5 lights all.
        if (review.getRating() >= 1) holder.mImgStar1.setAlpha(1f);
        if (review.getRating() >= 2) holder.mImgStar2.setAlpha(1f);
        if (review.getRating() >= 3) holder.mImgStar3.setAlpha(1f);
        if (review.getRating() >= 4) holder.mImgStar4.setAlpha(1f);
        if (review.getRating() >= 5) holder.mImgStar5.setAlpha(1f);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_review, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvName;

        public ImageView mImgStar1;

        public ImageView mImgStar2;

        public ImageView mImgStar3;

        public ImageView mImgStar4;

        public ImageView mImgStar5;

        public TextView mTvRecommend;

        public TextView mTvText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind looks up the binding class named after this holder, which sets the
            // fields above.
            ButterKnife.bind(this, itemView);
        }
    }
}
