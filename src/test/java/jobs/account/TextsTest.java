/*
 * Opens the text screen by message_id and checks the title and body it shows, then the retry after
 * a failed load, then the about screen's two buttons. openText waits for the body because the text
 * arrives after the screen opens. The rules page at least loads over the network, as the retry
 * test shows.
 */
package jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.about.ActivityAbout;
import com.peltavel.pharmacy.customer.activity.textActivity.ActivityText;

import org.junit.Test;

import testing.AppTest;

/** The rules, tutorial and licence pages, and the about screen. */
public class TextsTest extends AppTest {

    ActivityText openText(int messageId) {
        // Per the assertions below, id 1 is the tutorial, 2 the rules and 3 the licences.
        ActivityText text = open(ActivityText.class, new Intent(app, ActivityText.class).putExtra("message_id", messageId));
        // Returns only once the body holds text, so the assertions read the loaded page.
        waitUntil(() -> text.mTv.getText().length() > 0);
        return text;
    }

    @Test
    public void readsTheRulesTheTutorialAndTheLicences() {
        ActivityText rules = openText(2);
        assertEquals(app.getString(R.string.rules), rules.getSupportActionBar().getTitle().toString());
        assertTrue(rules.mTv.getText().toString().startsWith("Orders need a valid prescription."));

        ActivityText tutorial = openText(1);
        assertEquals(app.getString(R.string.tutorial), tutorial.getSupportActionBar().getTitle().toString());
        assertTrue(tutorial.mTv.getText().toString().startsWith("Take a photo of your prescription"));

        ActivityText licences = openText(3);
        assertEquals(app.getString(R.string.open_source_license), licences.getSupportActionBar().getTitle().toString());
        // The licence body equals a string resource as a whole.
        assertEquals(app.getString(R.string.open_source_license_text), licences.mTv.getText().toString());
    }

    @Test
    public void aTextThatFailsToLoadOffersRetry() throws Exception {
        // With the connection lost, the load fails and the loading view's retry button is shown.
        connectionLost();
        ActivityText rules = open(ActivityText.class, new Intent(app, ActivityText.class).putExtra("message_id", 2));
        View retry = rules.findViewById(R.id.loading_view_retry);
        waitUntil(retry::isShown);

        connectionBack();
        // After the connection returns, retry loads the same rules text.
        click(retry);
        waitUntil(() -> rules.mTv.getText().length() > 0);
        assertTrue(rules.mTv.getText().toString().startsWith("Orders need a valid prescription."));
    }

    @Test
    public void aboutCallsSupportAndOpensTheLicences() {
        ActivityAbout about = open(ActivityAbout.class);
        click(about.findViewById(R.id.about_btn_call_support));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Support is offered through the dialer with the number from resources, not called
        // directly.
        assertEquals(Uri.parse("tel:" + app.getString(R.string.support_phone_number)), dial.getData());

        click(about.findViewById(R.id.about_btn_open_source));
        Intent licences = nextStarted();
        assertEquals(ActivityText.class.getName(), licences.getComponent().getClassName());
        // The licences are the text screen with id 3.
        assertEquals(3, licences.getIntExtra("message_id", 0));
    }
}
