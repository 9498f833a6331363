/*
 * Tests reading a product's reviews and writing one, against the replacement server. reviewsOf
 * searches for the product through the app's API and opens its detail screen. It then taps the
 * reviews button and opens the screen that was started, waiting until the loading spinner hides.
 * hasBought places a paid order for the signed-in user directly in server.data; the server looks
 * for such an order before it accepts a review. saved reads back what the app sent. The server
 * outlives each test, so each writing test signs in its own phone number and reviews a different
 * product.
 */
package jobs.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.product.ActivityUserReview;
import com.peltavel.pharmacy.customer.activity.productDetails.ActivityProductDetail;
import com.peltavel.pharmacy.customer.data.profile.UserAccountJM;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.Data;
import testing.AppTest;

/** A product's reviews, and writing one when the server allows it. */
public class ReviewJobsTest extends AppTest {

    /** The reviews screen of a product, opened from its detail screen as a person does. */
    static ActivityUserReview reviewsOf(String name) throws Exception {
        ActivityProductDetail detail = detailOf(product(name));
        click(detail.findViewById(R.id.product_detail_btn_user_review));
        ActivityUserReview reviews = openStarted(ActivityUserReview.class);
        // The spinner hides once the reviews answer has reached the main looper, so the list is
        // filled when this method returns.
        waitUntil(() -> reviews.mLoadingView.findViewById(R.id.loading_view_progress).getVisibility() == View.GONE);
        return reviews;
    }

    /** A paid order, which is what lets the server take a review from this user. */
    static void hasBought(UserAccountJM account, long orderId) {
        // The order is put straight into server.data, not made through the API. Its id comes from
        // the phone number, so no two tests share one.
        Data.Order order = new Data.Order();
        order.id = orderId;
        // The server's tokens map links the account's token to its user record, and that record
        // owns the order.
        order.user = server.data.tokens.get(account.getToken());
        order.pay = true;
        server.data.orders.put(order.id, order);
    }

    static Dialog writeDialog(ActivityUserReview reviews) {
        click(reviews.findViewById(R.id.user_review_fab));
        // If the fab shows no dialog, this returns whichever dialog showed before. The last test
        // relies on that.
        return ShadowDialog.getLatestDialog();
    }

    static Data.Review saved(int productId) {
        for (Data.Review review : server.data.reviews) {
            // Reviews with no user id are skipped, so this finds the first review tied to a user
            // for that product.
            if (review.productId == productId && review.userId != null) {
                return review;
            }
        }
        // Returns null when no user has reviewed the product.
        return null;
    }

    @Test
    public void readReviews_newestFirstWithStarsAndRecommendation() throws Exception {
        ActivityUserReview reviews = reviewsOf("Vitamin D3");
        assertEquals(2, reviews.adapter.getItemCount());
        // startsWith is used because the shown product name carries more text after its name.
        assertTrue(reviews.mTvProductName.getText().toString().startsWith("Vitamin D3 1000 IU "));

        // Row 0 holds the newest review.
        View reza = row(reviews.mRecyclerView, 0);
        assertEquals("Reza", text(reza, R.id.item_user_review_tv_name));
        assertEquals("A bit expensive.", text(reza, R.id.item_user_review_tv_text));
        assertEquals(View.GONE, reza.findViewById(R.id.item_user_review_tv_recommend).getVisibility());
        // An alpha of 1 marks a filled star and .3 a dimmed one. Here star 3 is filled and star 4
        // dimmed, which gives three stars.
        assertEquals(1f, reza.findViewById(R.id.item_user_review_img_star_3).getAlpha(), 0);
        assertEquals(.3f, reza.findViewById(R.id.item_user_review_img_star_4).getAlpha(), 0.001);

        View sara = row(reviews.mRecyclerView, 1);
        assertEquals(string(R.string.review_recommended), text(sara, R.id.item_user_review_tv_recommend));
        // A filled fifth star means a five-star review.
        assertEquals(1f, sara.findViewById(R.id.item_user_review_img_star_5).getAlpha(), 0);
    }

