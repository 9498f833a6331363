/*
 * Shows a product's reviews and lets the user send their own. onCreate fills the header from the
 * product in the launching intent, sets up AdapterUserReview and calls loadReviews. The reply to
 * loadReviews reaches onGetReviewsEvent on the main thread, which fills the list and sets
 * oldReview and canSendReview. showAddReviewDialog opens showReviewDialog only when canSendReview
 * is true, and the dialog's OK button is handed to ReviewDialogButtonClick. A send result is
 * handled by onSendReviewEvent. The activity is registered with the EventBus from onCreate to
 * onDestroy, so both handlers fire only in that span.
 */
package com.peltavel.pharmacy.customer.activity.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.network.response.GenericResponseL;
import app.network.response.ReviewListResponse;
import app.network.NetworkClient;
import app.network.ReviewListCallback;
import app.network.SendReviewCallback;
import app.product.click.ReviewDialogButtonClick;
import app.pharmacy.customer.core.util.TextFormatter;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.data.database.UserManager;
import com.peltavel.pharmacy.customer.data.product.ProductJM;
import com.peltavel.pharmacy.customer.data.product.ReviewJM;
import com.peltavel.pharmacy.customer.data.product.ReviewListJM;
import com.peltavel.pharmacy.customer.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityUserReview extends BaseActivity {

    public RecyclerView mRecyclerView;

    public TextView mTvProductName;

    public TextView mTvRating;

    public TextView mTvRatingTotal;

    public LoadingView mLoadingView;

    /**
     * Read from the "product" intent extra; loadReviews and sendReview both use its id, so it must
     * be set before loadReviews first runs.
     */
    public ProductJM product;

    public AdapterUserReview adapter;

    /**
     * Starts as a placeholder of zero and empty values and is replaced only when a 200 reply
     * carries an earlier review; it prefills the dialog, and its title goes out with every sent
     * review.
     */
    public ReviewJM oldReview;

    public boolean canSendReview;

    //<editor-fold desc="Values to save a review that failed sending">
    public int recommendToBuy;
    /**
     * Inside showReviewDialog a local EditText also named description hides this field.
     */
    public String description;
    /**
     * Set by showReviewDialog from the earlier review and cast to int when sent, so 4.7 goes out
     * as 4.
     */
    public float rating;
    //</editor-fold>

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_review);
        // Must follow setContentView because the views are looked up in the inflated layout; the
        // view fields used below stay null until it runs.
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy; without it neither subscriber below is ever
        // called.
        EventBus.getDefault().register(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The placeholder lets the dialog open even when no earlier review has arrived, as when
        // the server allows a review on a product with no reviews.
        oldReview = new ReviewJM(0, "", "", "", 0, 0, "", "");

        //recieve the product from previous activity and set it's info
        product = getIntent().getParcelableExtra("product");
        // For example, a rating of 4.5 gives "4.5 <from> 5", with the middle word taken from
        // resources.
        mTvRating.setText(product.getRating() + " " + getString(R.string.from) + " 5");
        mTvRatingTotal.setText(getString(R.string.review_total_text_part1) + " " +
                TextFormatter.formatNumber(product.getReviewCount()) + " " + getString(R.string.review_total_text_part2));
        mTvProductName.setText(product.getName() + " " + product.getBrand().getName());

        //initialize recycler view
        adapter = new AdapterUserReview(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(adapter);

        loadReviews();
        // Retry repeats the same request from scratch.
        mLoadingView.setOnRetryClickListener(view -> loadReviews());
    }

    public final void loadReviews() {
        // Status 10 is set before each request; onGetReviewsEvent later replaces it with 0, 20 or
        // 30.
        mLoadingView.setStatus(10);
        NetworkClient client = NetworkClient.getInstance(this);
        // The request runs asynchronously, so nothing on screen changes here.
        client.apiInterface.getReviewsForProduct(UserManager.getInstance(this)
                .getToken(true), product.getId(), Integer.MAX_VALUE, -1).enqueue(new ReviewListCallback(client));
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so no later event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showAddReviewDialog() {
        // canSendReview is set by each 200 reply that has a review list. Until then it
        // stays false, so the user gets the snackbar instead of the dialog.
        if (canSendReview) {
            showReviewDialog(oldReview.isRecommendToBuy(), oldReview.getDescription(),
                    oldReview.getRating());
        } else {
            Snackbar.make(mRecyclerView, R.string.msg_buy_to_rate,
                    Snackbar.LENGTH_LONG).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetReviewsEvent(ReviewListResponse event) {
        // Codes other than those listed leave the screen unchanged, still at status 10.
        switch (event.resolveStatusCode()){
            case 200: {
                List<ReviewListJM> buff = event.items;
                // The server's permission counts even for a product with no reviews yet.
                if (buff != null && !buff.isEmpty()) canSendReview = buff.get(0).canSendReview();
                // A missing list, an empty list or a first entry without reviews all give status
                // 30 and leave the adapter's old items in place.
                if (buff == null || buff.isEmpty() || buff.get(0).getUserReviews() == null || buff.get(0).getUserReviews().isEmpty()) {
                    mLoadingView.setStatus(30);
                } else {
                    mLoadingView.setStatus(0);
                    // Only the first list entry is used; any further entries are ignored.
                    adapter.reviews = buff.get(0).getUserReviews();
                    if (adapter.reviews == null) adapter.reviews = new ArrayList<>();
                    adapter.notifyDataSetChanged();
                    // A null earlier review keeps the current oldReview, at first the placeholder.
                    if (buff.get(0).getOldReview() != null) oldReview = buff.get(0).getOldReview();
                    canSendReview = buff.get(0).canSendReview();
                }
                break;
            }
            case -200:
            case -150:
            case -100:
            case 404: {
                // Status 20 lets the user tap retry, which calls loadReviews again.
                mLoadingView.setStatus(20);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendReviewEvent(GenericResponseL event) {
        switch (event.resolveStatusCode()) {
            case 200: {
                // Status 1 in a 200 reply means success; any other status shows the server's own
                // message.
                if (event.first().getStatus() == 1) {
                    Snackbar.make(mRecyclerView, R.string.msg_review_sent,
                            Snackbar.LENGTH_LONG).show();
                } else {
                    Snackbar.make(mRecyclerView, event.first().getMessage(), Snackbar.LENGTH_LONG).show();
                }
                break;
            }
            case -200:
            case -150:
            case -100:
            case 404: {
                Snackbar.make(mRecyclerView, R.string.msg_review_not_send,
                        Snackbar.LENGTH_LONG)
                        .setAction(R.string.action_retry, v -> ActivityUserReview.this.showReviewDialog(recommendToBuy, description, rating))
                        .show();
                break;
            }
        }
    }

    public void showReviewDialog(int previousRate, String previousText, float previousRating) {
        // Without login the user gets a snackbar and no dialog.
        if (!UserManager.getInstance(this).isAuthenticated()) {
            showSnackbarRes(mRecyclerView, R.string.msg_login_to_write_review, true);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_add_comment, null);
        builder.setView(view);
        Button okButton = view.findViewById(R.id.dialog_add_comment_btn_ok);
        EditText description = view.findViewById(R.id.dialog_add_comment_edt);
        RadioButton yes = view.findViewById(R.id.dialog_add_comment_radio_recommended);
        RadioButton no = view.findViewById(R.id.dialog_add_comment_radio_not_recommended);
        RadioButton natrual = view.findViewById(R.id.dialog_add_comment_radio_natural);
        TextView errorText = view.findViewById(R.id.dialog_add_comment_tv_error);
        // The dialog has no star input: the earlier review's star is sent again.
        rating = previousRating;
        // Here description is the EditText, not the String field.
        description.setText(previousText);
        // 0 checks the neutral button, 1 the recommended one and -1 the not-recommended one; any
        // other value checks none.
        if (previousRate == 0) {
            natrual.setChecked(true);
        } else if (previousRate == 1) {
            yes.setChecked(true);
        } else if (previousRate == -1) {
            no.setChecked(true);
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        okButton.setOnClickListener(new ReviewDialogButtonClick(this,
                yes,
                natrual,
                no,
                dialog));
    }

    /**
     * Sends the dialog's review; its values are kept first, so the retry after a failure reopens
     * the dialog with them. The answer arrives in onSendReviewEvent.
     */
    public void sendReview(int recommend, String text) {
        recommendToBuy = recommend;
        description = text;
        NetworkClient client = NetworkClient.getInstance(this);
        client.apiInterface.sendComment(UserManager.getInstance(this).getToken(false), product.getId(),
                oldReview.getTitle(), (int) rating, text, recommend).enqueue(new SendReviewCallback(client));
    }
}
