/*
 * Robolectric tests of the product search screen: text search reached from a category's toolbar,
 * voice search through the speech recognizer intent, and the empty, error and retry states of its
 * loading view. Results come back asynchronously, so each check polls with waitUntil. Voice
 * answers are fed back with the shadow's receiveResult, and time is advanced with passTime before
 * results are expected. heard builds the recognizer's result intent from a list of phrases.
 */
package jobs.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.product.ActivityProducts;
import com.peltavel.pharmacy.customer.activity.productDetails.ActivityProductDetail;
import com.peltavel.pharmacy.customer.activity.search.ActivitySearch;
import com.peltavel.pharmacy.customer.data.product.ProductJM;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Searching products by text and by voice. */
public class SearchTest extends CatalogTest {
    /**
     * Mobile number given to openCategory in the text search test; the other tests open the search
     * screen without signing in through it.
     */
    static final String PHONE = "09121204001";

    @Test
    public void searchButtonFindsProductsByTextAndOpensOne() throws Exception {
        ActivityProducts list = openCategory(PHONE, 0);
        list.findViewById(R.id.main_toolbar_btn_search).performClick();
        // The toolbar's search button starts ActivitySearch, which openStarted obtains from the
        // intent the shadow recorded.
        ActivitySearch search = openStarted(ActivitySearch.class);

        search.mEdtSearch.setText("vitamin");
        search.mBtnSearch.performClick();
        waitUntil(() -> search.adapter.getItemCount() > 0);
        // Hair serum matches "vitamin" though its name lacks the word, so the search does not
        // match on product names alone.
        assertNames(search.adapter.products, "Vitamin D3 1000 IU", "Vitamin C 500 mg",
                "Effervescent Vitamin C 1000", "Hair serum");

        // Clicking the fourth row's products_layout starts the detail screen, with the clicked
        // product passed as the parcelable extra "product".
        row(search.mRecyclerView, 3).findViewById(R.id.products_layout).performClick();
        Intent detail = nextStarted();
        assertEquals(ActivityProductDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("Hair serum", ((ProductJM) detail.getParcelableExtra("product")).getName());
    }

    @Test
    public void voiceButtonSearchesForWhatTheRecognizerHeard() {
        ActivitySearch search = open(ActivitySearch.class);
        search.findViewById(R.id.search_btn_voice).performClick();
        // The voice button asks for a result with ACTION_RECOGNIZE_SPEECH; the shadow only records
        // that request, so the test answers it itself.
        ShadowActivity.IntentForResult asked = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());

        // With "shampoo" and "champ" heard, only the first phrase goes into the field; results are
        // expected only after the test advances 500 ms.
        shadowOf(search).receiveResult(asked.intent, Activity.RESULT_OK, heard("shampoo", "champ"));
        assertEquals("shampoo", search.mEdtSearch.getText().toString());
        passTime(500);
        waitUntil(() -> search.adapter.getItemCount() > 0);
        assertNames(search.adapter.products, "Anti-dandruff shampoo");
    }

    @Test
    public void searchShowsTheEmptyAndErrorStatesAndRetrySearchesAgain() {
        ActivitySearch search = open(ActivitySearch.class);
        search.mEdtSearch.setText("plaster");
        search.mBtnSearch.performClick();
        // A word no product has drives the loading view to status 30, whose message says nothing
        // was found.
        waitUntil(() -> status(search.mLoadingView) == 30);
        assertEquals("No products found.",
                text(search.mLoadingView, R.id.loading_view_message));

        // An offline search ends at status 20; after reconnecting, retry runs the same "cream"
        // search again, ending at status 0 with two products.
        connectionLost();
        search.mEdtSearch.setText("cream");
        search.mBtnSearch.performClick();
        waitUntil(() -> status(search.mLoadingView) == 20);
        connectionBack();
        search.mLoadingView.findViewById(R.id.loading_view_retry).performClick();
        waitUntil(() -> status(search.mLoadingView) == 0);
        assertNames(search.adapter.products, "Sun cream SPF 50", "Moisturising cream");
    }

    @Test
    public void voiceSearchWithoutARecognizerOrAnAnswerSearchesNothing() {
        ActivitySearch search = open(ActivitySearch.class);
        search.findViewById(R.id.search_btn_voice).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(search).getNextStartedActivityForResult();
        // A cancelled answer with no data leaves the field empty and the loading view at status 0,
        // even after 500 ms.
        shadowOf(search).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        passTime(500);
        assertEquals("", search.mEdtSearch.getText().toString());
        assertEquals(0, status(search.mLoadingView));

        // checkActivities(true) makes starting an intent no activity resolves fail, as on a device
        // without a recognizer; the screen then shows a snackbar and no request for a result is
        // recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        search.findViewById(R.id.search_btn_voice).performClick();
        passTime(100);
        assertEquals("Voice search is not available on this device.", snackbar(search));
        assertNull(shadowOf(search).getNextStartedActivityForResult());
    }

    /**
     * Builds the data intent a recognizer returns, with the phrases in EXTRA_RESULTS in the order
     * given; List.of rejects a null phrase.
     */
    static Intent heard(String... texts) {
        return new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of(texts)));
    }
}