    @Test
    public void writeFirstReview_emptyTextRefused_textAndRecommendationSent() throws Exception {
        hasBought(signIn("09121302002"), 1302002);
        ActivityUserReview reviews = reviewsOf("Acetaminophen");
        // This product starts with no reviews, so saved(1) can only find the review this test
        // writes.
        assertEquals(0, reviews.adapter.getItemCount());

        Dialog dialog = writeDialog(reviews);
        dialog.findViewById(R.id.dialog_add_comment_btn_ok).performClick();
        // A tap with empty text keeps the dialog open and shows the error, with nothing sent.
        assertTrue(dialog.isShowing());
        assertEquals(string(R.string.msg_review_text_empty), text(dialog.getWindow().getDecorView(), R.id.dialog_add_comment_tv_error));

        ((EditText) dialog.findViewById(R.id.dialog_add_comment_edt)).setText("Works fast.");
        ((RadioButton) dialog.findViewById(R.id.dialog_add_comment_radio_recommended)).setChecked(true);
        dialog.findViewById(R.id.dialog_add_comment_btn_ok).performClick();
        waitUntil(() -> string(R.string.msg_review_sent).equals(snackbar(reviews)));
        assertTrue(!dialog.isShowing());
        assertEquals("Works fast.", saved(1).comment);
        // A review marked recommended is stored with isRecommended 1.
        assertEquals(1, saved(1).isRecommended);
    }

    @Test
    public void failedSend_retryReopensTheDialogWithTheReview() throws Exception {
        hasBought(signIn("09121302003"), 1302003);
        ActivityUserReview reviews = reviewsOf("Hair serum");
        Dialog dialog = writeDialog(reviews);
        ((EditText) dialog.findViewById(R.id.dialog_add_comment_edt)).setText("Too sticky.");
        ((RadioButton) dialog.findViewById(R.id.dialog_add_comment_radio_not_recommended)).setChecked(true);

        // After connectionLost, requests go to a port where nothing listens, so sending fails.
        connectionLost();
        dialog.findViewById(R.id.dialog_add_comment_btn_ok).performClick();
        waitUntil(() -> string(R.string.msg_review_not_send).equals(snackbar(reviews)));

        connectionBack();
        // Tapping the snackbar's action retries the send once the connection is back.
        click(reviews.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action));
        Dialog again = ShadowDialog.getLatestDialog();
        // The retry builds a new dialog, yet it keeps the text and the choice from the failed one.
        assertNotSame(dialog, again);
        assertEquals("Too sticky.", ((EditText) again.findViewById(R.id.dialog_add_comment_edt)).getText().toString());
        assertTrue(((RadioButton) again.findViewById(R.id.dialog_add_comment_radio_not_recommended)).isChecked());
        again.findViewById(R.id.dialog_add_comment_btn_ok).performClick();
        waitUntil(() -> string(R.string.msg_review_sent).equals(snackbar(reviews)));
        // A review marked not recommended is stored with isRecommended −1, on product 9.
        assertEquals(-1, saved(9).isRecommended);
    }

    @Test
    public void writingNeedsTheServersPermission_guestOrNoPurchaseIsTurnedAway() throws Exception {
        // There is no sign-in before this point, so the screen opens as a guest.
        ActivityUserReview guest = reviewsOf("Vitamin D3");
        Dialog before = ShadowDialog.getLatestDialog();
        click(guest.findViewById(R.id.user_review_fab));
        // The latest dialog is unchanged, so tapping the fab showed no dialog.
        assertEquals(before, ShadowDialog.getLatestDialog());
        waitUntil(() -> string(R.string.msg_buy_to_rate).equals(snackbar(guest)));

        // This user is signed in but has no paid order, so the server still refuses.
        signIn("09121302004");
        ActivityUserReview notBought = reviewsOf("Vitamin D3");
        click(notBought.findViewById(R.id.user_review_fab));
        assertEquals(before, ShadowDialog.getLatestDialog());
        waitUntil(() -> string(R.string.msg_buy_to_rate).equals(snackbar(notBought)));
    }
}
